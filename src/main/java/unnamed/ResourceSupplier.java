package unnamed;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.ReadAheadInputStream;

/**
 * Returns a new value on each call, chosen by type: 0 delegates to IOUtils.byteArray and 1 makes
 * the one-byte array that ReadAheadInputStream reads single bytes into.
 */
public final class ResourceSupplier implements Supplier {

    public static final ResourceSupplier CLOSEABLE_SUPPLIER = new ResourceSupplier(0);
    public static final ResourceSupplier READ_AHEAD_SUPPLIER = new ResourceSupplier(1);
    public static final ResourceSupplier LIST_SUPPLIER = new ResourceSupplier(2);
    public final int type;

    public ResourceSupplier(final int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                return IOUtils.byteArray();
            }
            case 1: {
                return new byte[1];
            }
            // Any type other than 0 or 1, not only 2, yields a new empty ArrayList.
            default: {
                return new ArrayList();
            }
        }
    }
}
