/*
 * Value object holding twelve optional Android device and build attributes. The constructor stores
 * each argument as given, null included, and each getter returns its field. Equality is defined
 * against the AndroidClientInfo2 supertype through its getters, so an instance can equal another
 * implementation with the same values. hashCode and toString read the fields directly, in
 * declaration order.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Immutable values describing the Android client. */
public final class AndroidClientInfo extends AndroidClientInfo2 {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Arguments are positional and eleven of them are Strings, so swapping two still compiles; the
     * order matches the field declarations.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product,
            String osBuild, String manufacturer, String fingerprint, String locale, String country,
            String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Getters override AndroidClientInfo2, which lets equals compare through them on any
     * implementation.
     */
    @Override
    @Nullable
    public Integer getSdkVersion() {
        return sdkVersion;
    }

    @Override
    @Nullable
    public String getModel() {
        return model;
    }

    @Override
    @Nullable
    public String getHardware() {
        return hardware;
    }

    @Override
    @Nullable
    public String getDevice() {
        return device;
    }

    @Override
    @Nullable
    public String getProduct() {
        return product;
    }

    @Override
    @Nullable
    public String getOsBuild() {
        return osBuild;
    }

    @Override
    @Nullable
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    @Nullable
    public String getFingerprint() {
        return fingerprint;
    }

    @Override
    @Nullable
    public String getLocale() {
        return locale;
    }

    @Override
    @Nullable
    public String getCountry() {
        return country;
    }

    @Override
    @Nullable
    public String getMccMnc() {
        return mccMnc;
    }

    @Override
    @Nullable
    public String getApplicationBuild() {
        return applicationBuild;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits before twelve field comparisons.
        if (o == this) {
            return true;
        }
        // Accepts any AndroidClientInfo2, not only this class; a null o fails instanceof and falls
        // through to false.
        if (o instanceof AndroidClientInfo2) {
            AndroidClientInfo2 that = (AndroidClientInfo2) o;
            // Each field pair matches when both are null or when equals agrees. The && chain stops
            // at the first mismatch, so a differing sdkVersion skips the rest.
            return (sdkVersion == null ? that.getSdkVersion() == null : sdkVersion.equals(that.getSdkVersion()))
                    && (model == null ? that.getModel() == null : model.equals(that.getModel()))
                    && (hardware == null ? that.getHardware() == null : hardware.equals(that.getHardware()))
                    && (device == null ? that.getDevice() == null : device.equals(that.getDevice()))
                    && (product == null ? that.getProduct() == null : product.equals(that.getProduct()))
                    && (osBuild == null ? that.getOsBuild() == null : osBuild.equals(that.getOsBuild()))
                    && (manufacturer == null ? that.getManufacturer() == null
                            : manufacturer.equals(that.getManufacturer()))
                    && (fingerprint == null ? that.getFingerprint() == null
                            : fingerprint.equals(that.getFingerprint()))
                    && (locale == null ? that.getLocale() == null : locale.equals(that.getLocale()))
                    && (country == null ? that.getCountry() == null : country.equals(that.getCountry()))
                    && (mccMnc == null ? that.getMccMnc() == null : mccMnc.equals(that.getMccMnc()))
                    && (applicationBuild == null ? that.getApplicationBuild() == null
                            : applicationBuild.equals(that.getApplicationBuild()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // its hashCode, using 0 for null; int overflow wraps. Example with sdkVersion 5: 1 *
        // 1000003 = 1000003, then 1000003 ^ 5 = 1000006, since low bits 0011 and 0101 give 0110.
        int h = 1;
        // Multiplying before each XOR makes position count, so swapping two fields' values
        // generally changes the hash.
        h *= 1000003;
        h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (hardware == null) ? 0 : hardware.hashCode();
        h *= 1000003;
        h ^= (device == null) ? 0 : device.hashCode();
        h *= 1000003;
        h ^= (product == null) ? 0 : product.hashCode();
        h *= 1000003;
        h ^= (osBuild == null) ? 0 : osBuild.hashCode();
        h *= 1000003;
        h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
        h *= 1000003;
        h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : locale.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
        h *= 1000003;
        h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order; null fields print as null through string
        // concatenation.
        return "AndroidClientInfo{sdkVersion=" + sdkVersion
                + ", model=" + model
                + ", hardware=" + hardware
                + ", device=" + device
                + ", product=" + product
                + ", osBuild=" + osBuild
                + ", manufacturer=" + manufacturer
                + ", fingerprint=" + fingerprint
                + ", locale=" + locale
                + ", country=" + country
                + ", mccMnc=" + mccMnc
                + ", applicationBuild=" + applicationBuild
                + "}";
    }
}
