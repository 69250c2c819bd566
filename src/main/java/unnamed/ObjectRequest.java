package unnamed;

/**
 * A reference to a function taking count arguments; bit 0 of flags says whether it is top-level.
 */
public class ObjectRequest extends RequestType {

    public final int count;
    public final int flags;

    public ObjectRequest(int count, Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.count = count;
        this.flags = flags;
    }
}
