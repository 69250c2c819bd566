package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Protobuf settings of an encoded field: its tag and the strategy for writing integers.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoEncodingConfig {
    int tag();

    EncodingStrategy intEncoding();

    enum EncodingStrategy {
        DEFAULT
    }
}
