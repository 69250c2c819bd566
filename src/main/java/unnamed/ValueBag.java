/*
 * A mutable holder of five public int fields and one boolean flag, which start at 0 and false.
 */
package unnamed;

public class ValueBag {
    public ValueBag() {
    }

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;

    public boolean flag;
}
