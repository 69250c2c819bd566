/*
 * Holds one int constant; as a static final literal it is inlined at each use.
 */
package unnamed;

public final class UcropResIds {
    public final static int ucrop_menu_activity = 2131558417;
}
