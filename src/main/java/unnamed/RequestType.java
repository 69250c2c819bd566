package unnamed;

/**
 * A reference to a callable: the receiver it is bound to (Marker.INSTANCE when it has none), the
 * class that declares it, its name and JVM signature, and whether it is top-level. Kotlin
 * reflection is not available here, so the reflected callable is the reference itself.
 */
public abstract class RequestType implements ReflectedCallable {

    /**
     * Stands for "no receiver".
     */
    public static class Marker {
        public static final Marker INSTANCE = new Marker();

        private Marker() {
        }
    }

    protected final Object receiver;
    private final Class owner;
    protected final String name;
    protected final String signature;
    protected final boolean isTopLevel;

    public RequestType() {
        this(Marker.INSTANCE, null, null, null, false);
    }

    public RequestType(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public Class getOwner() {
        return owner;
    }

    public ReflectedCallable getReflected() {
        return this;
    }
}
