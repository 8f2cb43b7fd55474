/*
 * Gives each name a fixed int constant that other code compares against or passes along. Nothing
 * is computed, and no calls have to happen in any order. Because the fields are compile-time
 * constants, they can appear as case labels in a switch, and their numbers are copied into
 * callers. A changed value here therefore needs those callers rebuilt before it takes effect.
 */
package net.norteza.resources;

public final class Ids {
    /**
     * Fields are sorted by name, not by value: action0 is 2131689600, while action_bar on the next
     * line is 2131689560. Values span 2131689472 (action_bar_activity_content) to 2131689651
     * (inner_background), and none repeats. Each number identifies exactly one name in this class.
     */
    public static final int action0 = 2131689600;
    public static final int action_bar = 2131689560;
    public static final int action_bar_activity_content = 2131689472;
    public static final int action_bar_container = 2131689559;
    public static final int action_bar_root = 2131689555;
    public static final int action_bar_spinner = 2131689473;
    public static final int action_bar_subtitle = 2131689532;
    public static final int action_bar_title = 2131689531;
    public static final int action_context_bar = 2131689561;
    public static final int action_divider = 2131689604;
    public static final int action_menu_divider = 2131689474;
    public static final int action_menu_presenter = 2131689475;
    public static final int action_mode_bar = 2131689557;
    public static final int action_mode_bar_stub = 2131689556;
    public static final int action_mode_close_button = 2131689533;
    public static final int activity_chooser_view_content = 2131689534;
    public static final int alertTitle = 2131689544;
    /**
     * always, collapseActionView, ifRoom, never and withText hold the consecutive values
     * 2131689507 to 2131689511, in that alphabetical order, although other fields sit between them
     * in the listing.
     */
    public static final int always = 2131689507;
    public static final int badge = 2131689624;
    public static final int beginning = 2131689502;
    /**
     * bottom, left, right and top are 2131689514 through 2131689517. They share no value with
     * right_clamp (2131689623), even though the names overlap in wording.
     */
    public static final int bottom = 2131689514;
    public static final int buttonPanel = 2131689550;
    public static final int cancel_action = 2131689601;
    public static final int checkbox = 2131689552;
    public static final int chronometer = 2131689607;
    public static final int clickRemove = 2131689526;
    public static final int collapseActionView = 2131689508;
    public static final int content = 2131689575;
    public static final int contentPanel = 2131689545;
    public static final int custom = 2131689549;
    public static final int customPanel = 2131689548;
    public static final int decor_content_parent = 2131689558;
    public static final int default_activity_button = 2131689537;
    public static final int dialog = 2131689512;
    public static final int disableHome = 2131689495;
    public static final int dropdown = 2131689513;
    public static final int edit_query = 2131689562;
    public static final int end = 2131689503;
    public static final int end_padder = 2131689612;
    public static final int expand_activities_button = 2131689535;
    public static final int expanded_menu = 2131689551;
    public static final int flingRemove = 2131689527;
    public static final int home = 2131689476;
    public static final int homeAsUp = 2131689496;
    public static final int icon = 2131689539;
    public static final int ifRoom = 2131689509;
    public static final int image = 2131689536;
    public static final int info = 2131689611;
    public static final int inner_background = 2131689651;
    public static final int item_touch_helper_previous_elevation = 2131689478;
    public static final int layDown = 2131689518;
    public static final int left = 2131689515;
    public static final int line1 = 2131689605;
    public static final int line3 = 2131689609;
    public static final int listMode = 2131689492;
    public static final int list_item = 2131689538;
    public static final int loading = 2131689627;
    public static final int media_actions = 2131689603;
    public static final int middle = 2131689504;
    /**
     * multiply (2131689521) and screen (2131689522) sit directly below src_atop, src_in and
     * src_over (2131689523 to 2131689525). Together they form a five-value run that is spread
     * across the alphabetical listing.
     */
    public static final int multiply = 2131689521;
    /**
     * navigation_back_button is 2131689644 here but 2130837623 in Drawables, so the same name
     * yields a different number depending on the class it is read from.
     */
    public static final int navigation_back_button = 2131689644;
    public static final int navigation_back_clamp = 2131689645;
    public static final int navigation_back_next_text = 2131689647;
    public static final int navigation_back_text = 2131689646;
    public static final int never = 2131689510;
    public static final int next_title = 2131689648;
    public static final int none = 2131689497;
    public static final int normal = 2131689493;
    public static final int onDown = 2131689528;
    public static final int onLongPress = 2131689529;
    public static final int onMove = 2131689530;
    public static final int outer_background_off = 2131689649;
    public static final int outer_background_on = 2131689650;
    public static final int parentPanel = 2131689541;
    public static final int preference_container = 2131689577;
    public static final int preference_scroll_container = 2131689484;
    public static final int progress_circular = 2131689485;
    public static final int progress_horizontal = 2131689486;
    public static final int pullOut = 2131689519;
    public static final int radio = 2131689554;
    public static final int right = 2131689516;
    public static final int right_clamp = 2131689623;
    public static final int screen = 2131689522;
    public static final int scrollView = 2131689546;
    /**
     * Search fields are not numbered alphabetically. search_bar is 2131689563, but search_badge,
     * listed before it, is 2131689564. search_close_btn (2131689570), submit_area (2131689571) and
     * search_go_btn (2131689572) are consecutive in number but far apart in the listing.
     */
    public static final int search_badge = 2131689564;
    public static final int search_bar = 2131689563;
    public static final int search_button = 2131689565;
    public static final int search_close_btn = 2131689570;
    public static final int search_edit_frame = 2131689566;
    public static final int search_go_btn = 2131689572;
    public static final int search_mag_icon = 2131689567;
    public static final int search_plate = 2131689568;
    public static final int search_src_text = 2131689569;
    public static final int search_voice_btn = 2131689573;
    public static final int select_dialog_listview = 2131689574;
    public static final int shortcut = 2131689553;
    public static final int showCustom = 2131689498;
    public static final int showHome = 2131689499;
    public static final int showTitle = 2131689500;
    public static final int split_action_bar = 2131689488;
    public static final int src_atop = 2131689523;
    public static final int src_in = 2131689524;
    public static final int src_over = 2131689525;
    public static final int status_bar_latest_event_content = 2131689602;
    public static final int submit_area = 2131689571;
    public static final int switch_button = 2131689626;
    public static final int tabMode = 2131689494;
    public static final int text = 2131689610;
    public static final int text2 = 2131689608;
    public static final int textSpacerNoButtons = 2131689547;
    public static final int time = 2131689606;
    public static final int title = 2131689540;
    public static final int title_template = 2131689543;
    public static final int top = 2131689517;
    public static final int topPanel = 2131689542;
    public static final int up = 2131689490;
    public static final int useLogo = 2131689501;
    public static final int value = 2131689628;
    public static final int value_edit = 2131689625;
    public static final int value_text = 2131689629;
    public static final int withText = 2131689511;
    /**
     * wrap_content is 2131689520, just below multiply. With the class maximum at 2131689651,
     * adding more than 15,793,996 to any field here overflows int.
     */
    public static final int wrap_content = 2131689520;
}
