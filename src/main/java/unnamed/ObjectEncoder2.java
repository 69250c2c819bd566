package unnamed;

import com.google.firebase.encoders.ValueEncoder;

/**
 * Encoder of a single value (a string, a boolean, a date) rather than an object with fields.
 */
public interface ObjectEncoder2<T> extends ValueEncoder<T> {}
