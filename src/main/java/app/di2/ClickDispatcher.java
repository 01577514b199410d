/*
 * Routes clicks from ten different screens through one listener class. Each constructor records
 * the screen object in target and a fixed kind code from 0 to 9, and onClick switches on that code
 * and casts target back to the matching type. Handlers read and write public fields of their
 * screen directly: checkboxes, PIN fields, preference holders, adapters and dialogs. Some handlers
 * only delegate a single call, while others check input or build a dialog. Because kind and target
 * are set together and never change, each instance always runs the same handler.
 */
package app.di2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.galrifen.hidemedia.main.SplashActivity;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;
import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.doc.fragment.FileHiderDocFragment;
import com.dorvitra.hidemedia.duplicatephoto.activity.DPCleanCompletedActivity;
import com.dorvitra.hidemedia.lockscreen.activity.ChangePasswordActivity;
import com.dorvitra.hidemedia.lockscreen.activity.PasswordPageActivity;
import com.dorvitra.hidemedia.lockscreen.activity.ShowFragmentActivity;
import com.dorvitra.hidemedia.lockscreen.helper.FragmentTypes;
import com.dorvitra.hidemedia.main.ui.activities.LanguageActivity;
import com.dorvitra.hidemedia.main.ui.fragments.FileHiddenConfimationFragment;

import engine.app.exitapp.ExitAdsType2Activity;

import java.util.Locale;

import analytics.Analytics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;
import app.ads.config.AdConfig2;
import dialogs.ExitDialog;
import app.listeners.DuplicatePhotoFragment;
import app.listeners.PermissionCallback;
import app.gallery.FileSizeFormatter;
import listeners.BottomSheetMenuListener;
import listeners.PromptOkListener;
import app.hide.MediaUtils;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringRes;
import app.resources2.StyleRes;
import app.prefs.PrefsHelper;
import kotlin.text.StringsKt;

