/*
 * Gives property references value equality: two match when owner, name, signature and receiver are
 * equal. Any other ValueSupplier is compared against getReflected().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyReference extends RequestType implements ValueSupplier {

    public PropertyReference() {
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // Only the lowest bit of flags is passed on, as a boolean.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PropertyReference) {
            PropertyReference propertyReference = (PropertyReference) other;
            return getOwner().equals(propertyReference.getOwner()) && name.equals(propertyReference.name)
                    && signature.equals(propertyReference.signature) && Intrinsics.areEqual(receiver, propertyReference.receiver);
        } else {
            // The other object's equals decides, given this reference's reflected value.
            return other instanceof ValueSupplier && other.equals(getReflected());
        }

    }

    @Override
    public int hashCode() {
        // Equals (owner * 31 + name) * 31 + signature; receiver is left out, which still gives
        // equal objects equal hashes.
        return signature.hashCode() + ((name.hashCode() + (getOwner().hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        ReflectedCallable reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        } else {
            // A getReflected result of this itself is taken to mean no reflected form exists.
            return "property " + name + " (Kotlin reflection is not available)";
        }
    }
}
