/*
 * Joins two FailableBiPredicates into one: its test passes both predicates and both arguments to a
 * static helper of FailableBiPredicate, chosen by mode.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class PredicateCombiner implements FailableBiPredicate
{
    public final FailableBiPredicate first;
    public final FailableBiPredicate second;
    public final int mode;

    public PredicateCombiner(FailableBiPredicate first, FailableBiPredicate second, int mode)
    {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object obj, Object obj2)
    {
        // Mode 0 selects v; every other mode value, negatives included, selects z.
        switch (mode)
        {
            case 0: return FailableBiPredicate.v(first, second, obj, obj2);
            default: return FailableBiPredicate.z(first, second, obj, obj2);
        }
    }
}
