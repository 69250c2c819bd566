package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Protobuf settings of an encoded field: its tag and how integers are written.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();

    Encoding intEncoding();

    enum Encoding {
        DEFAULT
    }
}
