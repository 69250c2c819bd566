/*
 * Returns the same object, fixed at construction and possibly null, from every get call.
 */
package unnamed;

public final class ConstantSupplier implements ValueProvider2<Object> {

    public final Object value;

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
