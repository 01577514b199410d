/*
 * Robolectric tests that drive the main activity's language, settings and storage screens through
 * its navigation controller and views. Each test starts from LockScreenTest.unlockedMain(). The
 * tests then check what the screens leave behind: the stored language position and locale, the
 * lock preferences, the PIN that a later lock screen accepts, and the storage counts and bars. The
 * helper go jumps straight to a destination. The helper languageRow finds a bound row of the
 * language list, so a test can tap it.
 */
package com.dorvitra.hidemedia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.lockscreen.LockScreenTest;
import com.dorvitra.hidemedia.lockscreen.activity.ChangePasswordActivity;
import com.dorvitra.hidemedia.lockscreen.activity.PasswordPageActivity;
import com.dorvitra.hidemedia.lockscreen.activity.SetPasswordTypeActivity;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppStart;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * Navigates the nav host's controller to the destination id, then calls
     * DashboardTest.destination and drops its result.
     */
    public static void go(MainActivity main, int destination) {
        Navigation.findNavController(main, R.id.nav_host_fragment_content_main).navigate(destination);
        DashboardTest.destination(main);
    }

    /**
     * RecyclerView.findViewHolderForAdapterPosition returns null for a position that is not bound,
     * so callers may only pass positions of rows already laid out on screen.
     */
    static RecyclerView.ViewHolder languageRow(Activity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.rv_lang);
        return rows.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void languageScreenAppliesTheConfirmedChoiceOnly() {
        MainActivity main = LockScreenTest.unlockedMain();
        MainMenuTest.menu(main, R.id.menuChangeLang);
        assertEquals(R.id.nav_language, DashboardTest.destination(main));
        // Row 3 is tapped and confirmed with changeLang. The stored position 3 and the "de" locale
        // checked below come from this confirmed choice.
        languageRow(main, 3).itemView.findViewById(R.id.rlCheckbox).performClick();
        main.findViewById(R.id.changeLang).performClick();
        assertEquals(R.id.nav_dashboard, DashboardTest.destination(main));
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(main).getInt("KEY_SELECTED_LANG_POS", -1));
        assertEquals("de", main.getResources().getConfiguration().locale.getLanguage());

        MainMenuTest.menu(main, R.id.menuChangeLang);
        assertEquals(R.id.nav_language, DashboardTest.destination(main));
        // Row 1 is only tapped and the screen is left with back, so nothing is applied and the
        // locale stays "de".
        languageRow(main, 1).itemView.findViewById(R.id.rlCheckbox).performClick();
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.nav_dashboard, DashboardTest.destination(main));
        assertEquals("de", main.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void settingsPinLockSwitchOffClearsThePinAndOnSetsANewPinThatLocks() {
        MainActivity main = LockScreenTest.unlockedMain();
        go(main, R.id.nav_settings);
        CompoundButton lock = main.findViewById(R.id.sc_lock);
        assertTrue(lock.isChecked());
        lock.performClick();
        Context context = main;
        // Switching the lock off stores empty strings rather than removing the keys. The null
        // default tells the two apart: a missing key would read as null, not "".
        assertEquals("", LockScreenTest.recorderPrefs(context).getString("PREF_SAVE_PASSWORD", null));
        assertEquals("", LockScreenTest.recorderPrefs(context).getString("PREF_SECURITY_QUESTION", null));
        assertEquals("", LockScreenTest.recorderPrefs(context).getString("PREF_SECURITY_ANSWER", null));
        // With the PIN cleared, the lock screen from LockScreenTest.laterLock shows its set-up
        // view instead of asking for a PIN.
        assertTrue(LockScreenTest.laterLock(new Activity[1]).findViewById(R.id.tvSetUpPin).isShown());

        // Switching back on routes through the type screen to the change screen. There 5678 is
        // entered twice, and the change screen finishes once it is accepted.
        lock.performClick();
        SetPasswordTypeActivity type = Route.open(main, SetPasswordTypeActivity.class);
        ChangePasswordActivity change = Route.open(type, ChangePasswordActivity.class);
        LockScreenTest.changePin(change, "", "5678", "5678");
        assertTrue(change.isFinishing());
        Route.leaveAndReturn(main);
        assertTrue(((CompoundButton) main.findViewById(R.id.sc_lock)).isChecked());
        PasswordPageActivity relock = Route.open(main, PasswordPageActivity.class);
        // The lock screen opened after the change accepts the new PIN 5678 and finishes.
        Route.type(relock, "5678=");
        assertTrue(relock.isFinishing());
    }

    @Test
    public void settingsRowsOpenChangePinAndLanguage() {
        MainActivity main = LockScreenTest.unlockedMain();
        go(main, R.id.nav_settings);
        main.findViewById(R.id.change_password).performClick();
        PasswordPageActivity lock = Route.open(main, PasswordPageActivity.class);
        // The change-PIN row first goes through the lock screen. ChangePasswordActivity opens only
        // after "1234=" is typed, and the lock screen then finishes.
        Route.type(lock, "1234=");
        Route.open(lock, ChangePasswordActivity.class);
        assertTrue(lock.isFinishing());

        main.findViewById(R.id.ll_change_lang).performClick();
        assertEquals(R.id.nav_language, DashboardTest.destination(main));
        // No language was confirmed in this test, so row 0 is the checked one.
        assertTrue(((CheckBox) languageRow(main, 0).itemView.findViewById(R.id.lang_checkbox)).isChecked());
    }

    @Test
    public void storageScreenShowsEachKindsCountAndShare() throws Exception {
        // Seeds 3 photos, 2 videos, 1 audio, 4 documents and 5 APKs, 15 files in all. The shares
        // below are count × 100 / 15 with the fraction dropped: 3 gives 20, 2 gives 13 (13.3), 1
        // gives 6 (6.7), 4 gives 26 (26.7) and 5 gives 33 (33.3).
        DashboardTest.hideInDatabase(3, 2, 1, 4, 5);
        MainActivity main = LockScreenTest.unlockedMain();
        go(main, R.id.nav_storage);
        // The totals appear only after work run off the main looper, so the test polls until the
        // APK text shows before reading the other totals.
        AppStart.until(() -> "5 Files".equals(Route.text(main, R.id.tv_total_apk)));
        assertEquals("3 Files", Route.text(main, R.id.tv_total_photos));
        assertEquals("2 Files", Route.text(main, R.id.tv_total_videos));
        assertEquals("1 Files", Route.text(main, R.id.tv_total_audios));
        assertEquals("4 Files", Route.text(main, R.id.tv_total_doc));
        int[] bars = {R.id.photos_progress, R.id.videos_progress, R.id.audios_progress, R.id.doc_progress, R.id.apk_progress};
        int[] shares = {20, 13, 6, 26, 33};
        // The bars are filled in later than the texts, so the test waits for the APK bar to reach
        // 33 before checking all five.
        AppStart.until(() -> ((ProgressBar) main.findViewById(R.id.apk_progress)).getProgress() == 33);
        for (int i = 0; i < bars.length; i++) {
            assertEquals(shares[i], ((ProgressBar) main.findViewById(bars[i])).getProgress());
        }
        assertFalse(main.isFinishing());
    }
}
