package com.galbevex.library;

/**
 * Fixed view id constants; each must match the id the app's resources generated.
 */
public final class ViewIds {

    public final static int action_bar = 2131230727;
    public final static int action_bar_activity_content = 2131230728;
    public final static int action_bar_container = 2131230729;
    public final static int action_bar_root = 2131230730;
    public final static int action_bar_spinner = 2131230731;
    public final static int action_bar_subtitle = 2131230732;
    public final static int action_bar_title = 2131230733;
    public final static int action_container = 2131230734;
    public final static int action_context_bar = 2131230735;
    public final static int action_divider = 2131230736;
    public final static int action_image = 2131230737;
    public final static int action_menu_divider = 2131230738;
    public final static int action_menu_presenter = 2131230739;
    public final static int action_mode_bar = 2131230740;
    public final static int action_mode_bar_stub = 2131230741;
    public final static int action_mode_close_button = 2131230742;
    public final static int action_text = 2131230743;
    public final static int actions = 2131230744;
    public final static int activity_chooser_view_content = 2131230745;
    public final static int add = 2131230748;
    public final static int alertTitle = 2131230751;
    public final static int async = 2131230754;
    public final static int blocking = 2131230757;
    public final static int bottom = 2131230758;
    public final static int buttonPanel = 2131230759;
    public final static int checkbox = 2131230766;
    public final static int chronometer = 2131230767;
    public final static int content = 2131230772;
    public final static int contentPanel = 2131230773;
    public final static int custom = 2131230775;
    public final static int customPanel = 2131230776;
    public final static int decor_content_parent = 2131230778;
    public final static int default_activity_button = 2131230779;
    public final static int edit_query = 2131230788;
    public final static int end = 2131230790;
    public final static int expand_activities_button = 2131230795;
    public final static int expanded_menu = 2131230796;
    public final static int forever = 2131230802;
    public final static int glide_custom_view_target_tag = 2131230805;
    public final static int group_divider = 2131230806;
    public final static int home = 2131230807;
    public final static int icon = 2131230811;
    public final static int icon_group = 2131230812;
    /**
     * Four ids are assigned in the static block instead of inline.
     */
    public final static int image;
    public final static int info = 2131230818;
    public final static int italic = 2131230820;
    public final static int left = 2131230824;
    public final static int line1 = 2131230826;
    public final static int line3 = 2131230827;
    public final static int listMode = 2131230828;
    public final static int list_item = 2131230829;
    public final static int message = 2131230833;
    public final static int multiply = 2131230841;
    public final static int none = 2131230855;
    public final static int normal = 2131230856;
    public final static int notification_background = 2131230857;
    public final static int notification_main_column = 2131230858;
    public final static int notification_main_column_container = 2131230859;
    public final static int parentPanel = 2131230863;
    public final static int progress_circular = 2131230870;
    public final static int progress_horizontal = 2131230871;
    public final static int radio = 2131230873;
    public final static int right = 2131230875;
    public final static int right_icon = 2131230876;
    public final static int right_side = 2131230877;
    public final static int screen = 2131230883;
    public final static int scrollIndicatorDown = 2131230885;
    public final static int scrollIndicatorUp = 2131230886;
    public final static int scrollView = 2131230887;
    public final static int search_badge = 2131230889;
    public final static int search_bar = 2131230890;
    public final static int search_button = 2131230891;
    public final static int search_close_btn = 2131230892;
    public final static int search_edit_frame = 2131230893;
    public final static int search_go_btn = 2131230894;
    public final static int search_mag_icon = 2131230895;
    public final static int search_plate = 2131230896;
    public final static int search_src_text = 2131230897;
    public final static int search_voice_btn = 2131230898;
    public final static int select_dialog_listview = 2131230899;
    public final static int shortcut = 2131230903;
    public final static int spacer = 2131230912;
    public final static int split_action_bar = 2131230913;
    public final static int src_atop = 2131230915;
    public final static int src_in = 2131230916;
    public final static int src_over = 2131230917;
    public final static int start = 2131230919;
    public final static int submenuarrow = 2131230923;
    public final static int submit_area = 2131230924;
    public final static int tabMode = 2131230925;
    public final static int tag_transition_group = 2131230926;
    public final static int tag_unhandled_key_event_manager = 2131230927;
    public final static int tag_unhandled_key_listeners = 2131230928;
    public final static int text = 2131230929;
    public final static int text2 = 2131230930;
    public final static int textSpacerNoButtons = 2131230931;
    public final static int textSpacerNoTitle = 2131230932;
    public final static int textviewDescription;
    public final static int textviewTitle;
    public final static int time = 2131230940;
    public final static int title = 2131230941;
    public final static int titleDividerNoCustom = 2131230942;
    public final static int title_template = 2131230943;
    public final static int top = 2131230944;
    public final static int topPanel = 2131230945;
    public final static int uniform = 2131230952;
    public final static int up = 2131230954;
    public final static int wrap_content = 2131230964;
    public final static int install;

    static {
        image = 2131230815;
        install = 2131230819;
        textviewDescription = 2131230938;
        textviewTitle = 2131230939;
    }
}
