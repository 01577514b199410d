/*
 * Re-exposes layout ids from the generated R class, one constant per layout under the same name,
 * so other code can name layouts through app.resources2 without importing R. Each value is the
 * plain int the resource build assigned and can go wherever a layout id is taken, such as
 * LayoutInflater.inflate or setContentView. Renaming or deleting a layout file removes its R field
 * and breaks compilation here, so entries must be renamed or removed with their files. Not every
 * layout has an entry: PlayerAdapter inflates item_video_player straight from R.
 */
package app.resources2;

import com.dorvitra.hidemedia.R;

/**
 * Layout ids, named as in the generated R class.
 */
public final class LayoutIds {
    /**
     * Fields are in ASCII order of name, so a duplicate or a misplaced entry shows up when the
     * list is read top to bottom.
     */
    public static final int activity_duplicate_images = R.layout.activity_duplicate_images;
    public static final int activity_gallery = R.layout.activity_gallery;
    public static final int activity_set_password_type = R.layout.activity_set_password_type;
    public static final int activity_show_tools = R.layout.activity_show_tools;
    public static final int ad_admob_native_large = R.layout.ad_admob_native_large;
    public static final int ad_admob_native_medium = R.layout.ad_admob_native_medium;
    public static final int ad_applovin_native_medium = R.layout.ad_applovin_native_medium;
    public static final int ad_appnext_native_medium = R.layout.ad_appnext_native_medium;
    public static final int ad_inhouse_web = R.layout.ad_inhouse_web;
    public static final int adapter_purchase_item_grid = R.layout.adapter_purchase_item_grid;
    public static final int adapter_purchase_item_new = R.layout.adapter_purchase_item_new;
    public static final int adinfocampaign = R.layout.adinfocampaign;
    public static final int adprompt = R.layout.adprompt;
    public static final int campaign_all_activity = R.layout.campaign_all_activity;
    public static final int custom_clean_after_prompt = R.layout.custom_clean_after_prompt;
    public static final int custom_dash_more_option = R.layout.custom_dash_more_option;
    public static final int custom_hide_more_option = R.layout.custom_hide_more_option;
    public static final int custom_media_limited_exhausted_prompt = R.layout.custom_media_limited_exhausted_prompt;
    public static final int custom_media_limited_prompt = R.layout.custom_media_limited_prompt;
    /**
     * Spellings such as diloag_showvalue and progress_dialoag_layout have to match the layout file
     * names exactly, since each field reads R by that name.
     */
    public static final int diloag_showvalue = R.layout.diloag_showvalue;
    public static final int duplicate_item_footer = R.layout.duplicate_item_footer;
    public static final int duplicate_item_header = R.layout.duplicate_item_header;
    public static final int duplicate_item_image_left = R.layout.duplicate_item_image_left;
    public static final int email_confirmation_dialog = R.layout.email_confirmation_dialog;
    public static final int fetching_promotional_banner_prompt = R.layout.fetching_promotional_banner_prompt;
    public static final int filehider_image_preview_fragment = R.layout.filehider_image_preview_fragment;
    public static final int filehider_itemview_layout = R.layout.filehider_itemview_layout;
    public static final int filehider_itemview_list_layout = R.layout.filehider_itemview_list_layout;
    public static final int fragment_dashboard = R.layout.fragment_dashboard;
    public static final int fragment_filehidden_prompt = R.layout.fragment_filehidden_prompt;
    public static final int fragment_filehider_storage = R.layout.fragment_filehider_storage;
    public static final int fragment_filehiderapk = R.layout.fragment_filehiderapk;
    public static final int fragment_filehiderimage = R.layout.fragment_filehiderimage;
    public static final int fragment_gallery_doc_picker = R.layout.fragment_gallery_doc_picker;
    public static final int fragment_gallerydocextension = R.layout.fragment_gallerydocextension;
    public static final int fragment_language = R.layout.fragment_language;
    public static final int fragment_password_recovery = R.layout.fragment_password_recovery;
    public static final int fragment_settings = R.layout.fragment_settings;
    public static final int item_audio_view = R.layout.item_audio_view;
    public static final int item_dashboard_list = R.layout.item_dashboard_list;
    public static final int item_gallery = R.layout.item_gallery;
    public static final int language_itemview_layout = R.layout.language_itemview_layout;
    public static final int more_feature_layout = R.layout.more_feature_layout;
    public static final int native_ads_progress_dialog_ads_loader = R.layout.native_ads_progress_dialog_ads_loader;
    public static final int pass_recovered_prompt = R.layout.pass_recovered_prompt;
    public static final int print = R.layout.print;
    public static final int progress_dialoag_layout = R.layout.progress_dialoag_layout;
    public static final int promotional_itemview_list_layout = R.layout.promotional_itemview_list_layout;
    public static final int trans_full_ads_activity = R.layout.trans_full_ads_activity;
    /**
     * Resource ids are fixed only within one build, so anything that must survive an app update
     * should store a layout's name, not these numbers.
     */
    public static final int video_preview_fragment = R.layout.video_preview_fragment;
}
