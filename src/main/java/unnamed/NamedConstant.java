/*
 * Wraps a string that toString returns as is. UNKNOWN_CONSTANT holds "UNKNOWN", and a Decoder
 * pairs a code with turning a byte payload at an offset into a constant.
 */
package unnamed;

public class NamedConstant {
    public static final NamedConstant UNKNOWN_CONSTANT = new NamedConstant("UNKNOWN", null);

    public final String value;

    public NamedConstant(String value, String dummy) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    public interface Decoder {
        int getCode();
        NamedConstant decode(byte[] payload, int offset);
    }
}
