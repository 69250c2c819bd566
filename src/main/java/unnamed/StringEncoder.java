package unnamed;

import java.io.IOException;

/**
 * Writes a String unchanged. input must be a String and options a ValueWriter, or the casts throw
 * ClassCastException.
 */
public final class StringEncoder implements ObjectEncoder2 {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void encode(Object input, Object options) throws IOException {
        String value = (String) input;
        ValueWriter writer = (ValueWriter) options;
        // The shared date encoder is read here but its value is not used.
        JsonEncoderDefaults.DateEncoder dateEncoder = JsonEncoderDefaults.DATE_ENCODER;
        writer.add(value);
    }
}
