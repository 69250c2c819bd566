package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

import androidx.annotation.NonNull;

/**
 * T is the implementing type, so registerEncoder can return it for chained calls.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {

    /**
     * Register an ObjectEncoder for a given class.
     *
     * @param clazz   is the type of the object that will be encoded using the ObjectEncoder
     * @param encoder is the encoder instance that will encode the clazz
     */
    @NonNull
    <U> T registerEncoder(@NonNull Class<U> clazz, @NonNull ObjectEncoder<? super U> encoder);
}
