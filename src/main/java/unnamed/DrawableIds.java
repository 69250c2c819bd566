/*
 * Holds int identifiers as public static constants, one per name, with no methods; callers read
 * the fields directly. Most are compile-time constants, so their values are copied into any class
 * that uses them when that class is compiled, while the two assigned in the static block are read
 * at run time once this class has been initialized. Within a name group the values mostly rise by
 * one in name order, but the groups are separated by jumps, so no identifier can be derived from
 * another by offset arithmetic.
 */
package unnamed;

/**
 * Final class with only static fields; it declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries no state.
 */
public final class DrawableIds {
    /**
     * First entry of the largest group: from here to abc_vector_test each value is one more than
     * the previous, 2131230727 up to 2131230805, which gives 79 consecutive values for 79 names.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * This group starts at 2131230822, seventeen above abc_vector_test at 2131230805, so the
     * sequence is not continuous across groups; its eight entries run consecutively to 2131230829.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230822;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230823;
    public static final int btn_checkbox_unchecked_mtrl = 2131230824;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230825;
    public static final int btn_radio_off_mtrl = 2131230826;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230827;
    public static final int btn_radio_on_mtrl = 2131230828;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230829;
    /**
     * Jumps from 2131230829 to 2131230964; values inside this group also skip once, at
     * notification_icon_background.
     */
    public static final int notification_action_background = 2131230964;
    public static final int notification_bg = 2131230965;
    public static final int notification_bg_low = 2131230966;
    public static final int notification_bg_low_normal = 2131230967;
    public static final int notification_bg_low_pressed = 2131230968;
    public static final int notification_bg_normal = 2131230969;
    public static final int notification_bg_normal_pressed = 2131230970;
    /**
     * Skips 2131230971: notification_bg_normal_pressed is 2131230970 and this is 2131230972, so
     * even within a group, adjacent names need not have adjacent values.
     */
    public static final int notification_icon_background = 2131230972;
    public static final int notification_template_icon_bg = 2131230973;
    public static final int notification_template_icon_low_bg = 2131230974;
    public static final int notification_tile_bg = 2131230975;
    public static final int notify_panel_notification_icon_bg = 2131230976;
    /**
     * Two consecutive values, 2131231040 and 2131231041, well above the last notification entry at
     * 2131230976.
     */
    public static final int tooltip_frame_dark = 2131231040;
    public static final int tooltip_frame_light = 2131231041;
    /**
     * Last group: 19 names from 2131231052 to 2131231070 with no skips once the two entries
     * assigned in the static block are counted.
     */
    public static final int ucrop_crop = 2131231052;
    public static final int ucrop_ic_angle = 2131231053;
    public static final int ucrop_ic_crop = 2131231054;
    public static final int ucrop_ic_crop_unselected = 2131231055;
    /**
     * A blank final with no initializer is not a constant expression, so the static block must
     * assign it exactly once or the class fails to compile, and code elsewhere reads the field at
     * run time instead of having the value copied in.
     */
    public static final int ucrop_ic_cross;
    /**
     * Same blank-final pattern as ucrop_ic_cross; its value is set in the static block rather than
     * here.
     */
    public static final int ucrop_ic_done;
    /**
     * Inline initialization resumes at 2131231058, directly after the 2131231057 assigned to
     * ucrop_ic_done.
     */
    public static final int ucrop_ic_next = 2131231058;
    public static final int ucrop_ic_reset = 2131231059;
    public static final int ucrop_ic_rotate = 2131231060;
    public static final int ucrop_ic_rotate_unselected = 2131231061;
    public static final int ucrop_ic_scale = 2131231062;
    public static final int ucrop_ic_scale_unselected = 2131231063;
    public static final int ucrop_rotate = 2131231064;
    public static final int ucrop_scale = 2131231065;
    public static final int ucrop_shadow_upside = 2131231066;
    public static final int ucrop_vector_ic_crop = 2131231067;
    public static final int ucrop_vector_loader = 2131231068;
    public static final int ucrop_vector_loader_animated = 2131231069;
    public static final int ucrop_wrapper_controls_shape = 2131231070;

    static {
        // Assigns 2131231056, filling the slot between ucrop_ic_crop_unselected at 2131231055 and
        // ucrop_ic_done; this runs once, during class initialization.
        ucrop_ic_cross = 2131231056;
        // Assigns 2131231057, one below ucrop_ic_next, keeping the group consecutive; deleting
        // either assignment here is a compile error, since both fields are final and otherwise
        // unassigned.
        ucrop_ic_done = 2131231057;
    }
}
