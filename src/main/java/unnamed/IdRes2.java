package unnamed;

/**
 * View ids of the viewer and its settings dialog. They are the generated R.id values.
 */
public final class IdRes2 {
    public static final int background_black_radio_button = R.id.background_black_radio_button;
    public static final int background_sepia_radio_button = R.id.background_sepia_radio_button;
    public static final int background_white_radio_button = R.id.background_white_radio_button;
    public static final int close_button = R.id.close_button;
    public static final int close_episode_image_btn = R.id.close_episode_image_btn;
    public static final int move_next_block_btn = R.id.move_next_block_btn;
    public static final int move_prev_block_btn = R.id.move_prev_block_btn;
    public static final int setting_button = R.id.setting_button;

    private IdRes2() {}
}
