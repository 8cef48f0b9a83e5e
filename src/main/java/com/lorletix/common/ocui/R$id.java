/*
 * Holds int constants that give names to the resource ids used by this UI package's views, one
 * public static final field per id, so code can refer to an id by name rather than by its number.
 * Fields are listed alphabetically by name rather than by value, which is why the hex values jump
 * back and forth down the list. Each field is a compile-time constant, so Java copies its value
 * into every class that reads it when that class is compiled; a changed number here reaches
 * callers only once they are rebuilt.
 */
package com.lorletix.common.ocui;

/** This file contains "com.lorletix.common.ocui.R" resource id mapping to a constant. */
public class R$id {
  /**
   * Values are not in name order, so a new id goes in by its name and must carry a number that no
   * other field here already uses.
   */
  public static final int app_banner_img = 0x7f090059;
  /**
   * Not the same id as ocui_automation_attachedview_key further down: the two similar names hold
   * different numbers and are not interchangeable.
   */
  public static final int automation_attached_view_key = 0x7f090050;
  /**
   * The card_ ids occupy an unbroken run of consecutive values, from 0x7f09008b for the footer
   * button placeholder to 0x7f090091 for the hover footer placeholder.
   */
  public static final int card_footer_button_placeholder = 0x7f09008b;
  public static final int card_footer_image_placeholder = 0x7f09008c;
  public static final int card_footer_placeholder = 0x7f09008d;
  public static final int card_footer_subtitle = 0x7f09008e;
  public static final int card_footer_title = 0x7f09008f;
  public static final int card_header = 0x7f090090;
  public static final int card_hover_footer_placeholder = 0x7f090091;
  public static final int chat_admin_indicator = 0x7f09009b;
  public static final int chat_follows_indicator = 0x7f09009c;
  /**
   * The three context_menu_ ids are consecutive, 0x7f090084 to 0x7f090086, although they sit after
   * larger values in the list.
   */
  public static final int context_menu_item = 0x7f090084;
  public static final int context_menu_list = 0x7f090085;
  public static final int context_menu_title = 0x7f090086;
  public static final int description = 0x7f0900c2;
  public static final int dismiss_button = 0x7f0900ca;
  public static final int dismiss_cta_icon = 0x7f0900a1;
  public static final int drop_shadow = 0x7f0900ac;
  public static final int dropdown_button = 0x7f0900ad;
  public static final int dropdown_layout = 0x7f0900ae;
  public static final int end_margin_space = 0x7f0900b6;
  public static final int footer_text = 0x7f0900c7;
  public static final int header_text = 0x7f090112;
  public static final int image_barrier = 0x7f0900eb;
  public static final int item_icon = 0x7f090121;
  public static final int item_icon_container = 0x7f090122;
  public static final int item_right_icon = 0x7f090123;
  public static final int item_subtitle = 0x7f090124;
  public static final int item_text_container = 0x7f090125;
  public static final int item_title = 0x7f090126;
  public static final int learn_more_button = 0x7f09014a;
  public static final int list_item_bottom_component_placeholder = 0x7f090152;
  public static final int list_item_buttons_placeholder = 0x7f090153;
  public static final int list_item_extra_info = 0x7f090154;
  public static final int list_item_image_placeholder = 0x7f090155;
  public static final int list_item_more_button = 0x7f090156;
  public static final int list_item_subtitle = 0x7f090157;
  public static final int list_item_title = 0x7f090158;
  /**
   * The oc_dialog_ ids form one consecutive run from 0x7f09015b to 0x7f090177; ocspinner and
   * ocui_progress_bar take the next two values even though their names place them much later in
   * the list.
   */
  public static final int oc_dialog_back_button = 0x7f09015b;
  public static final int oc_dialog_body_text = 0x7f09015c;
  public static final int oc_dialog_button_space = 0x7f09015d;
  public static final int oc_dialog_child_stub = 0x7f09015e;
  public static final int oc_dialog_content = 0x7f09015f;
  public static final int oc_dialog_footer_stub = 0x7f090160;
  public static final int oc_dialog_hero_image = 0x7f090161;
  public static final int oc_dialog_hero_space = 0x7f090162;
  public static final int oc_dialog_list = 0x7f090163;
  public static final int oc_dialog_list_barrier = 0x7f090164;
  public static final int oc_dialog_list_item_body = 0x7f090165;
  public static final int oc_dialog_list_item_indicator = 0x7f090166;
  public static final int oc_dialog_list_item_indicator_container = 0x7f090167;
  public static final int oc_dialog_list_item_media = 0x7f090168;
  public static final int oc_dialog_list_item_title = 0x7f090169;
  public static final int oc_dialog_list_recycler = 0x7f09016a;
  public static final int oc_dialog_list_spinner = 0x7f09016b;
  public static final int oc_dialog_list_title = 0x7f09016c;
  public static final int oc_dialog_primary_button = 0x7f09016d;
  public static final int oc_dialog_scrim = 0x7f09016e;
  public static final int oc_dialog_scroll_view = 0x7f09016f;
  public static final int oc_dialog_secondary_button = 0x7f090170;
  public static final int oc_dialog_spinner = 0x7f090171;
  public static final int oc_dialog_stepped_progress_bar = 0x7f090172;
  public static final int oc_dialog_tertiary_button = 0x7f090173;
  public static final int oc_dialog_timed_button = 0x7f090174;
  public static final int oc_dialog_title = 0x7f090175;
  public static final int oc_dialog_view = 0x7f090176;
  public static final int oc_dialog_view_stub = 0x7f090177;
  /**
   * From here through ocsidesheet_title the values run consecutively from 0x7f0901ca to
   * 0x7f0901de, across the ocempty, ocnotched_slider, ocsidenav and ocsidesheet names.
   */
  public static final int ocempty_cta = 0x7f0901ca;
  public static final int ocnotched_slider_active_indicator = 0x7f0901cb;
  public static final int ocnotched_slider_rating_bar = 0x7f0901cc;
  public static final int ocnotched_slider_toggle = 0x7f0901cd;
  public static final int ocsidenav_badge_text = 0x7f0901ce;
  public static final int ocsidenav_container = 0x7f0901cf;
  public static final int ocsidenav_divider = 0x7f0901d0;
  public static final int ocsidenav_drawer_button = 0x7f0901d1;
  public static final int ocsidenav_grid_button = 0x7f0901d2;
  public static final int ocsidenav_header = 0x7f0901d3;
  public static final int ocsidenav_item_container = 0x7f0901d4;
  public static final int ocsidenav_item_header = 0x7f0901d5;
  public static final int ocsidenav_item_nav_icon = 0x7f0901d6;
  public static final int ocsidenav_item_subtitle = 0x7f0901d7;
  public static final int ocsidenav_item_title = 0x7f0901d8;
  public static final int ocsidenav_recycler_view = 0x7f0901d9;
  public static final int ocsidenav_text_container = 0x7f0901da;
  public static final int ocsidenav_view_scrollable_content = 0x7f0901db;
  public static final int ocsidesheet_container = 0x7f0901dc;
  public static final int ocsidesheet_content = 0x7f0901dd;
  public static final int ocsidesheet_title = 0x7f0901de;
  /**
   * Numerically follows oc_dialog_view_stub rather than its alphabetical neighbours, so a search
   * by value has to look back to the dialog block.
   */
  public static final int ocspinner = 0x7f090178;
  /**
   * The octile_ ids run from 0x7f0901e0 to 0x7f0901e8, and the next value, 0x7f0901e9, belongs to
   * ocui_automation_attachedview_key.
   */
  public static final int octile_active_indicator_view = 0x7f0901e0;
  public static final int octile_button_label = 0x7f0901e1;
  public static final int octile_cta_icon = 0x7f0901e2;
  public static final int octile_cta_text = 0x7f0901e3;
  public static final int octile_main_content_container = 0x7f0901e4;
  public static final int octile_subtitle = 0x7f0901e5;
  public static final int octile_title = 0x7f0901e6;
  public static final int octile_title_icon_image = 0x7f0901e7;
  public static final int octile_title_subtitle_container = 0x7f0901e8;
  public static final int ocui_automation_attachedview_key = 0x7f0901e9;
  public static final int ocui_progress_bar = 0x7f090179;
  public static final int overflow_circle = 0x7f0901ee;
  public static final int percentage_text = 0x7f09018a;
  public static final int placeholder_active = 0x7f090200;
  public static final int primary_cta_button = 0x7f090193;
  public static final int profile = 0x7f09020c;
  public static final int splash_image = 0x7f09025a;
  /**
   * The three tab_view_ ids and the text_barrier and title ids after them hold consecutive values,
   * 0x7f090273 to 0x7f090277.
   */
  public static final int tab_view_badge_text = 0x7f090273;
  public static final int tab_view_icon = 0x7f090274;
  public static final int tab_view_text = 0x7f090275;
  public static final int text_barrier = 0x7f090276;
  public static final int title = 0x7f090277;
  /**
   * The tooltip_ ids are consecutive from 0x7f090279 to 0x7f090283; no field here holds 0x7f090278
   * between title and tooltip_body.
   */
  public static final int tooltip_body = 0x7f090279;
  /**
   * Four caret ids, one for each named direction (down, left, right and up), each with a distinct
   * value.
   */
  public static final int tooltip_caret_down = 0x7f09027a;
  public static final int tooltip_caret_left = 0x7f09027b;
  public static final int tooltip_caret_right = 0x7f09027c;
  public static final int tooltip_caret_up = 0x7f09027d;
  public static final int tooltip_container = 0x7f09027e;
  public static final int tooltip_icon = 0x7f09027f;
  public static final int tooltip_media_image = 0x7f090280;
  public static final int tooltip_shadow = 0x7f090281;
  public static final int tooltip_text = 0x7f090282;
  public static final int tooltip_title = 0x7f090283;
}
