/*
 * Gives each name a fixed int constant that other code passes on instead of a raw number; there is
 * no behaviour, state or call order. The values here rise strictly in declaration order, from
 * 2130903040 to 2130903106. Sorting the fields by name and sorting them by value therefore give
 * the same sequence.
 */
package net.norteza.resources;

public final class Layouts {
    /**
     * The 25 fields from here to abc_simple_dropdown_hint are one apart, from 2130903040 to
     * 2130903064. activity_fragment_stack continues the run at 2130903065.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    public static final int activity_fragment_stack = 2130903065;
    /**
     * From here on, the step varies. center_aligned_item is 2130903067, two above the previous
     * field, and notification_media_action jumps to 2130903079, so neighbours cannot be computed
     * from each other.
     */
    public static final int center_aligned_item = 2130903067;
    /**
     * The eight notification fields run without gaps from 2130903079 to 2130903086.
     */
    public static final int notification_media_action = 2130903079;
    public static final int notification_media_cancel_action = 2130903080;
    public static final int notification_template_big_media = 2130903081;
    public static final int notification_template_big_media_narrow = 2130903082;
    public static final int notification_template_lines = 2130903083;
    public static final int notification_template_media = 2130903084;
    public static final int notification_template_part_chronometer = 2130903085;
    public static final int notification_template_part_time = 2130903086;
    /**
     * The seven preference fields take 2130903089 to 2130903095, one per line. The three
     * select_dialog fields follow at 2130903096 to 2130903098.
     */
    public static final int preference_activity = 2130903089;
    public static final int preference_badgeview = 2130903090;
    public static final int preference_edittext = 2130903091;
    public static final int preference_header = 2130903092;
    public static final int preference_switch = 2130903093;
    public static final int preference_value_with_loading_state_view = 2130903094;
    public static final int preference_valueview = 2130903095;
    public static final int select_dialog_item_material = 2130903096;
    public static final int select_dialog_multichoice_material = 2130903097;
    public static final int select_dialog_singlechoice_material = 2130903098;
    public static final int shading_layer = 2130903099;
    public static final int simple_list_item_1 = 2130903100;
    public static final int support_simple_spinner_dropdown_item = 2130903103;
    public static final int titlebar = 2130903105;
    /**
     * widget_switch_button holds the class maximum, 2130903106. Adding more than 16,580,541 to any
     * field here overflows int.
     */
    public static final int widget_switch_button = 2130903106;
}
