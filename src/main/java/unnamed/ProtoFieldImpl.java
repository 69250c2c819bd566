package unnamed;

import java.lang.annotation.Annotation;

/**
 * A {@link ProtoField} made at run time, keeping the tag and encoding it is given.
 */
public final class ProtoFieldImpl implements ProtoField {
    public final int tag;
    public final Encoding intEncoding;

    public ProtoFieldImpl(int tag, Encoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Encoding intEncoding() {
        return intEncoding;
    }
}
