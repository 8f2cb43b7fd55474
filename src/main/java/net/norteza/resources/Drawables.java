/*
 * Maps each name to a fixed int so other code can refer to it by field instead of by literal
 * number. There are no methods, no state and no call order. Every field is a compile-time constant
 * that the Java compiler inlines at each use site. Editing a number here leaves already compiled
 * callers holding the old one until they are rebuilt. Several names also appear in the sibling
 * classes with different numbers, so the class qualifier a caller writes decides which value it
 * gets.
 */
package net.norteza.resources;

public final class Drawables {
    /**
     * The 59 fields from here through abc_textfield_search_material rise by exactly one per line,
     * from 2130837504 to 2130837562. In this block, alphabetical order and numeric order agree.
     * 2130837504 is also the lowest value in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * After the prefixed block, values keep rising in declaration order, but with gaps. For
     * example, appicon_mask is 2130837563 and caret on the next line jumps to 2130837575, so the
     * step between neighbours is not fixed and one value cannot be computed from another.
     */
    public static final int appicon_mask = 2130837563;
    public static final int caret = 2130837575;
    public static final int clear_button = 2130837578;
    public static final int clear_button_background = 2130837579;
    public static final int clear_button_x = 2130837580;
    public static final int cursor_search = 2130837607;
    public static final int google_icon_frame = 2130837608;
    /**
     * i_preferences_background breaks the rising sequence. At 2130837700 it is larger than
     * list_divider on the next line (2130837616). Code that assumes this class is sorted by value,
     * for example to binary-search it, would misplace this field and
     * notification_template_icon_bg.
     */
    public static final int i_preferences_background = 2130837700;
    public static final int list_divider = 2130837616;
    public static final int list_divider_3d = 2130837617;
    public static final int list_preference_check = 2130837618;
    public static final int list_selector = 2130837619;
    public static final int list_selector_pressed = 2130837620;
    public static final int list_selector_white = 2130837621;
    public static final int loading_small_white = 2130837622;
    public static final int navigation_back_button = 2130837623;
    public static final int navigation_back_button_default = 2130837624;
    public static final int navigation_back_button_pressed = 2130837625;
    public static final int navigation_button = 2130837626;
    public static final int navigation_button_pressed = 2130837627;
    public static final int navigation_button_selector = 2130837628;
    /**
     * notification_template_icon_bg, at 2130837701, is the highest value in the class. Its
     * neighbours navigation_button_selector (2130837628) and now_playing_volume_fill (2130837631)
     * still follow the rising pattern, so only this field and i_preferences_background sit out of
     * sequence.
     */
    public static final int notification_template_icon_bg = 2130837701;
    public static final int now_playing_volume_fill = 2130837631;
    public static final int now_playing_volume_thumb = 2130837632;
    public static final int now_playing_volume_track = 2130837633;
    public static final int pref_default_background = 2130837635;
    public static final int preference_item_badge_background = 2130837636;
    public static final int preference_item_badge_background_normal = 2130837637;
    public static final int preference_item_badge_background_pressed = 2130837638;
    /**
     * right_clamp here is 2130837639, while Ids.right_clamp is 2131689623. The same name in two
     * classes is two different numbers, so a caller must pick the class that matches its use.
     * Passing the wrong one compiles but supplies an unrelated value.
     */
    public static final int right_clamp = 2130837639;
    public static final int rounded_corner_background = 2130837640;
    /**
     * The twelve rounded_tab_background fields run without gaps from 2130837641 to 2130837652,
     * alphabetical within the group. The order is default_left, default_mid, default_right, left,
     * mid, pressed_left, pressed_mid, pressed_right, right, selected_left, selected_mid,
     * selected_right.
     */
    public static final int rounded_tab_background_default_left = 2130837641;
    public static final int rounded_tab_background_default_mid = 2130837642;
    public static final int rounded_tab_background_default_right = 2130837643;
    public static final int rounded_tab_background_left = 2130837644;
    public static final int rounded_tab_background_mid = 2130837645;
    public static final int rounded_tab_background_pressed_left = 2130837646;
    public static final int rounded_tab_background_pressed_mid = 2130837647;
    public static final int rounded_tab_background_pressed_right = 2130837648;
    public static final int rounded_tab_background_right = 2130837649;
    public static final int rounded_tab_background_selected_left = 2130837650;
    public static final int rounded_tab_background_selected_mid = 2130837651;
    public static final int rounded_tab_background_selected_right = 2130837652;
    /**
     * The six slider fields take 2130837658 to 2130837663, one per line. slider_thumb_temp, last
     * in the group, is 2130837663.
     */
    public static final int slider = 2130837658;
    public static final int slider_background = 2130837659;
    public static final int slider_handle = 2130837660;
    public static final int slider_handle_down = 2130837661;
    public static final int slider_progress = 2130837662;
    public static final int slider_thumb_temp = 2130837663;
    public static final int smallappicon_mask = 2130837665;
    public static final int smallappicon_outline = 2130837666;
    public static final int smallappicon_overlay = 2130837667;
    /**
     * The eleven switch fields take 2130837668 to 2130837678 in listing order, one per line.
     * switch_thumb_pressed at 2130837678 is therefore exactly ten above switch_background.
     */
    public static final int switch_background = 2130837668;
    public static final int switch_knob = 2130837669;
    public static final int switch_mask = 2130837670;
    public static final int switch_off = 2130837671;
    public static final int switch_off_inner_background = 2130837672;
    public static final int switch_off_outer_background = 2130837673;
    public static final int switch_on = 2130837674;
    public static final int switch_on_outer_background = 2130837675;
    public static final int switch_shadow = 2130837676;
    public static final int switch_thumb = 2130837677;
    public static final int switch_thumb_pressed = 2130837678;
    public static final int titlebar_background = 2130837679;
    public static final int transparent = 2130837680;
    public static final int ui_alert_sheet_text_field_background = 2130837681;
    public static final int ui_popup_alert_sheet_background = 2130837682;
    public static final int ui_popup_alert_sheet_button = 2130837683;
    public static final int ui_popup_alert_sheet_button_default = 2130837684;
    public static final int ui_popup_alert_sheet_button_default_img = 2130837685;
    public static final int ui_popup_alert_sheet_button_normal = 2130837686;
    public static final int ui_popup_alert_sheet_button_press = 2130837687;
    public static final int ui_scroller_indicator_black = 2130837688;
    public static final int ui_slider_blue = 2130837689;
    /**
     * ui_slider_white, at 2130837690, ends the rising run. With 2130837701 as the class maximum,
     * adding more than 16,645,946 to any field here overflows int.
     */
    public static final int ui_slider_white = 2130837690;
}
