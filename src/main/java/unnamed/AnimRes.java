package unnamed;

/**
 * Animations of the viewer's header and footer. They are the generated R.anim values.
 */
public final class AnimRes {
    public static final int animation_fadein_from_bottom = R.anim.animation_fadein_from_bottom;
    public static final int animation_fadein_from_top = R.anim.animation_fadein_from_top;
    public static final int animation_fadeout_to_bottom = R.anim.animation_fadeout_to_bottom;
    public static final int animation_fadeout_to_top = R.anim.animation_fadeout_to_top;

    private AnimRes() {}
}
