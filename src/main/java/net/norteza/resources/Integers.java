package net.norteza.resources;

/**
 * Names a small set of fixed int constants for other code to reference; nothing runs here. Values
 * lie between 2131492864 and 2131492875. abc_max_action_buttons holds the lowest value, although
 * it is listed third.
 */
public final class Integers {
    public static final int abc_config_activityDefaultDur = 2131492865;
    public static final int abc_config_activityShortDur = 2131492866;
    public static final int abc_max_action_buttons = 2131492864;
    public static final int app_enter_fade_duration = 2131492867;
    public static final int app_exit_fade_start_offset = 2131492868;
    public static final int app_transition_time = 2131492869;
    public static final int cancel_button_image_alpha = 2131492870;
    public static final int fragment_transition_time = 2131492871;
    public static final int status_bar_notification_info_maxnum = 2131492873;
    public static final int title_fade_duration = 2131492875;
}
