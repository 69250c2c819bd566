/*
 * Copies every element of a ValueSequence, in iteration order, into a new ArrayList and returns
 * what GeneralUtils.normalizeList yields for that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceExtensionsKt extends SequenceExtensionsBaseKt
{
    public static final <T> List<T> toList(final ValueSequence<? extends T> sequence) {
        ArrayList list = new ArrayList();
        final Iterator<? extends T> iterator = sequence.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return GeneralUtils.normalizeList(list);
    }
}
