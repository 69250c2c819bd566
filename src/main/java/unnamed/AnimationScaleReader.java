package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/** Provides access to animation related information that can change with the system. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimationScaleReader {

    /**
     * Gets the scale of the animator duration setting, which is a developer setting.
     *
     * @return The animator duration scale, with 1.0 being default and 0.0 being animations disabled.
     */
    public float getAnimatorDurationScale(@NonNull ContentResolver contentResolver) {
        // Falls back to 1.0 when the setting is absent, so a missing value counts as normal speed.
        return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
    }
}
