/*
 * Checks whether a diary article's comment count has reached its post limit. It returns the shared
 * ValidationResult, which fails with a limit message when no more comments fit.
 */
package jp.co.cyvalia.commonlibrary.validators.diary;

import android.content.Context;
import android.util.Log;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;
import jp.co.cyvalia.commonlibrary.validators.BaseValidator;
import jp.co.cyvalia.commonlibrary.validators.results.ValidationResult;

public class DiaryCommentValidator extends BaseValidator {

    @SuppressWarnings({"unused"})
    public static final String TAG = DiaryCommentValidator.class.getSimpleName();

    public DiaryCommentValidator(Context context) {
        super(context);
    }

    /**
     * コメント数のバリデーションチェック。
     * @param commentListEntity 一覧
     * @return チェック結果
     */
    public ValidationResult validateDiaryCommentCount(DiaryCommentListEntity commentListEntity) {
        boolean isOverCount = false;
        try {
            // Strips thousands separators first, because Integer.valueOf rejects commas; for
            // example, "1,200" becomes "1200".
            String commentCount = commentListEntity.comment_count.replace(",", "");
            // Reaching the limit counts as over, so a count of 1000 with post_limit 1000 fails.
            isOverCount = (Integer.valueOf(commentCount)) >= commentListEntity.post_limit;
        } catch (NumberFormatException e) {
            Log.e(TAG, "validateDiaryCommentCount: " + commentListEntity.comment_count, e);
            // A count that cannot be parsed is treated as over the limit, so the check fails
            // instead of passing.
            isOverCount = true;
        }

        if (isOverCount) {
            // The alert message is formatted with post_limit as its argument.
            return result(false, R.string.diary_article_comment_count_range_alert,
                    commentListEntity.post_limit);
        }

        return result(true);
    }
}
