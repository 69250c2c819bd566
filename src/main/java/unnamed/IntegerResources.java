/*
 * Holds only named int constants, with no methods or state. The values are all distinct and rise
 * with declaration order. Some steps skip numbers, as between the third and fourth constants.
 * Other code refers to these values by name.
 */
package unnamed;

public final class IntegerResources {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that uses
     * it. A changed value takes effect only after those classes are recompiled.
     */
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int app_bar_elevation_anim_duration = 2131361794;
    /**
     * The value jumps from 2131361794 to 2131361799 here, and no constant in this class holds the
     * numbers in between.
     */
    public static final int bottom_sheet_slide_duration = 2131361799;
    public static final int cancel_button_image_alpha = 2131361800;
    public static final int config_tooltipAnimTime = 2131361802;
    public static final int design_snackbar_text_max_lines = 2131361803;
    public static final int design_tab_indicator_anim_duration_ms = 2131361804;
    public static final int diary_comment_max_length = 2131361807;
    public static final int google_play_services_version = 2131361810;
    public static final int hide_password_duration = 2131361811;
    /**
     * The lower and upper limit constants are separate values, so swapping the two names in a
     * caller silently selects the other limit.
     */
    public static final int line_spacing_loewer_limit = 2131361812;
    public static final int line_spacing_upper_limit = 2131361813;
    public static final int material_motion_duration_long_1 = 2131361814;
    public static final int material_motion_duration_long_2 = 2131361815;
    public static final int material_motion_duration_medium_1 = 2131361816;
    public static final int material_motion_duration_medium_2 = 2131361817;
    public static final int material_motion_duration_short_1 = 2131361818;
    public static final int material_motion_duration_short_2 = 2131361819;
    public static final int material_motion_path = 2131361820;
    public static final int mtrl_badge_max_character_count = 2131361821;
    public static final int mtrl_btn_anim_delay_ms = 2131361822;
    public static final int mtrl_btn_anim_duration_ms = 2131361823;
    public static final int mtrl_calendar_header_orientation = 2131361824;
    public static final int mtrl_calendar_selection_text_lines = 2131361825;
    public static final int mtrl_calendar_year_selector_span = 2131361826;
    public static final int mtrl_card_anim_delay_ms = 2131361827;
    public static final int mtrl_card_anim_duration_ms = 2131361828;
    public static final int mtrl_chip_anim_duration = 2131361829;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361830;
    public static final int profile_introduction_length = 2131361837;
    public static final int profile_user_name_length = 2131361838;
    public static final int show_password_duration = 2131361839;
    public static final int status_bar_notification_info_maxnum = 2131361840;
    /**
     * These two follow the same pairing as the line spacing limits, again with consecutive values,
     * 2131361845 and 2131361846.
     */
    public static final int text_size_lower_limit = 2131361845;
    public static final int text_size_upper_limit = 2131361846;
    public static final int ucrop_progress_loading_anim_time = 2131361848;
}
