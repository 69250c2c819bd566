package unnamed;

import android.content.Context;

import java.util.regex.Pattern;

import jp.co.cyvalia.commonlibrary.validators.BaseValidator;
import jp.co.cyvalia.commonlibrary.utils.ResourcesUtils;

/**
 * Checks an episode's body against the longest body the site takes (integer max_text_size).
 */
public class BlockTextValidator extends BaseValidator {

    private static final Pattern NOT_COUNTED = Pattern.compile("(\r\n|\r|\n| |　)");

    public final int maxLength;

    public BlockTextValidator(Context context) {
        super(context);
        maxLength = ResourcesUtils.getInt(context, R.integer.max_text_size);
    }

    /**
     * Characters as the editor counts them: line breaks and spaces are left out.
     */
    public int countCharacters(String text) {
        return NOT_COUNTED.matcher(text).replaceAll("").length();
    }
}
