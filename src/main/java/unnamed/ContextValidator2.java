/*
 * A BaseValidator built from an Android Context, adding no behavior of its own.
 */
package unnamed;

import android.content.Context;

import jp.co.cyvalia.commonlibrary.validators.BaseValidator;

public class ContextValidator2 extends BaseValidator {

    public ContextValidator2(Context context) {
        super(context);
    }
}
