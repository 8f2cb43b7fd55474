/*
 * Holds named int constants that other code reads by field name. There are no methods, so nothing
 * runs here and no call order applies. Each field is a public static final int set from a literal,
 * which makes it a compile-time constant. The Java compiler copies that number into every class
 * that references the field. A value changed here therefore only reaches callers after they are
 * recompiled, and any field can serve as a case label in a switch.
 */
package net.norteza.resources;

/**
 * The class is final with no declared constructor, so it cannot be subclassed. The default public
 * constructor still exists, but an instance carries no state, so the fields are meant to be read
 * statically.
 */
public final class Dimens {
    /**
     * Fields are listed by name, not by value, so neighbours in the listing are not neighbours in
     * number. This field is 2131296269, while the next line holds 2131296258. Always read a value
     * through its own field rather than deriving it by offset from another field.
     */
    public static final int abc_action_bar_content_inset_material = 2131296269;
    public static final int abc_action_bar_default_height_material = 2131296258;
    public static final int abc_action_bar_default_padding_material = 2131296259;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296274;
    public static final int abc_action_bar_navigation_padding_start_material = 2131296270;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296271;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296275;
    public static final int abc_action_bar_progress_bar_size = 2131296260;
    public static final int abc_action_bar_stacked_max_height = 2131296276;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296277;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296278;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296279;
    public static final int abc_action_button_min_height_material = 2131296280;
    public static final int abc_action_button_min_width_material = 2131296281;
    public static final int abc_action_button_min_width_overflow_material = 2131296282;
    /**
     * This field holds the lowest value in the class, 2131296256, and switch_min_width at the end
     * holds the highest, 2131296379. No two fields in this class share a value, so any set of them
     * can appear together as distinct switch case labels without a duplicate-label compile error.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296283;
    public static final int abc_button_inset_vertical_material = 2131296284;
    public static final int abc_button_padding_horizontal_material = 2131296285;
    public static final int abc_button_padding_vertical_material = 2131296286;
    public static final int abc_config_prefDialogWidth = 2131296263;
    public static final int abc_control_corner_material = 2131296287;
    public static final int abc_control_inset_material = 2131296288;
    public static final int abc_control_padding_material = 2131296289;
    public static final int abc_dialog_list_padding_vertical_material = 2131296290;
    public static final int abc_dialog_min_width_major = 2131296291;
    public static final int abc_dialog_min_width_minor = 2131296292;
    public static final int abc_dialog_padding_material = 2131296293;
    public static final int abc_dialog_padding_top_material = 2131296294;
    /**
     * The prefixed pair here and on the next line is 2131296295 and 2131296296. The unprefixed
     * disabled_alpha_material_dark and disabled_alpha_material_light further down are 2131296345
     * and 2131296346. These are four separate constants, so swapping a prefixed name for the
     * unprefixed one passes a different number.
     */
    public static final int abc_disabled_alpha_material_dark = 2131296295;
    public static final int abc_disabled_alpha_material_light = 2131296296;
    public static final int abc_dropdownitem_icon_width = 2131296297;
    public static final int abc_dropdownitem_text_padding_left = 2131296298;
    public static final int abc_dropdownitem_text_padding_right = 2131296299;
    public static final int abc_edit_text_inset_bottom_material = 2131296300;
    public static final int abc_edit_text_inset_horizontal_material = 2131296301;
    public static final int abc_edit_text_inset_top_material = 2131296302;
    public static final int abc_floating_window_z = 2131296303;
    public static final int abc_list_item_padding_horizontal_material = 2131296304;
    public static final int abc_panel_menu_list_width = 2131296305;
    public static final int abc_search_view_preferred_width = 2131296306;
    public static final int abc_search_view_text_min_width = 2131296264;
    public static final int abc_switch_padding = 2131296272;
    public static final int abc_text_size_body_1_material = 2131296307;
    public static final int abc_text_size_body_2_material = 2131296308;
    public static final int abc_text_size_button_material = 2131296309;
    public static final int abc_text_size_caption_material = 2131296310;
    public static final int abc_text_size_display_1_material = 2131296311;
    public static final int abc_text_size_display_2_material = 2131296312;
    public static final int abc_text_size_display_3_material = 2131296313;
    public static final int abc_text_size_display_4_material = 2131296314;
    public static final int abc_text_size_headline_material = 2131296315;
    public static final int abc_text_size_large_material = 2131296316;
    public static final int abc_text_size_medium_material = 2131296317;
    public static final int abc_text_size_menu_material = 2131296318;
    public static final int abc_text_size_small_material = 2131296319;
    public static final int abc_text_size_subhead_material = 2131296320;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296261;
    public static final int abc_text_size_title_material = 2131296321;
    public static final int abc_text_size_title_material_toolbar = 2131296262;
    /**
     * clear_button_text_size is 2131296257, one above the class minimum, even though it sits among
     * fields near the end of the listing. Numeric order cannot be inferred from position.
     */
    public static final int clear_button_text_size = 2131296257;
    /**
     * default_icon_height (2131296342) and default_icon_width (2131296343) are consecutive. The
     * field just above them, however, is 2131296257, so a run of consecutive values can begin
     * anywhere in the listing.
     */
    public static final int default_icon_height = 2131296342;
    public static final int default_icon_width = 2131296343;
    public static final int dialog_fixed_height_major = 2131296265;
    public static final int dialog_fixed_height_minor = 2131296266;
    public static final int dialog_fixed_width_major = 2131296267;
    public static final int dialog_fixed_width_minor = 2131296268;
    public static final int disabled_alpha_material_dark = 2131296345;
    public static final int disabled_alpha_material_light = 2131296346;
    public static final int empty_category_height = 2131296347;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296350;
    public static final int listview_padding_left = 2131296351;
    public static final int loading_small_size = 2131296352;
    public static final int notification_large_icon_height = 2131296356;
    public static final int notification_large_icon_width = 2131296357;
    public static final int notification_subtext_size = 2131296358;
    public static final int preference_description_padding_bottom = 2131296359;
    public static final int preference_description_padding_top = 2131296360;
    public static final int preference_description_text_size = 2131296361;
    public static final int preference_item_badge_text = 2131296362;
    public static final int preference_item_footer_icon_margin_right = 2131296363;
    public static final int preference_text_padding_left = 2131296364;
    public static final int preference_text_size = 2131296365;
    public static final int preference_text_with_header_icon_padding_left = 2131296366;
    /**
     * previous_title_max_max_width, previous_title_max_width and
     * previous_title_max_width_adjustment are three separate fields, valued 2131296367, 2131296368
     * and 2131296369. The doubled word in the first name is part of its identifier, so references
     * must spell it exactly as declared.
     */
    public static final int previous_title_max_max_width = 2131296367;
    public static final int previous_title_max_width = 2131296368;
    public static final int previous_title_max_width_adjustment = 2131296369;
    /**
     * Identifiers must match the declaration character for character, so a reference to this field
     * spelled any other way will not compile.
     */
    public static final int squared_bounds_tolerence = 2131296372;
    public static final int switch_button_dismiss_touch_slop = 2131296373;
    public static final int switch_button_height = 2131296374;
    public static final int switch_button_width = 2131296375;
    public static final int switch_knob_expanded_width = 2131296376;
    public static final int switch_knob_padding = 2131296377;
    public static final int switch_min_height = 2131296378;
    /**
     * The largest value here is 2131296379 and Integer.MAX_VALUE is 2147483647. Adding more than
     * 16,187,268 to any field in this class therefore overflows int and wraps to a negative
     * number.
     */
    public static final int switch_min_width = 2131296379;
}
