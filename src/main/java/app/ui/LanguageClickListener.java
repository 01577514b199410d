/*
 * Click handler for the language screen, with behaviour fixed by type: 0 only navigates up, and
 * any other value applies the selected language. It maps the adapter's saved position to a
 * language code through MediaUtils. When that code differs from the current locale's language, it
 * updates the resources' configuration and builds an Intent naming the class saved under
 * "SplashName". It then navigates up; with no activity, adapter or saved position, nothing
 * happens.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvitra.hidemedia.main.ui.fragments.LanguageFragment;

import ads.AdsHelper;

import app.adapter.LanguageAdapter;

import app.hide.MediaUtils;

import app.prefs.PrefsManager;

import java.util.Locale;

public final class LanguageClickListener implements View.OnClickListener {

    /**
     * 0 selects back navigation; every other value selects apply-and-return.
     */
    public final int type;
    public final LanguageFragment fragment;

    public LanguageClickListener(final LanguageFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String string;
        switch (this.type) {
            case 0: {
                final LanguageFragment languageFragment = this.fragment;
                final int default_POSITION = LanguageFragment.DEFAULT_POSITION;
                AdsHelper.checkParameterNotNull(languageFragment, "this$0");
                NavHostFragment.findNavController(languageFragment).navigateUp();
                break;
            }
            default: {
                final LanguageFragment languageFragment2 = this.fragment;
                final int default_POSITION2 = LanguageFragment.DEFAULT_POSITION;
                AdsHelper.checkParameterNotNull(languageFragment2, "this$0");
                final FragmentActivity activity;
                // The language codes need an activity, so a detached fragment does nothing.
                if ((activity = languageFragment2.getActivity()) != null) {
                    final LanguageAdapter adapter = languageFragment2.adapter;
                    String s = null;
                    String a = null;
                    if (adapter != null) {
                        final PrefsManager languageSettings = adapter.languageSettings;
                        if (languageSettings != null) {
                            final Number selectedLangPos = languageSettings.getSelectedLangPos();
                            if (selectedLangPos != null) {
                                // The saved position indexes the array directly; a position past
                                // the end throws ArrayIndexOutOfBoundsException.
                                a = MediaUtils.INSTANCE.getLanguageCodes(activity)[selectedLangPos.intValue()];
                            }
                        }
                    }
                    // s stays null, so string is null exactly when no code was found.
                    if ((string = a) == null) {
                        string = s;
                    }
                    if (string != null) {
                        final LanguageAdapter adapter2 = languageFragment2.adapter;
                        if (adapter2 != null) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("printing language page design 111 .. ");
                            sb.append(string);
                            sb.append("   ");
                            sb.append(true);
                            System.out.println(sb.toString());
                            final Resources resources = adapter2.activity.getResources();
                            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                            final Configuration configuration = resources.getConfiguration();
                            // Only the language part is compared: current "en" with selected "en"
                            // skips the update, while "fr" replaces the locale with new
                            // Locale("fr").
                            if (!AdsHelper.areEqual(configuration.locale.getLanguage(), string)) {
                                configuration.locale = new Locale(string);
                                // Applies the new locale to the resources of the adapter's
                                // activity, keeping the current display metrics.
                                resources.updateConfiguration(configuration, displayMetrics);
                                final Intent intent = new Intent();
                                final Context context = adapter2.context;
                                AdsHelper.checkNotNull(context);
                                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(adapter2.context);
                                defaultSharedPreferences.edit();
                                // An empty class name is used when "SplashName" has no saved
                                // value.
                                intent.setClassName(context, defaultSharedPreferences.getString("SplashName", ""));
                                // These flags make the target start in a new task, clearing the
                                // existing one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }
                        }
                        // Reached for any found code, whether or not the locale changed or the
                        // adapter was present.
                        NavHostFragment.findNavController(languageFragment2).navigateUp();
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }
}