/** Click listener shared by several screens; {@code kind} selects which handler runs. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Handler selector fixed by the constructor that was used; onClick treats any value other than
     * 0 to 8 as the ExitAdsType2Activity case.
     */
    public final int kind;
    /**
     * Screen the handler acts on, kept as Object and cast back in onClick according to kind, so
     * the two fields must always be set as a pair.
     */
    public final Object target;

    public ClickDispatcher(SplashActivity splashActivity) {
        this.kind = 0;
        this.target = splashActivity;
    }

    public ClickDispatcher(MainActivity mainActivity) {
        this.kind = 1;
        this.target = mainActivity;
    }

    public ClickDispatcher(FileHiderDocFragment fileHiderDocFragment) {
        this.kind = 2;
        this.target = fileHiderDocFragment;
    }

    public ClickDispatcher(DPCleanCompletedActivity dpCleanCompletedActivity) {
        this.kind = 3;
        this.target = dpCleanCompletedActivity;
    }

    public ClickDispatcher(DuplicatePhotoFragment duplicatePhotoFragment) {
        this.kind = 4;
        this.target = duplicatePhotoFragment;
    }

    public ClickDispatcher(ChangePasswordActivity changePasswordActivity) {
        this.kind = 5;
        this.target = changePasswordActivity;
    }

    public ClickDispatcher(PasswordPageActivity passwordPageActivity) {
        this.kind = 6;
        this.target = passwordPageActivity;
    }

    public ClickDispatcher(LanguageActivity languageActivity) {
        this.kind = 7;
        this.target = languageActivity;
    }

    public ClickDispatcher(FileHiddenConfimationFragment fileHiddenConfimationFragment) {
        this.kind = 8;
        this.target = fileHiddenConfimationFragment;
    }

    public ClickDispatcher(ExitAdsType2Activity exitAdsType2Activity) {
        this.kind = 9;
        this.target = exitAdsType2Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                CheckBox checkBox = splashActivity.privacyCheckbox;
                // A missing checkbox counts as unchecked, so the user gets the accept-privacy
                // toast and nothing else happens until the box is ticked.
                if (checkBox == null || !checkBox.isChecked()) {
                    Toast.makeText(splashActivity, splashActivity.getString(R.string.accept_privacy_policy), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a first-time launch goes on to the dashboard; if preferences is null or the
                // first-time flag is already cleared, the click does nothing.
                if (splashActivity.preferences != null && splashActivity.preferences.isFirstTime()) {
                    // The flag is cleared and the string copy "false" is committed synchronously
                    // before openDashboard runs, so a later launch no longer counts as the first
                    // one.
                    splashActivity.preferences.setFirstTime(false);
                    splashActivity.preferences.editor.putString("getFirsttimeString", "false");
                    splashActivity.preferences.editor.commit();
                    splashActivity.openDashboard("onInAppWithAdsClick");
                    if (splashActivity.preferences != null) {
                        splashActivity.preferences.setFirstTime(false);
                    }
                    if (splashActivity.preferences != null) {
                        splashActivity.preferences.editor.putString("getFirsttimeString", "false");
                        splashActivity.preferences.editor.commit();
                    }
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // Builds the overflow menu as a fresh dialog on every click, so no state carries
                // over from a menu shown earlier.
                Dialog dialog = new Dialog(mainActivity, StyleRes.BaseTheme);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    // A colour value of 0 is fully transparent, so only the layout's own
                    // background is visible around the menu.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires it to be requested
                // before setContentView is called.
                dialog.requestWindowFeature(1);
                dialog.setContentView(LayoutIds.custom_dash_more_option);
                View findViewById = dialog.findViewById(IdResources.menuaboutus);
                RelativeLayout relativeLayout7 = (RelativeLayout) findViewById;
                View findViewById2 = dialog.findViewById(IdResources.menuFeedBack);
                RelativeLayout relativeLayout6 = (RelativeLayout) findViewById2;
                View findViewById3 = dialog.findViewById(IdResources.menuMoreApps);
                RelativeLayout relativeLayout5 = (RelativeLayout) findViewById3;
                View findViewById4 = dialog.findViewById(IdResources.menuShare);
                RelativeLayout relativeLayout4 = (RelativeLayout) findViewById4;
                View findViewById5 = dialog.findViewById(IdResources.menuRateUs);
                RelativeLayout relativeLayout3 = (RelativeLayout) findViewById5;
                View findViewById6 = dialog.findViewById(IdResources.menuRemoveads);
                RelativeLayout relativeLayout2 = (RelativeLayout) findViewById6;
                View findViewById7 = dialog.findViewById(IdResources.menuChangeLang);
                RelativeLayout relativeLayout = (RelativeLayout) findViewById7;
                View findViewById8 = dialog.findViewById(IdResources.menuChangePin);
                RelativeLayout relativeLayout8 = (RelativeLayout) findViewById8;
                // The remove-ads row is shown only when ADS_VISIBLE_FLAG is exactly "1" and hidden
                // for any other value, such as "0". If reading or comparing the flag throws, the
                // row is shown anyway.
                try {
                    if (AdConfig2.ADS_VISIBLE_FLAG.equals("1")) {
                        relativeLayout2.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayout2.setVisibility(View.GONE);
                    }
                } catch (Exception unused) {
                    relativeLayout2.setVisibility(View.VISIBLE);
                }
                // The change-PIN and change-language rows use PromptOkListener with codes 0 and 1,
                // and the other six rows use BottomSheetMenuListener with codes 5 to 10. Each
                // listener also receives the dialog it was opened from.
                relativeLayout8.setOnClickListener(new PromptOkListener(mainActivity,dialog,0));
                relativeLayout.setOnClickListener(new PromptOkListener(mainActivity,dialog,1));
                relativeLayout2.setOnClickListener(new BottomSheetMenuListener(mainActivity,dialog,5));
                relativeLayout3.setOnClickListener(new BottomSheetMenuListener(mainActivity,dialog,6));
                relativeLayout4.setOnClickListener(new BottomSheetMenuListener(mainActivity,dialog,7));
                relativeLayout5.setOnClickListener(new BottomSheetMenuListener(mainActivity,dialog,8));
                relativeLayout6.setOnClickListener(new BottomSheetMenuListener(mainActivity,dialog,9));
                relativeLayout7.setOnClickListener(new BottomSheetMenuListener(mainActivity,dialog,10));
                dialog.show();
                return;
            case 2:
                FileHiderDocFragment fileHiderDocFragment = (FileHiderDocFragment) this.target;
                // The back control is handed straight to the fragment, which owns its back
                // behaviour.
                fileHiderDocFragment.handleBackClick();
                return;
            case 3:
                DPCleanCompletedActivity dPCleanCompletedActivity = (DPCleanCompletedActivity) this.target;
                // Sends the refresh request as a local broadcast under the activity's
                // refreshAction, with extraTarget under "refreshFragmentData", before finishing.
                // Finishing first would close the screen before the request went out.
                Intent intent = new Intent(dPCleanCompletedActivity.refreshAction);
                intent.putExtra("refreshFragmentData", dPCleanCompletedActivity.extraTarget);
                LocalBroadcastManager.getInstance(dPCleanCompletedActivity).sendBroadcast(intent);
                dPCleanCompletedActivity.finish();
                return;
            case 4:
                DuplicatePhotoFragment duplicatePhotoFragment = (DuplicatePhotoFragment) this.target;
                // The delete tap is logged to analytics before any check, so it is counted even
                // when nothing is selected.
                Analytics.logEvent(duplicatePhotoFragment.context, "FIREBASE_DUPLICATE_PHOTO_DELETE_BTN");
                try {
                    String obj = FileSizeFormatter.formatSize(duplicatePhotoFragment.adapter.selectedSize).toString();
                    int i9 = duplicatePhotoFragment.adapter.selectedCount;
                    // With at least one selected item, the count is formatted into delete_msg_new,
                    // for example 3 for three photos, and a confirm dialog is shown with a
                    // PermissionCallback bound to this fragment. With zero selected, a
                    // select_images toast appears instead.
                    if (i9 > 0) {
                        FragmentActivity requireActivity = duplicatePhotoFragment.requireActivity();
                        String format = String.format(duplicatePhotoFragment.getString(StringRes.delete_msg_new), Integer.valueOf(i9));
                        duplicatePhotoFragment.showConfirmDialog(requireActivity, format, new PermissionCallback(duplicatePhotoFragment));
                        return;
                    }
                    Context context = duplicatePhotoFragment.context;
                    String string = duplicatePhotoFragment.getString(StringRes.select_images);
                    Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 5:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.target;
                TextView textView = changePasswordActivity.changeButton;
                // Validation runs only while changeButton is selected; otherwise the "please enter
                // password" toast below is shown.
                if (textView != null && textView.isSelected()) {
                    EditText editText = changePasswordActivity.oldPinField;
                    Editable oldPinText = editText != null ? editText.getText() : null;
                    // Compares the old-PIN text with savedPassword case-sensitively, where two
                    // nulls count as equal. On a mismatch, wrong_old_pin goes into
                    // wrongPasswordText if that view exists, and the handler stops.
                    if (!StringsKt.equals(oldPinText != null ? oldPinText.toString() : null, changePasswordActivity.savedPassword, false)) {
                        TextView textView2 = changePasswordActivity.wrongPasswordText;
                        if (textView2 != null) {
                            textView2.setText(changePasswordActivity.getResources().getString(StringRes.wrong_old_pin));
                            return;
                        }
                        return;
                    }
                    EditText editText2 = changePasswordActivity.newPinField;
                    Editable newPinText;
                    Integer num;
                    if (editText2 == null || (newPinText = editText2.getText()) == null) {
                        num = null;
                    } else {
                        num = Integer.valueOf(newPinText.length());
                    }
                    int intValue = num.intValue();
                    // Rejects new PINs of 1 to 3 characters: a length of 3 shows
                    // enter_4_digit_pin, while lengths of 4 or more, and 0, pass on to the
                    // confirmation check.
                    if (1 <= intValue && intValue < 4) {
                        TextView textView3 = changePasswordActivity.wrongPasswordText;
                        if (textView3 != null) {
                            textView3.setText(changePasswordActivity.getResources().getString(StringRes.enter_4_digit_pin));
                            return;
                        }
                        return;
                    }
                    EditText editText3 = changePasswordActivity.newPinField;
                    Editable text = editText3 != null ? editText3.getText() : null;
                    EditText confirmField = changePasswordActivity.confirmPinField;
                    Editable confirmText = confirmField != null ? confirmField.getText() : null;
                    // The new PIN must equal the confirm field exactly; "1234" against "1243"
                    // shows not_enter_correct_password and keeps the screen open.
                    if (!StringsKt.equals(text != null ? text.toString() : null, confirmText != null ? confirmText.toString() : null, false)) {
                        TextView textView4 = changePasswordActivity.wrongPasswordText;
                        if (textView4 != null) {
                            textView4.setText(changePasswordActivity.getResources().getString(StringRes.not_enter_correct_password));
                            return;
                        }
                        return;
                    }
                    EditText savedField = changePasswordActivity.newPinField;
                    // On success, three values are saved: the new PIN under PREF_SAVE_PASSWORD,
                    // true under PREF_SHOW_PASSWORD, and true under KEY_PIN_LOCK_SC in the default
                    // shared preferences. The last uses apply, so that write finishes in the
                    // background after finish.
                    PrefsHelper.putString(changePasswordActivity, "PREF_SAVE_PASSWORD", String.valueOf(savedField != null ? savedField.getText() : null));
                    PrefsHelper.putBoolean(changePasswordActivity, "PREF_SHOW_PASSWORD", true);
                    PreferenceManager.getDefaultSharedPreferences(changePasswordActivity).edit().putBoolean("KEY_PIN_LOCK_SC", true).apply();
                    Toast.makeText(changePasswordActivity, "Password reset successfully!", Toast.LENGTH_SHORT).show();
                    changePasswordActivity.finish();
                    return;
                }
                Toast.makeText(changePasswordActivity, "please enter password!!", Toast.LENGTH_SHORT).show();
                return;
            case 6:
                PasswordPageActivity passwordPageActivity = (PasswordPageActivity) this.target;
                // Opens the password-recovery fragment screen, passing the activity's fragmentHost
                // along.
                ShowFragmentActivity.start(passwordPageActivity, FragmentTypes.PASSWORD_RECOVERY, true, passwordPageActivity.fragmentHost);
                return;
            case 7:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                System.out.println("printing language page design  .. " + (languageActivity.languageHelper != null ? languageActivity.languageHelper.getSelectedLangPos() : null) + "   " + languageActivity.languageAdapter);
                if (languageActivity.languageHelper != null) {
                    Number num2 = languageActivity.languageHelper.getSelectedLangPos();
                    String str;
                    // The selected position indexes the array from getLanguageCodes, so position 2
                    // picks the third code. A null position or a null code at that index leaves
                    // the click without effect.
                    if (!(num2 == null || (str = MediaUtils.INSTANCE.getLanguageCodes(languageActivity)[num2.intValue()]) == null)) {
                        System.out.println("printing language page design 111 .. " + str + "   true");
                        Resources resources = languageActivity.getResources();
                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                        Configuration configuration = resources.getConfiguration();
                        // Sets the chosen locale on the activity's current configuration and
                        // pushes it back with the existing display metrics, so resources looked up
                        // afterwards use the new language.
                        configuration.locale = new Locale(str);
                        resources.updateConfiguration(configuration, displayMetrics);
                        Intent intent2 = new Intent();
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(languageActivity);
                        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                        intent2.setClassName(languageActivity, defaultSharedPreferences.getString("SplashName", ""));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Ending goes through setResultAndFinish, so the caller receives the
                        // activity's result when the language screen closes.
                        languageActivity.setResultAndFinish();
                        return;
                    }
                }
                return;
            case 8:
                FileHiddenConfimationFragment fileHiddenConfimationFragment = (FileHiddenConfimationFragment) this.target;
                // Goes back one step in the navigation graph that hosts this fragment.
                NavHostFragment.findNavController(fileHiddenConfimationFragment).navigateUp();
                return;
            default:
                ExitAdsType2Activity exitAdsType2Activity = (ExitAdsType2Activity) this.target;
                ExitDialog exitDialog = exitAdsType2Activity.exitDialog;
                // The exit dialog may not have been created yet, so it is dismissed only when
                // present.
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
                return;
        }
    }
}
