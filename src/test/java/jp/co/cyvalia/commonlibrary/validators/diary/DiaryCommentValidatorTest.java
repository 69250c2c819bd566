/*
 * Checks validateDiaryCommentCount on an entity that holds the comment count as text and a posting
 * limit. A count under the limit is clear with an empty message, and a count that reaches the
 * limit fails with a message naming the limit. Text that is not a number fails too.
 */
package jp.co.cyvalia.commonlibrary.validators.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.co.cyvalia.commonlibrary.R;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryCommentListEntity;
import jp.co.cyvalia.commonlibrary.validators.results.ValidationResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiaryCommentValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets only comment_count and post_limit, then validates the entity with a new validator on
     * the application context.
     */
    private ValidationResult validate(String count, int limit) {
        DiaryCommentListEntity entity = new DiaryCommentListEntity();
        entity.comment_count = count;
        entity.post_limit = limit;
        return new DiaryCommentValidator(context).validateDiaryCommentCount(entity);
    }

    @Test
    public void countBelowTheLimitPasses() {
        // The grouping comma is expected to be read through, so "1,233" counts as 1233, one under
        // the limit of 1234.
        ValidationResult result = validate("1,233", 1234);
        assertTrue(result.isClear());
        assertEquals("", result.getResultMessage());
    }

    @Test
    public void reachingTheLimitFailsWithTheLimitInTheMessage() {
        // "1,234" equals the limit 1234, so a count equal to the limit already fails; the expected
        // message is the range alert string formatted with 1234.
        ValidationResult result = validate("1,234", 1234);
        assertFalse(result.isClear());
        assertEquals(context.getString(R.string.diary_article_comment_count_range_alert, 1234),
                result.getResultMessage());
    }

    @Test
    public void anUnreadableCountFails() {
        assertFalse(validate("many", 50).isClear());
    }
}
