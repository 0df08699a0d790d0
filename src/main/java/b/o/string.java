/*
 * Holds a second name-to-int table of the same shape: public static final int fields sorted
 * alphabetically, with values ascending from 2131755008 to 2131755131. Values are unique and
 * consecutive through the abc_ entries, then spread out with skipped numbers. Because they are
 * compile-time constants, they are copied into the reading classes when those classes compile, so
 * an edit here needs those classes rebuilt.
 */
package b.o;

public final class string {

	/**
	 * The 39 abc_ entries, from this one to abc_toolbar_collapse_description, take every number
	 * from 2131755008 to 2131755046 with no gap.
	 */
	public static final int abc_action_bar_home_description = 2131755008;

	public static final int abc_action_bar_up_description = 2131755009;

	public static final int abc_action_menu_overflow_description = 2131755010;

	public static final int abc_action_mode_done = 2131755011;

	public static final int abc_activity_chooser_view_see_all = 2131755012;

	public static final int abc_activitychooserview_choose_application = 2131755013;

	public static final int abc_capital_off = 2131755014;

	public static final int abc_capital_on = 2131755015;

	public static final int abc_font_family_body_1_material = 2131755016;

	public static final int abc_font_family_body_2_material = 2131755017;

	public static final int abc_font_family_button_material = 2131755018;

	public static final int abc_font_family_caption_material = 2131755019;

	public static final int abc_font_family_display_1_material = 2131755020;

	public static final int abc_font_family_display_2_material = 2131755021;

	public static final int abc_font_family_display_3_material = 2131755022;

	public static final int abc_font_family_display_4_material = 2131755023;

	public static final int abc_font_family_headline_material = 2131755024;

	public static final int abc_font_family_menu_material = 2131755025;

	public static final int abc_font_family_subhead_material = 2131755026;

	public static final int abc_font_family_title_material = 2131755027;

	public static final int abc_menu_alt_shortcut_label = 2131755028;

	public static final int abc_menu_ctrl_shortcut_label = 2131755029;

	public static final int abc_menu_delete_shortcut_label = 2131755030;

	public static final int abc_menu_enter_shortcut_label = 2131755031;

	public static final int abc_menu_function_shortcut_label = 2131755032;

	public static final int abc_menu_meta_shortcut_label = 2131755033;

	public static final int abc_menu_shift_shortcut_label = 2131755034;

	public static final int abc_menu_space_shortcut_label = 2131755035;

	public static final int abc_menu_sym_shortcut_label = 2131755036;

	public static final int abc_prepend_shortcut_label = 2131755037;

	public static final int abc_search_hint = 2131755038;

	public static final int abc_searchview_description_clear = 2131755039;

	public static final int abc_searchview_description_query = 2131755040;

	public static final int abc_searchview_description_search = 2131755041;

	public static final int abc_searchview_description_submit = 2131755042;

	public static final int abc_searchview_description_voice = 2131755043;

	public static final int abc_shareactionprovider_share_with = 2131755044;

	public static final int abc_shareactionprovider_share_with_application = 2131755045;

	public static final int abc_toolbar_collapse_description = 2131755046;

	/**
	 * Numbers 2131755047 to 2131755067 are skipped, so this entry starts at 2131755068, and
	 * search_menu_title then jumps ahead to 2131755112.
	 */
	public static final int expand_button_title = 2131755068;

	public static final int search_menu_title = 2131755112;

	public static final int status_bar_notification_info_overflow = 2131755127;

	/**
	 * This entry holds 2131755128 and the next holds 2131755130, which leaves 2131755129
	 * unassigned in this class.
	 */
	public static final int summary_collapsed_preference_list = 2131755128;

	public static final int v7_preference_off = 2131755130;

	/**
	 * Alphabetical order puts v7_preference_off before v7_preference_on because "f" sorts before
	 * "n", and their values, 2131755130 and 2131755131, follow that same order.
	 */
	public static final int v7_preference_on = 2131755131;
}
