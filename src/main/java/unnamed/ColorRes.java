package unnamed;

/**
 * Colours of the viewer's paging buttons. They are the generated R.color values.
 */
public final class ColorRes {
    public static final int black = R.color.black;
    public static final int disable_grey = R.color.viewer_paging_disabled_text;

    private ColorRes() {}
}
