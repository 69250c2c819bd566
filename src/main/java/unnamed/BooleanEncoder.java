/*
 * Encodes a Boolean for a Firebase value encoder by adding its primitive value to the context.
 * INSTANCE is a stateless encoder that can be shared.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Writes a Boolean as a plain boolean value.
 */
public final class BooleanEncoder implements ObjectEncoder2<Boolean> {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public void encode(@NonNull Boolean value, @NonNull ValueEncoderContext context) throws IOException {
        // Unboxing here means a null value would throw before anything is added.
        context.add(value.booleanValue());
    }
}
