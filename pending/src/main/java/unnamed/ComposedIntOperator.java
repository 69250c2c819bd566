/*
 * Combines two FailableIntUnaryOperator instances into a single operator. applyAsInt passes the
 * input and both operators to one of two static methods of that interface, chosen by mode.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class ComposedIntOperator implements FailableIntUnaryOperator {
    public final int mode;
    public final FailableIntUnaryOperator first;
    public final FailableIntUnaryOperator second;

    public ComposedIntOperator(FailableIntUnaryOperator failableIntUnaryOperator, FailableIntUnaryOperator failableIntUnaryOperator2, int mode) {
        this.mode = mode;
        this.first = failableIntUnaryOperator;
        this.second = failableIntUnaryOperator2;
    }

    @Override
    public final int applyAsInt(int i) {
        // Mode 0 selects w. Every other mode value, negative ones included, selects F.
        switch (this.mode) {
            case 0:
                return FailableIntUnaryOperator.w(this.first, this.second, i);
            default:
                return FailableIntUnaryOperator.F(this.first, this.second, i);
        }
    }
}
