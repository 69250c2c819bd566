/*
 * Mutable holder for one validation outcome: a pass flag and a message. BaseValidator reuses one
 * instance per validator and overwrites both fields on each result call.
 */
package jp.co.cyvalia.commonlibrary.validators.results;

/**
 * バリデーションクラスの結果格納クラス。
 */
public class ValidationResult {

    @SuppressWarnings({"unused"})
    public static final String TAG = ValidationResult.class.getSimpleName();

    private boolean isClear;
    private String resultMessage;

    public String getResultMessage() {
        return resultMessage;
    }


    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

}
