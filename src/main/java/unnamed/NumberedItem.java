/*
 * Anything that exposes an int number through a single getter.
 */
package unnamed;

public interface NumberedItem {
    int getNumber();
}
