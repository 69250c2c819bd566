/*
 * Lets a caller ask whether an object is currently in its expanded state.
 */
package unnamed;

public interface Expandable {
    boolean isExpanded();
}
