/*
 * Holds a custom attribute's key and value as a fixed pair and gives it value equality with other
 * custom attributes.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * A key and value pair that counts as equal to any CrashlyticsReport.CustomAttribute whose getKey and
 * getValue match.
 */
public final class CustomAttributeValue extends CrashlyticsReport.CustomAttribute {

    public final String key;
    public final String value;

    /**
     * The tag argument is not stored; key and value must be non-null, because equals and hashCode
     * call methods on them.
     */
    public CustomAttributeValue(final String key, final String value, final CustomAttributeValue$AccessTag tag) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    @Override
    public String getKey() {
        return this.key;
    }

    @NonNull
    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CrashlyticsReport.CustomAttribute) {
            final CrashlyticsReport.CustomAttribute customAttribute = (CrashlyticsReport.CustomAttribute) o;
            if (!this.key.equals(customAttribute.getKey()) || !this.value.equals(customAttribute.getValue())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0xF4243 is 1000003, the same prime used as the multiplier, so the hash is (key hash XOR
        // 1000003) times 1000003, XOR value hash.
        return (this.key.hashCode() ^ 0xF4243) * 1000003 ^ this.value.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder builder = StringBuilders.of("CustomAttribute{key=");
        builder.append(this.key);
        builder.append(", value=");
        return StringHelper.concat(builder, this.value, "}");
    }
}
