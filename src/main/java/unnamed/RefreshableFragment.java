package unnamed;

/**
 * A notifications tab whose items can be marked read when the screen is left.
 */
public interface RefreshableFragment {
    void markTopicsRead();
}
