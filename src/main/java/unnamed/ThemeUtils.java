/*
 * Reads attribute values from a context's current theme. resolveAttribute2 does the lookup,
 * following references to their final value and returning null when the theme lacks the attribute.
 * The other two methods build on it: one falls back to a default, the other throws.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeUtils {
    @Nullable
    public static TypedValue resolveAttribute2(@NonNull Context context, @AttrRes int attributeResId) {
        TypedValue out = new TypedValue();
        return context.getTheme().resolveAttribute(attributeResId, out, true /* resolveRefs */) ? out : null;
    }

    public static boolean getBooleanAttribute(@NonNull Context context, @AttrRes int attributeResId, boolean defaultValue) {
        TypedValue typedValue = resolveAttribute2(context, attributeResId);
        // Only a real boolean counts; an attribute of another type, such as an integer 1, yields
        // defaultValue.
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            return typedValue.data != 0;
        } else {
            return defaultValue;
        }
    }

    public static int getAttributeData(@NonNull Context context, @AttrRes int attrResId, @NonNull String componentClass) {
        TypedValue typedValue = resolveAttribute2(context, attrResId);
        // The message names the component and the attribute's full resource name.
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentClass, context.getResources().getResourceName(attrResId)));
        }
        return typedValue.data;
    }
}
