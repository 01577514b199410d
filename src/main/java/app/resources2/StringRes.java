/*
 * Re-exposes string ids from the generated R class under their own names, for code that reads text
 * through app.resources2 instead of R. Each constant is only an id: the text comes from
 * Context.getString or getText at run time, so the device's current language picks the translation
 * shown. The ids can go straight to Toast.makeText or TextView.setText, which take resource ids.
 * Removing a string from the resources breaks compilation here instead of failing at run time.
 */
package app.resources2;

import com.dorvitra.hidemedia.R;

/**
 * String ids, named as in the generated R class.
 */
public final class StringRes {
    /**
     * Fields are in ASCII order of name, with digits and underscores sorting before letters, as in
     * enter_4_digit_pin before enter_answer_for_password_ques.
     */
    public static final int all = R.string.all;
    public static final int answer_minimum_characters = R.string.answer_minimum_characters;
    public static final int change = R.string.change;
    public static final int clean_duplicate = R.string.clean_duplicate;
    public static final int delete_msg_new = R.string.delete_msg_new;
    public static final int deny = R.string.deny;
    public static final int division_by_0 = R.string.division_by_0;
    public static final int docs = R.string.docs;
    public static final int domain_error = R.string.domain_error;
    public static final int dont_ask_permission_header = R.string.dont_ask_permission_header;
    public static final int duplicate_cleaner = R.string.duplicate_cleaner;
    public static final int duplicate_deleting = R.string.duplicate_deleting;
    public static final int enter_4_digit_pin = R.string.enter_4_digit_pin;
    public static final int enter_answer_for_password_ques = R.string.enter_answer_for_password_ques;
    public static final int enter_email_address = R.string.enter_email_address;
    public static final int enter_password_answer = R.string.enter_password_answer;
    public static final int enter_password_question = R.string.enter_password_question;
    public static final int enter_valid_email = R.string.enter_valid_email;
    public static final int excel = R.string.excel;
    public static final int files = R.string.files;
    public static final int find_duplicate = R.string.find_duplicate;
    public static final int grant = R.string.grant;
    public static final int hidden_apks = R.string.hidden_apks;
    public static final int hidden_audios = R.string.hidden_audios;
    public static final int hidden_photos = R.string.hidden_photos;
    public static final int infinity = R.string.infinity;
    public static final int installed = R.string.installed;
    public static final int media_selected = R.string.media_selected;
    public static final int menu_docs = R.string.menu_docs;
    /**
     * The spelling midden_visible has to stay as it is, since the field must name the R string
     * exactly.
     */
    public static final int midden_visible = R.string.midden_visible;
    public static final int must_require_permission = R.string.must_require_permission;
    public static final int not_enter_correct_password = R.string.not_enter_correct_password;
    public static final int not_installed = R.string.not_installed;
    public static final int others = R.string.others;
    public static final int password_recovery = R.string.password_recovery;
    public static final int pdf = R.string.pdf;
    public static final int permission_header = R.string.permission_header;
    public static final int permission_message = R.string.permission_message;
    public static final int please_enable_pin_lock = R.string.please_enable_pin_lock;
    public static final int please_enter_the_pin_again = R.string.please_enter_the_pin_again;
    public static final int please_select_method_to_reset_password = R.string.please_select_method_to_reset_password;
    public static final int ppt = R.string.ppt;
    public static final int require_all_permission = R.string.require_all_permission;
    public static final int require_real_number = R.string.require_real_number;
    public static final int reset_pass_using_email = R.string.reset_pass_using_email;
    public static final int reset_password = R.string.reset_password;
    public static final int reset_password_ques = R.string.reset_password_ques;
    public static final int select_all = R.string.select_all;
    public static final int select_files = R.string.select_files;
    public static final int select_images = R.string.select_images;
    public static final int select_security_quest = R.string.select_security_quest;
    public static final int settings = R.string.settings;
    public static final int share = R.string.share;
    public static final int syntax_error = R.string.syntax_error;
    public static final int unselect_all = R.string.unselect_all;
    public static final int value_too_large = R.string.value_too_large;
    public static final int word = R.string.word;
    public static final int wrong_answer = R.string.wrong_answer;
    public static final int wrong_credential = R.string.wrong_credential;
    /**
     * Resource ids are fixed only within one build, so settings that must survive an update should
     * store a string's name, not these numbers.
     */
    public static final int wrong_old_pin = R.string.wrong_old_pin;
}
