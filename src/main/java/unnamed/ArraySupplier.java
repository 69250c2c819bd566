/*
 * A Supplier whose kind picks what each get call makes: kind 0 yields IOUtils.byteArray(), any
 * other kind a new empty ArrayList; two shared instances cover both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;

public final class ArraySupplier implements Supplier
{
    public static final ArraySupplier byteArraySupplier;
    public static final ArraySupplier listSupplier;
    public final int kind;
    
    static {
        byteArraySupplier = new ArraySupplier(0);
        listSupplier = new ArraySupplier(1);
    }
    
    public ArraySupplier(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object get() {
        switch (this.kind) {
            // Default catches every kind except 0, so an unknown kind gives a list rather than an
            // error.
            default: {
                return new ArrayList<Object>();
            }
            case 0: {
                return IOUtils.byteArray();
            }
        }
    }
}
