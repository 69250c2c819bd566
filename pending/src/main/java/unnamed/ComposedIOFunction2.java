/*
 * Holds two IOFunction values and a mode, and on apply hands both functions plus the argument to
 * one of two static IOFunction helpers.
 */
package unnamed;

import org.apache.commons.io.function.IOFunction;

public final class ComposedIOFunction2 implements IOFunction {
    public final IOFunction after;
    public final IOFunction before;
    public final int mode;

    @Override
    public Object apply(Object outputStream) {
        // Mode 0 selects u; every other mode value selects x, with before, after and the argument
        // passed in that order.
        switch (mode) {
            case 0:
                return IOFunction.u(before, after, outputStream);
            default:
                return IOFunction.x(before, after, outputStream);
        }
    }

    public ComposedIOFunction2(IOFunction iOFunction, IOFunction iOFunction2, int mode) {
        this.mode = mode;
        this.before = iOFunction;
        this.after = iOFunction2;
    }
}
