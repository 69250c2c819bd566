/*
 * Holds integer identifiers for drawables, one public static final int per name, so other code can
 * pass a drawable around as a plain number. Most fields get a literal in their declaration, and
 * the literals rise as the names run in alphabetical order: they start at 2131230727 and go up by
 * one from field to field, except at the jumps noted below. Six fields are blank finals assigned
 * once in the static initializer at the end. Two of them get literals and four are copied from
 * R.drawable, so their values are set when this class is initialized instead of being fixed at
 * compile time. The class has no methods.
 */
package unnamed;

/**
 * Declared final, so it can't be subclassed. Each field with a literal initializer is a constant
 * variable, so the compiler copies its number into every class that reads it. Changing a number
 * here therefore changes nothing in those readers until they are compiled again. The code here
 * does not say what any number identifies, so treat the values as opaque and only compare them for
 * equality.
 */
public final class DrawableIds2 {
    /**
     * The first and lowest value, 2131230727. Each following literal is one larger than the one on
     * the field before it unless a jump is noted, so abc_action_bar_item_background_material below
     * holds 2131230728. Because of the jumps, a value can't be worked out by adding a field's
     * position in the list to this first value.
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
    public static final int avd_hide_password = 2131230806;
    public static final int avd_show_password = 2131230807;
    public static final int background_circle_grey = 2131230808;
    public static final int background_list_item = 2131230809;
    public static final int background_rental_label_free = 2131230810;
    public static final int background_shape_dark_grey = 2131230811;
    public static final int background_shape_facebook = 2131230812;
    public static final int background_shape_grey = 2131230813;
    public static final int background_shape_orange = 2131230814;
    public static final int background_shape_pixiv = 2131230815;
    public static final int background_shape_round_text_white = 2131230816;
    public static final int background_shape_twitter = 2131230817;
    public static final int background_side_menu = 2131230818;
    /**
     * The literals jump by four here: background_side_menu holds 2131230818 and this field holds
     * 2131230822. The run is then consecutive again through
     * common_google_signin_btn_text_light_normal_background at 2131230849.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230822;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230823;
    public static final int btn_checkbox_unchecked_mtrl = 2131230824;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230825;
    public static final int btn_radio_off_mtrl = 2131230826;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230827;
    public static final int btn_radio_on_mtrl = 2131230828;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230829;
    public static final int comment_reply_background = 2131230830;
    public static final int common_full_open_on_phone = 2131230831;
    public static final int common_google_signin_btn_icon_dark = 2131230832;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230833;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230834;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230835;
    public static final int common_google_signin_btn_icon_disabled = 2131230836;
    public static final int common_google_signin_btn_icon_light = 2131230837;
    public static final int common_google_signin_btn_icon_light_focused = 2131230838;
    public static final int common_google_signin_btn_icon_light_normal = 2131230839;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230840;
    public static final int common_google_signin_btn_text_dark = 2131230841;
    public static final int common_google_signin_btn_text_dark_focused = 2131230842;
    public static final int common_google_signin_btn_text_dark_normal = 2131230843;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230844;
    public static final int common_google_signin_btn_text_disabled = 2131230845;
    public static final int common_google_signin_btn_text_light = 2131230846;
    public static final int common_google_signin_btn_text_light_focused = 2131230847;
    public static final int common_google_signin_btn_text_light_normal = 2131230848;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230849;
    public static final int cover_business = 2131230850;
    /**
     * Blank final with no initializer, so the static block must assign it exactly once, and the
     * compiler rejects the class otherwise. It gets 2131230851, which sits between cover_business
     * (2131230850) and cover_user (2131230852), so the ascending order is kept. Being set in an
     * initializer, it is not a constant variable: readers fetch it at run time, and it can't be
     * used as a switch case label.
     */
    public static final int cover_no_image;
    public static final int cover_user = 2131230852;
    public static final int design_fab_background = 2131230853;
    public static final int design_ic_visibility = 2131230854;
    public static final int design_ic_visibility_off = 2131230855;
    public static final int design_password_eye = 2131230856;
    public static final int design_snackbar_background = 2131230857;
    public static final int dialog_transparent_background = 2131230858;
    public static final int dialog_transparent_white = 2131230859;
    public static final int googleg_disabled_color_18 = 2131230860;
    public static final int googleg_standard_color_18 = 2131230861;
    public static final int iab_background_rental_label = 2131230862;
    public static final int iab_background_ticket_label = 2131230863;
    public static final int ic_action_app_download = 2131230864;
    public static final int ic_action_app_launch = 2131230865;
    public static final int ic_action_cancel = 2131230866;
    /**
     * Jump of three: ic_action_cancel holds 2131230866 and this field holds 2131230869.
     */
    public static final int ic_add_black = 2131230869;
    public static final int ic_add_white = 2131230870;
    public static final int ic_arrow_back_black_24dp = 2131230871;
    public static final int ic_arrow_back_grey = 2131230872;
    public static final int ic_arrow_down = 2131230873;
    public static final int ic_arrow_down_24dp = 2131230874;
    public static final int ic_arrow_left = 2131230875;
    public static final int ic_arrow_right = 2131230876;
    public static final int ic_arrow_up = 2131230877;
    public static final int ic_arrow_up_left_black = 2131230878;
    /**
     * Jump of two after ic_arrow_up_left_black, from 2131230878 to 2131230880.
     */
    public static final int ic_checkbox_off = 2131230880;
    public static final int ic_checkbox_off_pressed = 2131230881;
    public static final int ic_checkbox_on = 2131230882;
    public static final int ic_checkbox_on_pressed = 2131230883;
    /**
     * These four blank finals take their values from the fields of the same names in R.drawable,
     * in the static block, so they hold whatever that class supplies when this one is initialized.
     * Like the other blank finals, they are not constant variables, so other classes read them at
     * run time and can't use them as switch case labels. The literal run goes on below with
     * ic_clock_black_24dp at 2131230889, six above ic_checkbox_on_pressed's 2131230883.
     */
    public static final int ic_chevron_left_disable;
    public static final int ic_chevron_left_grey;
    public static final int ic_chevron_right_disable;
    public static final int ic_chevron_right_grey;
    public static final int ic_clock_black_24dp = 2131230889;
    public static final int ic_close_black_24dp = 2131230890;
    public static final int ic_comment = 2131230891;
    /**
     * Jump of three: ic_comment holds 2131230891 and this field holds 2131230894. The next field
     * is 2131230895, and ic_help then skips to 2131230897.
     */
    public static final int ic_expand_more_black_24dp = 2131230894;
    public static final int ic_ham_menu = 2131230895;
    public static final int ic_help = 2131230897;
    public static final int ic_keyboard_black_24dp = 2131230898;
    /**
     * The largest jump in the first half of the list, from 2131230898 on ic_keyboard_black_24dp to
     * 2131230919. After this the run is consecutive up to 2131230925, then steps to 2131230927 at
     * ic_radio.
     */
    public static final int ic_mtrl_checked_circle = 2131230919;
    public static final int ic_mtrl_chip_checked_black = 2131230920;
    public static final int ic_mtrl_chip_checked_circle = 2131230921;
    public static final int ic_mtrl_chip_close_circle = 2131230922;
    public static final int ic_notification_off_30dp = 2131230923;
    public static final int ic_notification_on_30dp = 2131230924;
    public static final int ic_open_in_browser_white = 2131230925;
    public static final int ic_radio = 2131230927;
    public static final int ic_radio_on = 2131230928;
    public static final int ic_refresh_black_24dp = 2131230929;
    public static final int ic_setting_background = 2131230930;
    public static final int ic_setting_direction = 2131230931;
    public static final int ic_setting_font = 2131230932;
    public static final int ic_setting_line_spacing = 2131230933;
    public static final int ic_setting_text_size = 2131230934;
    public static final int ic_text_edit_chevron_left = 2131230935;
    public static final int ic_text_edit_chevron_right = 2131230936;
    public static final int ic_ticket = 2131230937;
    /**
     * Jump of two from ic_ticket's 2131230937. Two fields later, material_cursor_drawable skips
     * from 2131230940 to 2131230943.
     */
    public static final int icon_setting = 2131230939;
    public static final int list_selector = 2131230940;
    public static final int material_cursor_drawable = 2131230943;
    public static final int material_ic_calendar_black_24dp = 2131230944;
    public static final int material_ic_clear_black_24dp = 2131230945;
    public static final int material_ic_edit_black_24dp = 2131230946;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230947;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230948;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230949;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230950;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131230951;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131230952;
    public static final int mtrl_dialog_background = 2131230953;
    public static final int mtrl_dropdown_arrow = 2131230954;
    public static final int mtrl_ic_arrow_drop_down = 2131230955;
    public static final int mtrl_ic_arrow_drop_up = 2131230956;
    public static final int mtrl_ic_cancel = 2131230957;
    public static final int mtrl_ic_error = 2131230958;
    public static final int mtrl_navigation_bar_item_background = 2131230959;
    public static final int mtrl_popupmenu_background = 2131230960;
    public static final int mtrl_popupmenu_background_dark = 2131230961;
    public static final int mtrl_tabs_default_indicator = 2131230962;
    public static final int navigation_empty_icon = 2131230963;
    public static final int notification_action_background = 2131230964;
    public static final int notification_bg = 2131230965;
    public static final int notification_bg_low = 2131230966;
    public static final int notification_bg_low_normal = 2131230967;
    public static final int notification_bg_low_pressed = 2131230968;
    public static final int notification_bg_normal = 2131230969;
    public static final int notification_bg_normal_pressed = 2131230970;
    public static final int notification_icon = 2131230971;
    public static final int notification_icon_background = 2131230972;
    public static final int notification_template_icon_bg = 2131230973;
    public static final int notification_template_icon_low_bg = 2131230974;
    public static final int notification_tile_bg = 2131230975;
    public static final int notify_panel_notification_icon_bg = 2131230976;
    public static final int novels_seekbar_progress_selector = 2131230977;
    public static final int novels_seekbar_thumb_selector = 2131230978;
    public static final int preference_list_divider_material = 2131230979;
    public static final int prize_banner_no_image = 2131230980;
    public static final int prize_blank = 2131230981;
    /**
     * Jump from prize_blank's 2131230981 to 2131230987. The next field, set in the static block to
     * 2131230988, fills the gap before scrubber_control_normal_novel at 2131230989, so the order
     * stays ascending.
     */
    public static final int progress_circle = 2131230987;
    public static final int progress_circle_small;
    public static final int scrubber_control_normal_novel = 2131230989;
    public static final int scrubber_control_pressed_novel = 2131230990;
    public static final int scrubber_primary_novel = 2131230991;
    public static final int scrubber_secondary_novel = 2131230992;
    public static final int scrubber_track_novel = 2131230993;
    public static final int selector_btn_dark_grey = 2131230994;
    public static final int selector_btn_facebook = 2131230995;
    public static final int selector_btn_grey = 2131230996;
    public static final int selector_btn_orange = 2131230997;
    public static final int selector_btn_pixiv = 2131230998;
    public static final int selector_btn_twitter = 2131230999;
    public static final int selector_button_green = 2131231000;
    public static final int selector_check_box = 2131231001;
    /**
     * Jump of two: selector_check_box holds 2131231001 and this field holds 2131231003.
     */
    public static final int selector_image_btn = 2131231003;
    public static final int selector_list = 2131231004;
    public static final int selector_list_grey = 2131231005;
    public static final int selector_list_selector = 2131231006;
    public static final int selector_list_transparent = 2131231007;
    public static final int selector_round_text_view_white = 2131231008;
    public static final int selector_setting_background_black = 2131231009;
    public static final int selector_setting_background_sepia = 2131231010;
    public static final int selector_setting_background_white = 2131231011;
    public static final int selector_setting_radio_btn = 2131231012;
    public static final int selector_side_menu = 2131231013;
    public static final int selector_text_view = 2131231014;
    public static final int selector_text_view_light_grey = 2131231015;
    public static final int shape_circle_red = 2131231016;
    /**
     * From here to ucrop_crop the literals skip values several times: 2131231016 to 2131231018,
     * 2131231019 to 2131231021, 2131231025 to 2131231028, 2131231029 to 2131231032, and 2131231034
     * to 2131231039.
     */
    public static final int shape_divider = 2131231018;
    public static final int shape_edit_cursor_orange = 2131231019;
    public static final int shape_recycler_view_divider = 2131231021;
    public static final int shape_recycler_view_divider_thin = 2131231022;
    public static final int shape_round = 2131231023;
    public static final int shape_round_grey = 2131231024;
    public static final int shape_round_red = 2131231025;
    public static final int shape_round_text_orange = 2131231028;
    public static final int shape_round_white = 2131231029;
    public static final int sidemenu_header = 2131231032;
    public static final int test_custom_background = 2131231033;
    public static final int test_level_drawable = 2131231034;
    public static final int toolbar_dropshadow = 2131231039;
    public static final int tooltip_frame_dark = 2131231040;
    public static final int tooltip_frame_light = 2131231041;
    /**
     * Jump of eleven from tooltip_frame_light's 2131231041 to 2131231052. From here to the last
     * field the values are consecutive again.
     */
    public static final int ucrop_crop = 2131231052;
    public static final int ucrop_ic_angle = 2131231053;
    public static final int ucrop_ic_crop = 2131231054;
    public static final int ucrop_ic_crop_unselected = 2131231055;
    public static final int ucrop_ic_cross = 2131231056;
    public static final int ucrop_ic_done = 2131231057;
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
    /**
     * The last and highest value, 2131231071. The list stays sorted by both name and value only
     * while a field's number falls between those of its neighbours in name order.
     */
    public static final int user_profile_no_image = 2131231071;

    static {
        // Runs once, when the class is initialized, before code in any other class can read one of
        // these six fields. Each blank final is assigned exactly once here, which the compiler
        // checks.
        cover_no_image = 2131230851;
        // The four chevron values are read from R.drawable as this block runs, so they take
        // whatever that class holds at that moment.
        ic_chevron_left_disable = R.drawable.ic_chevron_left_disable;
        ic_chevron_left_grey = R.drawable.ic_chevron_left_grey;
        ic_chevron_right_disable = R.drawable.ic_chevron_right_disable;
        ic_chevron_right_grey = R.drawable.ic_chevron_right_grey;
        progress_circle_small = 2131230988;
    }
}
