package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.util.Date;

/**
 * Default value encoders of the JSON encoder.
 */
public final class JsonEncoderDefaults {
    public static final DateEncoder DATE_ENCODER = new DateEncoder();

    private JsonEncoderDefaults() {}

    /**
     * Writes a Date in the ISO 8601 UTC form of {@link JsonDataEncoderBuilder.DateEncoder}.
     */
    public static final class DateEncoder implements ObjectEncoder2<Date> {
        @Override
        public void encode(@NonNull Date value, @NonNull ValueEncoderContext context) throws IOException {
            context.add(JsonDataEncoderBuilder.DateEncoder.DATE_FORMAT.format(value));
        }
    }
}
