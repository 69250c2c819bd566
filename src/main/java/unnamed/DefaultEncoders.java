package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * The fallback used when no encoder is registered for a class: it fails, naming the class.
 */
public final class DefaultEncoders {
    public static final ObjectEncoder<Object> DEFAULT = new ObjectEncoder<Object>() {
        @Override
        public void encode(@NonNull Object value, @NonNull ObjectEncoderContext context) {
            throw new EncodingException(
                    "Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    };

    private DefaultEncoders() {}
}
