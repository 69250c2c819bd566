package unnamed;

/**
 * Layout ids of the viewer, as the viewer's binding mapper names them. They are the generated
 * R.layout values.
 */
public final class LayoutRes {
    public static final int activity_novels_viewer = R.layout.activity_novels_viewer;
    public static final int episode_image_view = R.layout.episode_image_view;
    public static final int fragment_viewer_setting = R.layout.fragment_viewer_setting;
    public static final int novels_viewer_footer = R.layout.novels_viewer_footer;
    public static final int novels_viewer_header = R.layout.novels_viewer_header;
    public static final int viewer_web_view_container = R.layout.viewer_web_view_container;

    private LayoutRes() {}
}
