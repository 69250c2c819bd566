/*
 * Base for validators. Subclasses report outcomes through the result overloads. Each overload can
 * resolve a string resource, with optional format arguments, through the stored Context. It then
 * writes the pass flag and the message into one ValidationResult that the validator keeps.
 */
package jp.co.cyvalia.commonlibrary.validators;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.validators.results.ValidationResult;

public class BaseValidator {

    @SuppressWarnings({"unused"})
    public static final String TAG = BaseValidator.class.getSimpleName();

    private Context mContext;
    /**
     * Created once per validator and reused. Each result call overwrites and returns this same
     * object, so a result kept from an earlier call changes on the next call.
     */
    private ValidationResult mValidationResult;

    public BaseValidator(Context context) {
        this.mContext = context;
        this.mValidationResult = new ValidationResult();
    }

    public Context getContext() {
        return mContext;
    }

    public ValidationResult result(boolean isClear, int messageResourceId) {
        return result(isClear, mContext.getString(messageResourceId));
    }

    public ValidationResult result(boolean isClear, int messageResourceId, Object... args) {
        return result(isClear, mContext.getString(messageResourceId, args));
    }

    public ValidationResult result(boolean isClear, String resultMessage) {
        mValidationResult.setClear(isClear);
        mValidationResult.setResultMessage(resultMessage);
        return mValidationResult;
    }

    public ValidationResult result(boolean isClear) {
        mValidationResult.setClear(isClear);
        // Clears the message to an empty string so the text of an earlier failure is not left
        // behind.
        mValidationResult.setResultMessage("");
        return mValidationResult;
    }

}
