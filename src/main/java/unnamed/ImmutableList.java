/*
 * A raw List that adds getAt, setListener, getRawList and makeImmutable.
 */
package unnamed;

import java.util.List;

public interface ImmutableList extends List {

    Object getAt(int index);
    void setListener(ByteStringSource listener);
    List<?> getRawList();
    ImmutableList makeImmutable();
}
