/*
 * Offers one shared Callback instance; the class adds no members of its own.
 */
package unnamed;

public class NoOpCallback implements Callback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
