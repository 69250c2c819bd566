/*
 * Bundles eleven Apache Commons Lang failable functional interfaces into one final class, so one
 * object can be passed wherever any of them is expected. Every overridden method passes its
 * arguments unchanged to a static method declared on the interface it implements, returns that
 * method's result, and lets any Throwable from it propagate. The class keeps no state. Eleven
 * shared instances are built when the class loads, and because the constructor ignores its
 * argument they all behave the same.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableObjDoubleConsumer;
import org.apache.commons.lang3.function.FailableObjLongConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.FailableToIntFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;

public final class FailableFunctions implements FailableIntUnaryOperator, FailableLongConsumer, FailableLongPredicate, FailableLongToDoubleFunction, FailableLongUnaryOperator, FailableObjDoubleConsumer, FailableObjLongConsumer, FailablePredicate, FailableToDoubleFunction, FailableToIntFunction, FailableToLongFunction {
    /**
     * The eleven public instances differ only in the number passed at construction, which is not
     * stored, so any of them can be used in place of another; each is final and set once in the
     * static block.
     */
    public static final FailableFunctions instance0;
    public static final FailableFunctions instance1;
    public static final FailableFunctions instance10;
    public static final FailableFunctions instance2;
    public static final FailableFunctions instance3;
    public static final FailableFunctions instance4;
    public static final FailableFunctions instance5;
    public static final FailableFunctions instance6;
    public static final FailableFunctions instance7;
    public static final FailableFunctions instance8;
    public static final FailableFunctions instance9;

    static {
        instance0 = new FailableFunctions(0);
        instance1 = new FailableFunctions(1);
        instance2 = new FailableFunctions(2);
        instance3 = new FailableFunctions(3);
        instance4 = new FailableFunctions(4);
        instance5 = new FailableFunctions(5);
        instance6 = new FailableFunctions(6);
        instance7 = new FailableFunctions(7);
        instance8 = new FailableFunctions(8);
        instance9 = new FailableFunctions(9);
        instance10 = new FailableFunctions(10);
    }

    /**
     * The int argument is discarded and no field records it, so instances built with different
     * numbers cannot be told apart by their behaviour.
     */
    public FailableFunctions(int i) {
    }

    /**
     * Each override reaches the helper of the interface named in its trailing annotation comment,
     * so overloads that share a name, such as the two accept or the two test methods, reach
     * different helpers depending on the argument types at the call site.
     */
    @Override // org.apache.commons.lang3.function.FailableLongConsumer
    public void accept(long j) throws Throwable {
        FailableLongConsumer.c(j);
    }

    @Override // org.apache.commons.lang3.function.FailableObjDoubleConsumer
    public void accept(Object obj, double d) throws Throwable {
        FailableObjDoubleConsumer.f(obj, d);
    }

    @Override // org.apache.commons.lang3.function.FailableObjLongConsumer
    public void accept(Object obj, long j) throws Throwable {
        FailableObjLongConsumer.k(obj, j);
    }

    /**
     * Overload choice matters here: a primitive long argument reaches this method, but a boxed
     * Long goes to applyAsDouble(Object), because Java prefers a match that needs no unboxing.
     */
    @Override // org.apache.commons.lang3.function.FailableLongToDoubleFunction
    public double applyAsDouble(long j) throws Throwable {
        return FailableLongToDoubleFunction.l(j);
    }

    @Override // org.apache.commons.lang3.function.FailableToDoubleFunction
    public double applyAsDouble(Object obj) throws Throwable {
        return FailableToDoubleFunction.d(obj);
    }

    @Override // org.apache.commons.lang3.function.FailableIntUnaryOperator
    public int applyAsInt(int i) throws Throwable {
        return FailableIntUnaryOperator.s(i);
    }

    @Override // org.apache.commons.lang3.function.FailableToIntFunction
    public int applyAsInt(Object obj) throws Throwable {
        return FailableToIntFunction.g(obj);
    }

    @Override // org.apache.commons.lang3.function.FailableLongUnaryOperator
    public long applyAsLong(long j) throws Throwable {
        return FailableLongUnaryOperator.I(j);
    }

    @Override // org.apache.commons.lang3.function.FailableToLongFunction
    public long applyAsLong(Object obj) throws Throwable {
        return FailableToLongFunction.b(obj);
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public boolean test(long j) throws Throwable {
        return FailableLongPredicate.K(j);
    }

    @Override // org.apache.commons.lang3.function.FailablePredicate
    public boolean test(Object obj) throws Throwable {
        return FailablePredicate.G(obj);
    }
}
