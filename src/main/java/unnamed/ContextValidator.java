/*
 * A BaseValidator built from a Context, adding no behavior of its own.
 */
package unnamed;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.validators.BaseValidator;

public class ContextValidator extends BaseValidator {
    public ContextValidator(Context context) {
        super(context);
    }
}
