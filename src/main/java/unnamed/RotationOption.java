/*
 * An immutable rotation setting that holds a fixed angle, the EXIF marker -1 or the unset marker
 * -2, together with a defer flag. Equality, hashing and text output all use both fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Locale;

public class RotationOption {
    private static final int USE_EXIF_ROTATION = -1;
    private static final int ROTATION_UNSET = -2;

    public static final RotationOption USE_EXIF = new RotationOption(USE_EXIF_ROTATION, false);
    public static final RotationOption USE_EXIF_DEFERRED = new RotationOption(USE_EXIF_ROTATION, true);

    public final boolean defer;
    public final int rotation;

    public RotationOption(int rotation, boolean defer) {
        this.rotation = rotation;
        this.defer = defer;
    }

    /**
     * Only the EXIF marker throws here. The unset value -2 is returned as it is, so callers should
     * check isRotationSet first.
     */
    public int getRotation() {
        if (isUseExif()) {
            throw new IllegalStateException("Rotation is set to use EXIF");
        } else {
            return this.rotation;
        }
    }

    /**
     * USE_EXIF holds -1 rather than -2, so it counts as set.
     */
    public boolean isRotationSet() {
        return this.rotation != ROTATION_UNSET;
    }

    public boolean isUseExif() {
        return this.rotation == USE_EXIF_ROTATION;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RotationOption)) {
            return false;
        }
        RotationOption other = (RotationOption) obj;
        return (this.rotation == other.rotation) && (this.defer == other.defer);
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(Integer.valueOf(this.rotation).hashCode(), Boolean.valueOf(this.defer).hashCode());
    }

    @Override
    public String toString() {
        // A null Locale applies no localization, so new RotationOption(90, false) prints "90
        // defer:false".
        return String.format((Locale) null, "%d defer:%b", this.rotation, this.defer);
    }
}
