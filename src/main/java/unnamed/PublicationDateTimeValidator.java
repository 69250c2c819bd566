package unnamed;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.validators.BaseValidator;

/**
 * The result of checking the date and time an episode is reserved for.
 */
public class PublicationDateTimeValidator extends BaseValidator {

    public PublicationDateTimeValidator(Context context) {
        super(context);
    }
}
