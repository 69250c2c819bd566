/*
 * Keeps per-class encoder registries for JSON output, with value encoders for String, Boolean and
 * Date installed up front. A class may sit in only one of the two maps at a time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonDataEncoderBuilder implements EncoderRegistry {
    public static final DateEncoder DATE_ENCODER = new DateEncoder(null);

    public ObjectEncoder<Object> fallbackEncoder = DefaultEncoders.DEFAULT;

    public boolean ignoreNullValues = false;

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ObjectEncoder2<?>> valueEncoders = new HashMap<>();

    public JsonDataEncoderBuilder() {
        valueEncoders.put(String.class, StringEncoder.INSTANCE);
        // Each put is paired with a removal from the other map, which keeps one kind of encoder
        // per class; registerEncoder follows the same rule in reverse.
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    @NonNull
    @Override
    public EncoderRegistry registerEncoder(@NonNull Class cls, @NonNull ObjectEncoder objectEncoder) {
        // Registering an object encoder for String, for example, drops the built-in StringEncoder,
        // so the last registration wins. Returns this for chaining.
        objectEncoders.put(cls, objectEncoder);
        valueEncoders.remove(cls);
        return this;
    }

    public static final class DateEncoder implements ObjectEncoder2 {
        public static final DateFormat DATE_FORMAT;

        static {
            DateFormat iSO8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

            DATE_FORMAT = iSO8601Format;
            // The pattern writes a literal Z, so the zone must be UTC for that suffix to be true;
            // Date(0) formats as 1970-01-01T00:00:00.000Z.
            iSO8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /**
         * Date型に変換してDATE_FORMATの時刻フォーマットで文字列化する
         */
        @Override
        public void encode(@NonNull Object o, @NonNull Object valueEncoder) throws IOException {
            ((ValueEncoderContext) valueEncoder).add(DATE_FORMAT.format((Date) o));
        }

        /**
         * The argument is unused; DATE_ENCODER passes null.
         */
        public DateEncoder(SyntheticArgument syntheticArgument0) {
        }
    }
}
