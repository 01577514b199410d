/*
 * Defines 576 named int identifiers as static fields of one class, with no methods and no state
 * that changes after class initialization. 554 fields are compile-time constants set in their
 * declarations; the other 22 are blank finals assigned once in the static block at the end.
 * Together the values run from 2131230794 to 2131231369 (2131231369 − 2131230794 + 1 = 576) with
 * no value used twice. The static-block values fill exactly the gaps left in the run of declared
 * constants. Callers see the two kinds differently: declared constants are copied into a calling
 * class when it compiles, while the static-block fields are read at run time.
 */
package app.resources2;

/**
 * Final, so no subclass can add or shadow fields. No constructor is declared, so the implicit
 * public one remains, but an instance would carry nothing because every field is static.
 */
public final class DrawableIds {
    /**
     * A static final field with a literal initializer is a constant variable. A class that reads
     * it gets 2131230794 written into its own bytecode at compile time, so changing the number
     * here does not reach that class until it is recompiled too. Reading it does not trigger
     * initialization of this class. It may also serve as a switch case label or an annotation
     * element value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230794;
    /**
     * Values rise by one per field in declaration order: 2131230794 above, 2131230795 here. Where
     * two neighbouring declarations differ by more than one, the skipped numbers belong to fields
     * assigned in the static block.
     */
    public static final int abc_action_bar_item_background_material = 2131230795;
    public static final int abc_btn_borderless_material = 2131230796;
    public static final int abc_btn_check_material = 2131230797;
    public static final int abc_btn_check_material_anim = 2131230798;
    /**
     * Numeric suffixes such as _000 and _015 are only part of the name. They affect placement only
     * through sort order, and this pair still takes consecutive values 2131230799 and 2131230800.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230799;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230800;
    public static final int abc_btn_colored_material = 2131230801;
    public static final int abc_btn_default_mtrl_shape = 2131230802;
    public static final int abc_btn_radio_material = 2131230803;
    public static final int abc_btn_radio_material_anim = 2131230804;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230805;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230806;
    /**
     * The _00001 and _00012 names sort before abc_cab_ ('b' of btn before 'c' of cab), so they
     * take 2131230807 and 2131230808 just ahead of abc_cab_background_internal_bg at 2131230809.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230807;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230808;
    public static final int abc_cab_background_internal_bg = 2131230809;
    public static final int abc_cab_background_top_material = 2131230810;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230811;
    public static final int abc_control_background_material = 2131230812;
    public static final int abc_dialog_material_background = 2131230813;
    public static final int abc_edit_text_material = 2131230814;
    public static final int abc_ic_ab_back_material = 2131230815;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230816;
    public static final int abc_ic_clear_material = 2131230817;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230818;
    public static final int abc_ic_go_search_api_material = 2131230819;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230820;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230821;
    public static final int abc_ic_menu_overflow_material = 2131230822;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230823;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230824;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230825;
    public static final int abc_ic_search_api_material = 2131230826;
    public static final int abc_ic_voice_search_api_material = 2131230827;
    public static final int abc_item_background_holo_dark = 2131230828;
    public static final int abc_item_background_holo_light = 2131230829;
    public static final int abc_list_divider_material = 2131230830;
    public static final int abc_list_divider_mtrl_alpha = 2131230831;
    public static final int abc_list_focused_holo = 2131230832;
    public static final int abc_list_longpressed_holo = 2131230833;
    public static final int abc_list_pressed_holo_dark = 2131230834;
    public static final int abc_list_pressed_holo_light = 2131230835;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230836;
    public static final int abc_list_selector_background_transition_holo_light = 2131230837;
    public static final int abc_list_selector_disabled_holo_dark = 2131230838;
    public static final int abc_list_selector_disabled_holo_light = 2131230839;
    public static final int abc_list_selector_holo_dark = 2131230840;
    public static final int abc_list_selector_holo_light = 2131230841;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230842;
    public static final int abc_popup_background_mtrl_mult = 2131230843;
    public static final int abc_ratingbar_indicator_material = 2131230844;
    public static final int abc_ratingbar_material = 2131230845;
    public static final int abc_ratingbar_small_material = 2131230846;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230847;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230848;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230849;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230850;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230851;
    public static final int abc_seekbar_thumb_material = 2131230852;
    public static final int abc_seekbar_tick_mark_material = 2131230853;
    public static final int abc_seekbar_track_material = 2131230854;
    public static final int abc_spinner_mtrl_am_alpha = 2131230855;
    public static final int abc_spinner_textfield_background_material = 2131230856;
    public static final int abc_star_black_48dp = 2131230857;
    public static final int abc_star_half_black_48dp = 2131230858;
    public static final int abc_switch_thumb_material = 2131230859;
    public static final int abc_switch_track_mtrl_alpha = 2131230860;
    public static final int abc_tab_indicator_material = 2131230861;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230862;
    public static final int abc_text_cursor_material = 2131230863;
    public static final int abc_text_select_handle_left_mtrl = 2131230864;
    public static final int abc_text_select_handle_middle_mtrl = 2131230865;
    public static final int abc_text_select_handle_right_mtrl = 2131230866;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230867;
    public static final int abc_textfield_default_mtrl_alpha = 2131230868;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230869;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230870;
    public static final int abc_textfield_search_material = 2131230871;
    /**
     * Last of the abc_ prefix. That prefix holds 79 fields, 2131230794 through 2131230872
     * (2131230872 − 2131230794 + 1 = 79), so about_arrow below continues at 2131230873.
     */
    public static final int abc_vector_test = 2131230872;
    public static final int about_arrow = 2131230873;
    public static final int about_us_fb = 2131230874;
    public static final int about_us_insta = 2131230875;
    public static final int about_us_logo = 2131230876;
    public static final int about_us_twitter = 2131230877;
    /**
     * The two admob_ fields take 2131230878 and 2131230879, directly after about_us_twitter at
     * 2131230877.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230878;
    public static final int admob_close_button_white_circle_black_cross = 2131230879;
    /**
     * Opens the al_exo_ prefix. It holds 44 fields, 2131230880 through 2131230923, grouped as
     * controls_, notification_ and styled_controls_ in that order because those sub-names sort
     * that way.
     */
    public static final int al_exo_controls_fastforward = 2131230880;
    public static final int al_exo_controls_fullscreen_enter = 2131230881;
    public static final int al_exo_controls_fullscreen_exit = 2131230882;
    public static final int al_exo_controls_next = 2131230883;
    public static final int al_exo_controls_pause = 2131230884;
    public static final int al_exo_controls_play = 2131230885;
    public static final int al_exo_controls_previous = 2131230886;
    public static final int al_exo_controls_repeat_all = 2131230887;
    public static final int al_exo_controls_repeat_off = 2131230888;
    public static final int al_exo_controls_repeat_one = 2131230889;
    public static final int al_exo_controls_rewind = 2131230890;
    public static final int al_exo_controls_shuffle_off = 2131230891;
    public static final int al_exo_controls_shuffle_on = 2131230892;
    public static final int al_exo_controls_vr = 2131230893;
    /**
     * The notification_ sub-run spans 2131230894 to 2131230901, eight fields, between the
     * controls_ run ending at 2131230893 and the styled_controls_ run.
     */
    public static final int al_exo_notification_fastforward = 2131230894;
    public static final int al_exo_notification_next = 2131230895;
    public static final int al_exo_notification_pause = 2131230896;
    public static final int al_exo_notification_play = 2131230897;
    public static final int al_exo_notification_previous = 2131230898;
    public static final int al_exo_notification_rewind = 2131230899;
    public static final int al_exo_notification_small_icon = 2131230900;
    public static final int al_exo_notification_stop = 2131230901;
    /**
     * The styled_controls_ sub-run spans 2131230902 to 2131230923, 22 fields, and closes the
     * al_exo_ prefix.
     */
    public static final int al_exo_styled_controls_audiotrack = 2131230902;
    public static final int al_exo_styled_controls_check = 2131230903;
    public static final int al_exo_styled_controls_fastforward = 2131230904;
    public static final int al_exo_styled_controls_fullscreen_enter = 2131230905;
    public static final int al_exo_styled_controls_fullscreen_exit = 2131230906;
    public static final int al_exo_styled_controls_next = 2131230907;
    public static final int al_exo_styled_controls_overflow_hide = 2131230908;
    public static final int al_exo_styled_controls_overflow_show = 2131230909;
    public static final int al_exo_styled_controls_pause = 2131230910;
    public static final int al_exo_styled_controls_play = 2131230911;
    public static final int al_exo_styled_controls_previous = 2131230912;
    public static final int al_exo_styled_controls_repeat_all = 2131230913;
    public static final int al_exo_styled_controls_repeat_off = 2131230914;
    public static final int al_exo_styled_controls_repeat_one = 2131230915;
    public static final int al_exo_styled_controls_rewind = 2131230916;
    public static final int al_exo_styled_controls_settings = 2131230917;
    public static final int al_exo_styled_controls_shuffle_off = 2131230918;
    public static final int al_exo_styled_controls_shuffle_on = 2131230919;
    public static final int al_exo_styled_controls_speed = 2131230920;
    public static final int al_exo_styled_controls_subtitle_off = 2131230921;
    public static final int al_exo_styled_controls_subtitle_on = 2131230922;
    public static final int al_exo_styled_controls_vr = 2131230923;
    /**
     * apk_toolbar_bg sorts after al_exo_ and before apnxt_ because 'k' precedes 'n', which is why
     * it sits alone at 2131230924 between those two groups.
     */
    public static final int apk_toolbar_bg = 2131230924;
    /**
     * Opens the apnxt_ prefix: 33 fields from 2131230925 to 2131230957, contiguous with no gaps.
     */
    public static final int apnxt_adchoices = 2131230925;
    public static final int apnxt_ads_empty_star = 2131230926;
    public static final int apnxt_ads_full_star = 2131230927;
    public static final int apnxt_ads_i_icon = 2131230928;
    public static final int apnxt_ads_mute = 2131230929;
    public static final int apnxt_ads_rating_bar = 2131230930;
    public static final int apnxt_ads_unmute = 2131230931;
    public static final int apnxt_banner_empty_star = 2131230932;
    public static final int apnxt_banner_full_star = 2131230933;
    public static final int apnxt_banner_i_icon = 2131230934;
    public static final int apnxt_banner_mute = 2131230935;
    public static final int apnxt_banner_pause = 2131230936;
    public static final int apnxt_banner_play = 2131230937;
    public static final int apnxt_banner_rating_bar = 2131230938;
    public static final int apnxt_banner_unmute = 2131230939;
    public static final int apnxt_big_play_button = 2131230940;
    public static final int apnxt_green_round_rect = 2131230941;
    public static final int apnxt_green_round_rect_banner = 2131230942;
    public static final int apnxt_loader = 2131230943;
    public static final int apnxt_na_i_icon_dark = 2131230944;
    public static final int apnxt_na_i_icon_light = 2131230945;
    public static final int apnxt_na_mute = 2131230946;
    public static final int apnxt_na_pause = 2131230947;
    public static final int apnxt_na_play = 2131230948;
    public static final int apnxt_na_unmute = 2131230949;
    public static final int apnxt_play_button = 2131230950;
    public static final int apnxt_progressbar = 2131230951;
    public static final int apnxt_small_play_button = 2131230952;
    public static final int apnxt_streaming_loader = 2131230953;
    public static final int apnxt_v = 2131230954;
    public static final int apnxt_white_rect = 2131230955;
    public static final int apnxt_white_round_rect = 2131230956;
    public static final int apnxt_x_icon = 2131230957;
    /**
     * app_icon precedes every applovin_ name because the underscore (code 95) sorts before 'l'
     * (code 108). It therefore takes 2131230958, one below the first applovin_ value.
     */
    public static final int app_icon = 2131230958;
    /**
     * Opens the applovin_ prefix: 91 fields from 2131230959 through 2131231049, the largest
     * contiguous group under one prefix here.
     */
    public static final int applovin_card_learn_more = 2131230959;
    public static final int applovin_card_replay = 2131230960;
    public static final int applovin_consent_flow_gdpr_flow_switch_thumb = 2131230961;
    public static final int applovin_consent_flow_gdpr_flow_switch_track = 2131230962;
    public static final int applovin_consent_flow_gdpr_positive_button_background = 2131230963;
    public static final int applovin_consent_flow_gdpr_rounded_background = 2131230964;
    public static final int applovin_creative_debugger_report_ad_rounded_button = 2131230965;
    public static final int applovin_exo_edit_mode_logo = 2131230966;
    public static final int applovin_exo_ic_audiotrack = 2131230967;
    public static final int applovin_exo_ic_check = 2131230968;
    public static final int applovin_exo_ic_chevron_left = 2131230969;
    public static final int applovin_exo_ic_chevron_right = 2131230970;
    public static final int applovin_exo_ic_default_album_image = 2131230971;
    public static final int applovin_exo_ic_forward = 2131230972;
    public static final int applovin_exo_ic_fullscreen_enter = 2131230973;
    public static final int applovin_exo_ic_fullscreen_exit = 2131230974;
    public static final int applovin_exo_ic_pause_circle_filled = 2131230975;
    public static final int applovin_exo_ic_play_circle_filled = 2131230976;
    public static final int applovin_exo_ic_rewind = 2131230977;
    public static final int applovin_exo_ic_settings = 2131230978;
    public static final int applovin_exo_ic_skip_next = 2131230979;
    public static final int applovin_exo_ic_skip_previous = 2131230980;
    public static final int applovin_exo_ic_speed = 2131230981;
    public static final int applovin_exo_ic_subtitle_off = 2131230982;
    public static final int applovin_exo_ic_subtitle_on = 2131230983;
    public static final int applovin_exo_icon_circular_play = 2131230984;
    public static final int applovin_exo_icon_fastforward = 2131230985;
    public static final int applovin_exo_icon_fullscreen_enter = 2131230986;
    public static final int applovin_exo_icon_fullscreen_exit = 2131230987;
    public static final int applovin_exo_icon_next = 2131230988;
    public static final int applovin_exo_icon_pause = 2131230989;
    public static final int applovin_exo_icon_play = 2131230990;
    public static final int applovin_exo_icon_previous = 2131230991;
    public static final int applovin_exo_icon_repeat_all = 2131230992;
    public static final int applovin_exo_icon_repeat_off = 2131230993;
    public static final int applovin_exo_icon_repeat_one = 2131230994;
    public static final int applovin_exo_icon_rewind = 2131230995;
    public static final int applovin_exo_icon_shuffle_off = 2131230996;
    public static final int applovin_exo_icon_shuffle_on = 2131230997;
    public static final int applovin_exo_icon_stop = 2131230998;
    public static final int applovin_exo_icon_vr = 2131230999;
    /**
     * The value passing from 2131230999 to 2131231000 is only an ordinary increment. The numbers
     * are plain ints, and nothing depends on their decimal digits.
     */
    public static final int applovin_exo_rounded_rectangle = 2131231000;
    public static final int applovin_ic_baseline_add_circle_outline = 2131231001;
    public static final int applovin_ic_check_mark_bordered = 2131231002;
    public static final int applovin_ic_check_mark_borderless = 2131231003;
    public static final int applovin_ic_disclosure_arrow = 2131231004;
    /**
     * The mediation sub-run covers 2131231005 through 2131231034, 30 consecutive fields sorted by
     * the text after the common part of the name.
     */
    public static final int applovin_ic_mediation_adcolony = 2131231005;
    public static final int applovin_ic_mediation_admob = 2131231006;
    public static final int applovin_ic_mediation_amazon_marketplace = 2131231007;
    public static final int applovin_ic_mediation_applovin = 2131231008;
    public static final int applovin_ic_mediation_bidmachine = 2131231009;
    public static final int applovin_ic_mediation_chartboost = 2131231010;
    public static final int applovin_ic_mediation_criteo = 2131231011;
    public static final int applovin_ic_mediation_facebook = 2131231012;
    public static final int applovin_ic_mediation_fyber = 2131231013;
    public static final int applovin_ic_mediation_google_ad_manager = 2131231014;
    public static final int applovin_ic_mediation_hyprmx = 2131231015;
    public static final int applovin_ic_mediation_inmobi = 2131231016;
    public static final int applovin_ic_mediation_ironsource = 2131231017;
    public static final int applovin_ic_mediation_line = 2131231018;
    public static final int applovin_ic_mediation_maio = 2131231019;
    public static final int applovin_ic_mediation_mintegral = 2131231020;
    public static final int applovin_ic_mediation_mobilefuse = 2131231021;
    public static final int applovin_ic_mediation_mytarget = 2131231022;
    public static final int applovin_ic_mediation_nend = 2131231023;
    public static final int applovin_ic_mediation_ogury_presage = 2131231024;
    public static final int applovin_ic_mediation_pangle = 2131231025;
    public static final int applovin_ic_mediation_placeholder = 2131231026;
    public static final int applovin_ic_mediation_smaato = 2131231027;
    public static final int applovin_ic_mediation_tapjoy = 2131231028;
    public static final int applovin_ic_mediation_tiktok = 2131231029;
    public static final int applovin_ic_mediation_unity = 2131231030;
    public static final int applovin_ic_mediation_verizon = 2131231031;
    public static final int applovin_ic_mediation_verve = 2131231032;
    public static final int applovin_ic_mediation_vungle = 2131231033;
    public static final int applovin_ic_mediation_yandex = 2131231034;
    public static final int applovin_ic_mute_to_unmute = 2131231035;
    public static final int applovin_ic_pause_icon = 2131231036;
    public static final int applovin_ic_play_icon = 2131231037;
    public static final int applovin_ic_privacy_icon = 2131231038;
    public static final int applovin_ic_privacy_icon_layered_list = 2131231039;
    public static final int applovin_ic_replay_icon = 2131231040;
    public static final int applovin_ic_share = 2131231041;
    public static final int applovin_ic_unmute_to_mute = 2131231042;
    public static final int applovin_ic_warning = 2131231043;
    public static final int applovin_ic_warning_outline = 2131231044;
    public static final int applovin_ic_white_small = 2131231045;
    public static final int applovin_ic_x_mark = 2131231046;
    public static final int applovin_rounded_black_background = 2131231047;
    public static final int applovin_rounded_button = 2131231048;
    public static final int applovin_rounded_text_view_border = 2131231049;
    /**
     * Follows the applovin_ block at 2131231050. The declared run then continues unbroken up to
     * banner_border.
     */
    public static final int audio_toolbar_bg = 2131231050;
    public static final int avd_hide_password = 2131231051;
    public static final int avd_show_password = 2131231052;
    public static final int backspace = 2131231053;
    /**
     * After 2131231054 the next declared constant is 2131231056. The skipped 2131231055 is
     * assigned to baseline_arrow_back_24 in the static block, and that name sorts between
     * banner_border and baseline_check_24.
     */
    public static final int banner_border = 2131231054;
    public static final int baseline_check_24 = 2131231056;
    public static final int baseline_star_24 = 2131231057;
    public static final int bg_for_native_small = 2131231058;
    public static final int bg_purchage_ok = 2131231059;
    public static final int bg_rate_us_v2 = 2131231060;
    public static final int bg_remove_ads_v2 = 2131231061;
    public static final int bg_restart_later = 2131231062;
    public static final int bg_restart_now = 2131231063;
    public static final int billing_check = 2131231064;
    public static final int billing_close = 2131231065;
    public static final int billing_detail_bg = 2131231066;
    public static final int blank = 2131231067;
    public static final int blue_radius = 2131231068;
    public static final int blue_unselect_radius = 2131231069;
    public static final int bottom_checkbox_drawable = 2131231070;
    public static final int bottom_checkbox_drawable_new = 2131231071;
    public static final int bottom_sheet_bkg = 2131231072;
    public static final int btn_checkbox_checked_mtrl = 2131231073;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231074;
    public static final int btn_checkbox_unchecked_mtrl = 2131231075;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231076;
    public static final int btn_radio_off_mtrl = 2131231077;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231078;
    public static final int btn_radio_on_mtrl = 2131231079;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231080;
    public static final int button_background = 2131231081;
    public static final int button_clean_duplicate_bg = 2131231082;
    /**
     * Declared at 2131231084 after button_clean_duplicate_bg at 2131231082. The skipped 2131231083
     * is button_round_bg, set in the static block, whose name sorts just before
     * button_round_bg_dark.
     */
    public static final int button_round_bg_dark = 2131231084;
    /**
     * Jumps from 2131231084 to 2131231086. The skipped 2131231085 is button_round_selected_bg from
     * the static block, which sorts between button_round_bg_dark and button_v2_password.
     */
    public static final int button_v2_password = 2131231086;
    public static final int cal_circle = 2131231087;
    public static final int calculator_round_bg = 2131231088;
    public static final int card_bg = 2131231089;
    public static final int card_bg_stroke = 2131231090;
    public static final int card_more_button_bg = 2131231091;
    public static final int checkbox_drawable = 2131231092;
    public static final int chekit = 2131231093;
    public static final int circle = 2131231094;
    public static final int circle_white = 2131231095;
    public static final int circle_white_border = 2131231096;
    public static final int circle_white_checked = 2131231097;
    public static final int circuler_bottom_bg_new = 2131231098;
    public static final int color_background = 2131231099;
    public static final int common_full_open_on_phone = 2131231100;
    /**
     * Opens an 18-field run from 2131231101 to 2131231118: nine icon variants, then nine text
     * variants.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231101;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231102;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231103;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231104;
    public static final int common_google_signin_btn_icon_disabled = 2131231105;
    public static final int common_google_signin_btn_icon_light = 2131231106;
    public static final int common_google_signin_btn_icon_light_focused = 2131231107;
    public static final int common_google_signin_btn_icon_light_normal = 2131231108;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231109;
    public static final int common_google_signin_btn_text_dark = 2131231110;
    public static final int common_google_signin_btn_text_dark_focused = 2131231111;
    public static final int common_google_signin_btn_text_dark_normal = 2131231112;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231113;
    public static final int common_google_signin_btn_text_disabled = 2131231114;
    public static final int common_google_signin_btn_text_light = 2131231115;
    public static final int common_google_signin_btn_text_light_focused = 2131231116;
    public static final int common_google_signin_btn_text_light_normal = 2131231117;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231118;
    public static final int corner_color_new = 2131231119;
    public static final int cross = 2131231120;
    public static final int custom_progress_bg = 2131231121;
    public static final int dailog_bg = 2131231122;
    public static final int dash_card_bg = 2131231123;
    public static final int delete_bg = 2131231124;
    public static final int design_fab_background = 2131231125;
    public static final int design_ic_visibility = 2131231126;
    public static final int design_ic_visibility_off = 2131231127;
    public static final int design_password_eye = 2131231128;
    public static final int design_snackbar_background = 2131231129;
    public static final int divider_gradient = 2131231130;
    public static final int doc_toolbar_bg = 2131231131;
    public static final int draughtboard = 2131231132;
    public static final int duplicate_clean_confirm_dp = 2131231133;
    public static final int duplicate_delete_bg = 2131231134;
    public static final int edit_text_bg = 2131231135;
    public static final int exit_bg_type2 = 2131231136;
    public static final int exit_btn_bg = 2131231137;
    public static final int exit_btn_bg_type2 = 2131231138;
    public static final int file_hidden_bg = 2131231139;
    /**
     * Declared at 2131231141 after file_hidden_bg at 2131231139. The skipped 2131231140 is
     * fmanager_ic_launcher_file from the static block, since "fm" sorts between "fi" and "fo".
     */
    public static final int forgot_password_icon = 2131231141;
    public static final int googleg_disabled_color_18 = 2131231142;
    public static final int googleg_standard_color_18 = 2131231143;
    public static final int ic_about_us = 2131231144;
    public static final int ic_ad_icon = 2131231145;
    public static final int ic_arabic_icon = 2131231146;
    public static final int ic_arrow = 2131231147;
    public static final int ic_arrow_down_24dp = 2131231148;
    /**
     * ic_arrow_down_24dp holds 2131231148 and this one 2131231150. The 2131231149 between them is
     * ic_arrow_icon, assigned in the static block.
     */
    public static final int ic_arrow_pointing = 2131231150;
    public static final int ic_audio_preview_icon = 2131231151;
    public static final int ic_back_arrow = 2131231152;
    public static final int ic_baseline_close_24_new = 2131231153;
    public static final int ic_bottom_img = 2131231154;
    public static final int ic_bottom_unchecked = 2131231155;
    public static final int ic_bottom_unchecked_black = 2131231156;
    public static final int ic_card_ad_icon = 2131231157;
    public static final int ic_card_more_icon = 2131231158;
    public static final int ic_checked = 2131231159;
    public static final int ic_checked_black = 2131231160;
    public static final int ic_clock_black_24dp = 2131231161;
    public static final int ic_cross_icon = 2131231162;
    public static final int ic_dash_apk_icon = 2131231163;
    public static final int ic_dash_audio_icon = 2131231164;
    public static final int ic_dash_doc_icon = 2131231165;
    public static final int ic_dash_more_app = 2131231166;
    public static final int ic_dash_photos_icon = 2131231167;
    public static final int ic_dash_rate_app = 2131231168;
    public static final int ic_dash_video_icon = 2131231169;
    public static final int ic_default_audio_icon = 2131231170;
    public static final int ic_default_exit_image = 2131231171;
    public static final int ic_delete = 2131231172;
    public static final int ic_dutch_icon = 2131231173;
    public static final int ic_english_icon = 2131231174;
    /**
     * Skips 2131231175, which is ic_excel_icon in the static block. "exc" sorts before "exi", so
     * that name falls between ic_english_icon at 2131231174 and this field at 2131231176.
     */
    public static final int ic_exit_app_list_default = 2131231176;
    public static final int ic_exit_background = 2131231177;
    public static final int ic_finger_scan_icon = 2131231178;
    public static final int ic_fingerprint_icon = 2131231179;
    public static final int ic_french_icon = 2131231180;
    public static final int ic_german_icon = 2131231181;
    public static final int ic_hide_icon = 2131231182;
    public static final int ic_hindi_icon = 2131231183;
    public static final int ic_image_icon = 2131231184;
    public static final int ic_inapp_back_arrow = 2131231185;
    public static final int ic_inapp_checkbox_new = 2131231186;
    public static final int ic_info_icon = 2131231187;
    public static final int ic_italian_icon = 2131231188;
    public static final int ic_junk_cleaner_per = 2131231189;
    public static final int ic_key_icon = 2131231190;
    public static final int ic_keyboard_black_24dp = 2131231191;
    public static final int ic_keypad_cross = 2131231192;
    public static final int ic_lang_icon = 2131231193;
    public static final int ic_launcher_background = 2131231194;
    public static final int ic_lock_icon = 2131231195;
    /**
     * Jumps two values, from ic_lock_icon at 2131231195 to 2131231198. The two numbers between are
     * ic_loop at 2131231196 and ic_loop_selected at 2131231197, both assigned in the static block.
     */
    public static final int ic_m3_chip_check = 2131231198;
    public static final int ic_m3_chip_checked_circle = 2131231199;
    public static final int ic_m3_chip_close = 2131231200;
    public static final int ic_mask_group__1_ = 2131231201;
    public static final int ic_menu_camera = 2131231202;
    public static final int ic_menu_gallery = 2131231203;
    public static final int ic_menu_icon = 2131231204;
    public static final int ic_menu_manage = 2131231205;
    public static final int ic_menu_send = 2131231206;
    public static final int ic_menu_share = 2131231207;
    public static final int ic_menu_slideshow = 2131231208;
    public static final int ic_mtrl_checked_circle = 2131231209;
    public static final int ic_mtrl_chip_checked_black = 2131231210;
    public static final int ic_mtrl_chip_checked_circle = 2131231211;
    public static final int ic_mtrl_chip_close_circle = 2131231212;
    public static final int ic_nav_change_lang = 2131231213;
    public static final int ic_nav_feedback = 2131231214;
    public static final int ic_nav_icon = 2131231215;
    public static final int ic_nav_more_apps = 2131231216;
    public static final int ic_nav_moreapp = 2131231217;
    public static final int ic_nav_privacypolicy = 2131231218;
    public static final int ic_nav_rateapp = 2131231219;
    public static final int ic_nav_removead = 2131231220;
    public static final int ic_nav_setting = 2131231221;
    public static final int ic_nav_share = 2131231222;
    public static final int ic_nav_termsservice = 2131231223;
    public static final int ic_next = 2131231224;
    /**
     * After ic_next at 2131231224, this field takes 2131231227. The skipped 2131231225 and
     * 2131231226 belong to ic_no_apk_icon and ic_no_audio_icon in the static block.
     */
    public static final int ic_no_doc_icon = 2131231227;
    public static final int ic_no_duplicate_photo = 2131231228;
    /**
     * The widest gap among the declared constants: ic_no_duplicate_photo holds 2131231228 and this
     * field 2131231232. The three values between go to ic_no_image_icon, ic_no_video_icon and
     * ic_other_doc_icon in the static block.
     */
    public static final int ic_pattern_icon = 2131231232;
    /**
     * Sits between static-block values on both sides. 2131231233 and 2131231234 are ic_pause and
     * ic_pdf_icon, and 2131231236 is ic_play, so only 2131231235 here is declared directly.
     */
    public static final int ic_photo_vertical_line = 2131231235;
    public static final int ic_play_videothumbnail = 2131231237;
    public static final int ic_plus_icon = 2131231238;
    public static final int ic_portuguese_icon = 2131231239;
    public static final int ic_powered_by = 2131231240;
    /**
     * Skips 2131231241, which the static block gives to ic_ppt_icon, sorting between ic_powered_by
     * at 2131231240 and this field at 2131231242.
     */
    public static final int ic_preview_icon = 2131231242;
    public static final int ic_previous = 2131231243;
    public static final int ic_prime_title_icon_new = 2131231244;
    public static final int ic_prompt_cross = 2131231245;
    public static final int ic_seekbaar_thumb = 2131231246;
    public static final int ic_share = 2131231247;
    /**
     * After ic_share at 2131231247 this jumps to 2131231250. ic_shuffle at 2131231248 and
     * ic_shuffle_selected at 2131231249 fill the gap from the static block.
     */
    public static final int ic_spanish_icon = 2131231250;
    public static final int ic_storage_apk_icon = 2131231251;
    public static final int ic_storage_audio_icon = 2131231252;
    public static final int ic_storage_doc_icon = 2131231253;
    public static final int ic_storage_image_icon = 2131231254;
    public static final int ic_storage_video_icon = 2131231255;
    public static final int ic_thai_icon = 2131231256;
    public static final int ic_tick_icon = 2131231257;
    public static final int ic_turkish_icon = 2131231258;
    public static final int ic_un_hide_icon = 2131231259;
    public static final int ic_unchecked = 2131231260;
    public static final int ic_unhide_icon = 2131231261;
    public static final int ic_video_icon = 2131231262;
    public static final int ic_warning_icon = 2131231263;
    /**
     * ic_word_icon at 2131231264 comes from the static block and sorts before icon_bg because '_'
     * (code 95) precedes 'o' (code 111). That leaves 2131231265 for this field.
     */
    public static final int icon_bg = 2131231265;
    public static final int inapp_bg_rectangle = 2131231266;
    public static final int inapp_button_active_new = 2131231267;
    public static final int inapp_corner_color_unselect = 2131231268;
    public static final int inapp_crown = 2131231269;
    public static final int inapp_des_icon_new = 2131231270;
    public static final int inapp_madel = 2131231271;
    public static final int inapp_more_musics = 2131231272;
    public static final int inapp_remove_ads = 2131231273;
    public static final int inapp_rounded_btn = 2131231274;
    public static final int inapp_tv_remote = 2131231275;
    public static final int inapp_unsub_btn = 2131231276;
    public static final int inapp_video_thumbnail = 2131231277;
    public static final int inv = 2131231278;
    public static final int keypad_btn_bg = 2131231279;
    public static final int keypad_button_selected_bg = 2131231280;
    /**
     * Opens the m3_ prefix, eight fields from 2131231281 to 2131231288. Digits sort before
     * letters, so this group precedes material_.
     */
    public static final int m3_appbar_background = 2131231281;
    public static final int m3_popupmenu_background_overlay = 2131231282;
    public static final int m3_radiobutton_ripple = 2131231283;
    public static final int m3_selection_control_ripple = 2131231284;
    public static final int m3_tabs_background = 2131231285;
    public static final int m3_tabs_line_indicator = 2131231286;
    public static final int m3_tabs_rounded_line_indicator = 2131231287;
    public static final int m3_tabs_transparent_background = 2131231288;
    public static final int material_cursor_drawable = 2131231289;
    public static final int material_ic_calendar_black_24dp = 2131231290;
    public static final int material_ic_clear_black_24dp = 2131231291;
    public static final int material_ic_edit_black_24dp = 2131231292;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231293;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231294;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231295;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231296;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231297;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231298;
    public static final int media_hiding_limit_exhausted_prompt = 2131231299;
    public static final int media_hiding_limited_bg = 2131231300;
    public static final int menu_change_pin = 2131231301;
    public static final int more_card_bg = 2131231302;
    /**
     * Opens the mtrl_ prefix, ten fields from 2131231303 to 2131231312, placed after the media_
     * and menu_ and more_ names as their spelling requires.
     */
    public static final int mtrl_dialog_background = 2131231303;
    public static final int mtrl_dropdown_arrow = 2131231304;
    public static final int mtrl_ic_arrow_drop_down = 2131231305;
    public static final int mtrl_ic_arrow_drop_up = 2131231306;
    public static final int mtrl_ic_cancel = 2131231307;
    public static final int mtrl_ic_error = 2131231308;
    public static final int mtrl_navigation_bar_item_background = 2131231309;
    public static final int mtrl_popupmenu_background = 2131231310;
    public static final int mtrl_popupmenu_background_overlay = 2131231311;
    public static final int mtrl_tabs_default_indicator = 2131231312;
    public static final int native_large_button_color_new = 2131231313;
    public static final int native_med_button_color = 2131231314;
    public static final int native_med_button_color_grid = 2131231315;
    public static final int native_med_button_color_new = 2131231316;
    public static final int native_rect_button_color_new = 2131231317;
    public static final int native_small_button_color = 2131231318;
    public static final int navigation_empty_icon = 2131231319;
    /**
     * Opens eleven notification_ fields, 2131231320 to 2131231330.
     * notify_panel_notification_icon_bg follows at 2131231332 because "notifi" sorts before
     * "notify".
     */
    public static final int notification_action_background = 2131231320;
    public static final int notification_bg = 2131231321;
    public static final int notification_bg_low = 2131231322;
    public static final int notification_bg_low_normal = 2131231323;
    public static final int notification_bg_low_pressed = 2131231324;
    public static final int notification_bg_normal = 2131231325;
    public static final int notification_bg_normal_pressed = 2131231326;
    public static final int notification_icon_background = 2131231327;
    public static final int notification_template_icon_bg = 2131231328;
    public static final int notification_template_icon_low_bg = 2131231329;
    public static final int notification_tile_bg = 2131231330;
    public static final int notification_type1_btn = 2131231331;
    public static final int notify_panel_notification_icon_bg = 2131231332;
    public static final int object = 2131231333;
    public static final int password_selected_text_bg = 2131231334;
    public static final int password_text_bg = 2131231335;
    public static final int photos_toolbar_image = 2131231336;
    /**
     * Skips 2131231337, which the static block assigns to popup_bg. Its name sorts between
     * photos_toolbar_image at 2131231336 and this field at 2131231338.
     */
    public static final int preference_list_divider_material = 2131231338;
    public static final int primimum_bg_color = 2131231339;
    public static final int pro_button_bg = 2131231340;
    public static final int prompt_bg = 2131231341;
    public static final int purchased_plan_bg_new = 2131231342;
    public static final int rate_like = 2131231343;
    public static final int round_button_buttom = 2131231344;
    public static final int round_button_top = 2131231345;
    public static final int rounded_square = 2131231346;
    public static final int selected_radius = 2131231347;
    public static final int selector_change_pin = 2131231348;
    public static final int selector_pass_btn = 2131231349;
    /**
     * Skips 2131231350, taken by sheet_dialog_bg in the static block, which sorts between
     * selector_pass_btn at 2131231349 and splash_bg_icon at 2131231351.
     */
    public static final int splash_bg_icon = 2131231351;
    public static final int splash_btn = 2131231352;
    public static final int splash_switch_select = 2131231353;
    public static final int square = 2131231354;
    public static final int status_app_icon = 2131231355;
    public static final int storage_card_bg = 2131231356;
    public static final int storage_permission = 2131231357;
    public static final int test_custom_background = 2131231358;
    public static final int test_gif = 2131231359;
    public static final int test_level_drawable = 2131231360;
    public static final int text_view_background_new = 2131231361;
    public static final int tooltip_frame_dark = 2131231362;
    public static final int tooltip_frame_light = 2131231363;
    public static final int transparent = 2131231364;
    public static final int unselected_radius = 2131231365;
    public static final int video_toolbar_bg = 2131231366;
    public static final int wahtch_add_button_bg = 2131231367;
    public static final int watch_ad_icon = 2131231368;
    /**
     * Highest value in the class. 2131231369 is well below the int maximum 2147483647, so none of
     * these literals overflows. A field added past this point would continue at 2131231370 only if
     * the same numbering is kept by hand, since nothing here checks for duplicates.
     */
    public static final int white_radius = 2131231369;
    /**
     * A blank final: it has no initializer, so it is not a constant variable even though it is
     * static final. It cannot be a switch case label or annotation value. Each read is a run-time
     * field access, and the first such access from outside triggers initialization of the class.
     * By then the static block has stored 2131231055, so outside readers never see the default 0.
     */
    public static final int baseline_arrow_back_24;
    /**
     * Like every blank final in this group, it must be assigned exactly once in the static block.
     * Without that assignment, or with a second one, compilation fails.
     */
    public static final int button_round_bg;
    public static final int button_round_selected_bg;
    /**
     * This name sorts among the f names, and its static-block value 2131231140 falls in the gap
     * the declared constants leave between file_hidden_bg and forgot_password_icon.
     */
    public static final int fmanager_ic_launcher_file;
    public static final int ic_arrow_icon;
    public static final int ic_excel_icon;
    /**
     * Paired with ic_loop_selected below. Their static-block values 2131231196 and 2131231197 are
     * consecutive because no declared constant sorts between the two names.
     */
    public static final int ic_loop;
    public static final int ic_loop_selected;
    public static final int ic_no_apk_icon;
    public static final int ic_no_audio_icon;
    public static final int ic_no_image_icon;
    public static final int ic_no_video_icon;
    public static final int ic_other_doc_icon;
    /**
     * Declared here beside the other static-block fields, yet its value 2131231233 falls between
     * ic_pattern_icon and ic_photo_vertical_line in the declared sequence.
     */
    public static final int ic_pause;
    public static final int ic_pdf_icon;
    public static final int ic_play;
    public static final int ic_ppt_icon;
    public static final int ic_shuffle;
    public static final int ic_shuffle_selected;
    public static final int ic_word_icon;
    public static final int popup_bg;
    /**
     * Last blank final. The static block assigns these 22 fields in the same order as they are
     * declared here, which keeps each value easy to match with its field.
     */
    public static final int sheet_dialog_bg;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Fills the gap at 2131231055. The order of assignments inside this block has no effect on
        // the result, because nothing in the block reads any of these fields.
        baseline_arrow_back_24 = 2131231055;
        button_round_bg = 2131231083;
        button_round_selected_bg = 2131231085;
        // 2131231140, the single value missing between file_hidden_bg at 2131231139 and
        // forgot_password_icon at 2131231141.
        fmanager_ic_launcher_file = 2131231140;
        ic_arrow_icon = 2131231149;
        ic_excel_icon = 2131231175;
        // Two consecutive values, 2131231196 and 2131231197, that complete the run between
        // ic_lock_icon at 2131231195 and ic_m3_chip_check at 2131231198.
        ic_loop = 2131231196;
        ic_loop_selected = 2131231197;
        ic_no_apk_icon = 2131231225;
        ic_no_audio_icon = 2131231226;
        // With ic_no_video_icon and ic_other_doc_icon it covers 2131231229 through 2131231231, the
        // three-value gap after ic_no_duplicate_photo.
        ic_no_image_icon = 2131231229;
        ic_no_video_icon = 2131231230;
        ic_other_doc_icon = 2131231231;
        // Together with ic_pdf_icon at 2131231234 and ic_play at 2131231236, this brackets the
        // declared ic_photo_vertical_line at 2131231235, so these blank finals and the declared
        // constants interleave here.
        ic_pause = 2131231233;
        ic_pdf_icon = 2131231234;
        ic_play = 2131231236;
        ic_ppt_icon = 2131231241;
        // 2131231248 and 2131231249 for ic_shuffle and ic_shuffle_selected close the gap between
        // ic_share at 2131231247 and ic_spanish_icon at 2131231250.
        ic_shuffle = 2131231248;
        ic_shuffle_selected = 2131231249;
        ic_word_icon = 2131231264;
        // 2131231337, the value between photos_toolbar_image and preference_list_divider_material
        // in the declared run.
        popup_bg = 2131231337;
        // The last assignment. Once the block completes, all 22 blank finals hold their values and
        // the full range from 2131230794 to 2131231369 is covered, each number exactly once.
        sheet_dialog_bg = 2131231350;
    }
}
