package unnamed;

import java.lang.annotation.Annotation;

/**
 * A {@link ProtoEncodingConfig} made at run time, keeping the tag and strategy it is given.
 */
public final class ProtoFieldAnnotation implements ProtoEncodingConfig {
    public final int tag;
    public final EncodingStrategy intEncoding;

    public ProtoFieldAnnotation(int tag, EncodingStrategy intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoEncodingConfig.class;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public EncodingStrategy intEncoding() {
        return intEncoding;
    }
}
