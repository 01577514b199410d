/*
 * Drives the calculator lock through whole user routes in Robolectric. The routes cover the first
 * launch's language page, setting a PIN twice, picking a recovery question or email, later
 * launches that unlock with the PIN, the forgot-PIN and change-PIN screens, and the lock coming
 * back when the app returns or on a broadcast. The static helpers firstLock, installWithPin,
 * laterLock, unlock and unlockedMain build on each other, and the other test classes reuse them to
 * reach the main screen. State passes between steps through the app's storage and the activities
 * each helper returns. The PIN and recovery settings are read back from the prefs_call_recorder
 * preferences through recorderPrefs.
 */
package com.dorvitra.hidemedia.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvitra.hidemedia.engine.TransLaunchFullAdsActivity;
import com.dorvitra.hidemedia.MainActivity;
import com.dorvitra.hidemedia.lockscreen.activity.ChangePasswordActivity;
import com.dorvitra.hidemedia.lockscreen.activity.PasswordPageActivity;
import com.dorvitra.hidemedia.lockscreen.activity.ShowFragmentActivity;
import com.dorvitra.hidemedia.main.ui.activities.LanguageActivity;
import com.galrifen.vault.hideu.calculatorvault.photovault.mediahider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppStart;
import testing.Route;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Test
    public void firstLaunchLanguagePageAppliesTheChoiceAndGoesOnToTheLock() {
        Activity trans = AppStart.throughStart();
        LanguageActivity language = Route.open(trans, LanguageActivity.class);
        RecyclerView rows = language.findViewById(R.id.rv_lang);
        // Adapter position 2 is the third row; the asserts below show that confirming it stores 2
        // under KEY_SELECTED_LANG_POS and switches the locale to the language code fr.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rlCheckbox).performClick();
        language.findViewById(R.id.changeLang).performClick();
        assertTrue(language.isFinishing());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(language).getInt("KEY_SELECTED_LANG_POS", -1));
        assertEquals("fr", language.getResources().getConfiguration().locale.getLanguage());

        // Back to the launch activity, which then starts the lock with from_splash set true on
        // this first launch.
        Route.back(trans, language);
        PasswordPageActivity lock = Route.open(trans, PasswordPageActivity.class);
        assertTrue(lock.getIntent().getBooleanExtra("from_splash", false));

        // A relaunch follows at once, so the route from the launch activity to the lock is driven
        // again after the language choice is stored.
        laterLock(new Activity[1]);
    }

    /** The first launch's route up to the calculator lock, the language confirmed as it is. */
    static PasswordPageActivity firstLock(Activity[] trans) {
        // trans works as an out parameter: callers keep the launch activity so they can route back
        // through it once the lock finishes.
        trans[0] = AppStart.throughStart();
        LanguageActivity language = Route.open(trans[0], LanguageActivity.class);
        // Confirming without tapping a row keeps the current language.
        language.findViewById(R.id.changeLang).performClick();
        Route.back(trans[0], language);
        return Route.open(trans[0], PasswordPageActivity.class);
    }

    @Test
    public void firstPinIsTypedTwiceThenRecoveryByQuestionOpensTheApp() {
        Activity[] trans = new Activity[1];
        PasswordPageActivity lock = firstLock(trans);
        // '12=' has only two digits and is refused with a toast before any PIN is stored.
        Route.type(lock, "12=");
        assertEquals("Please enter correct 4 digit Pin Password!", ShadowToast.getTextOfLatestToast());
        // A leading C clears the input, as the calculator test shows; the first four-digit entry
        // is not saved yet, and the label asks for the PIN again.
        Route.type(lock, "C1234=");
        assertEquals(lock.getString(R.string.please_enter_the_pin_again), Route.text(lock, R.id.tvSetUpPin));
        // A confirmation that differs is refused with a toast; the next entry of 1234 still
        // completes the setup and is the value saved.
        Route.type(lock, "5678=");
        assertEquals("You entered a wrong password!", ShadowToast.getTextOfLatestToast());
        Route.type(lock, "C1234=");
        // The PIN is stored as the four-digit string under PREF_SAVE_PASSWORD.
        assertEquals("1234", recorderPrefs(lock).getString("PREF_SAVE_PASSWORD", null));

        // Saving the first PIN opens the recovery setup; tv1 picks the security-question route and
        // the spinner arrow opens the list of questions.
        ShowFragmentActivity recovery = Route.open(lock, ShowFragmentActivity.class);
        recovery.findViewById(R.id.tv1).performClick();
        recovery.findViewById(R.id.rl_spinner_arrow).performClick();
        AlertDialog questions = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item position 1, the second question, is the one saved below as 'My First Pet Name?'.
        questions.getListView().performItemClick(null, 1, 1);
        // A three-letter answer is refused with an error on the field and the screen stays; the
        // five-letter 'Rexie' passes.
        Route.enter(recovery.getWindow().getDecorView(), R.id.etv_pin_ans, "Rex");
        recovery.findViewById(R.id.btnSubmit).performClick();
        assertEquals(recovery.getString(R.string.answer_minimum_characters),
                ((EditText) recovery.findViewById(R.id.etv_pin_ans)).getError().toString());
        assertFalse(recovery.isFinishing());

        Route.enter(recovery.getWindow().getDecorView(), R.id.etv_pin_ans, "Rexie");
        recovery.findViewById(R.id.btnSubmit).performClick();
        assertTrue(recovery.isFinishing());
        assertEquals("My First Pet Name?", recorderPrefs(lock).getString("PREF_SECURITY_QUESTION", null));
        // Saving an answer also turns on PREF_PASSWORD_RECOVERY_ENABLE.
        assertTrue(recorderPrefs(lock).getBoolean("PREF_PASSWORD_RECOVERY_ENABLE", false));
        // Returning from recovery finishes the lock, and the launch activity then moves on to the
        // main screen.
        Route.back(lock, recovery);
        assertTrue(lock.isFinishing());
        Route.back(trans[0], lock);
        Route.open(trans[0], MainActivity.class);
    }

    /**
     * Returns the private preferences file from which these and other tests read back the PIN, the
     * question, the email and the recovery flag.
     */
    public static SharedPreferences recorderPrefs(Context context) {
        return context.getSharedPreferences("prefs_call_recorder", Context.MODE_PRIVATE);
    }

    /** A first launch that sets the PIN 1234 with the pet question answered "Rexie". */
    static void installWithPin() {
        Activity[] trans = new Activity[1];
        PasswordPageActivity lock = firstLock(trans);
        // The entry and its confirmation are typed in one go.
        Route.type(lock, "1234=1234=");
        ShowFragmentActivity recovery = Route.open(lock, ShowFragmentActivity.class);
        recovery.findViewById(R.id.tv1).performClick();
        recovery.findViewById(R.id.rl_spinner_arrow).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Route.enter(recovery.getWindow().getDecorView(), R.id.etv_pin_ans, "Rexie");
        recovery.findViewById(R.id.btnSubmit).performClick();
        Route.back(lock, recovery);
        Route.back(trans[0], lock);
        Route.started(trans[0]);
    }

    /** A later launch: the splash moves on by itself, then the engine's gate opens the lock. */
    public static PasswordPageActivity laterLock(Activity[] trans) {
        // Shows the launch activity with full_ads_type set to Launch; unlike the first launch, the
        // lock is the next screen, with no language page in between.
        trans[0] = Route.show(TransLaunchFullAdsActivity.class, new Intent().putExtra("full_ads_type", "Launch"));
        return Route.open(trans[0], PasswordPageActivity.class);
    }

    @Test
    public void theLockIsAWorkingCalculator() {
        installWithPin();
        PasswordPageActivity lock = laterLock(new Activity[1]);
        // 12+30 gives 42, shown without a decimal part.
        Route.type(lock, "12+30=");
        assertEquals("42", Route.text(lock, R.id.resultDisplay));
        // 0.1+0.2 shows 0.3, not the 0.30000000000000004 that plain double addition gives.
        Route.type(lock, "C0.1+0.2=");
        assertEquals("0.3", Route.text(lock, R.id.resultDisplay));
        // The product 9999999800000001 is odd and above 2^53, where doubles can only hold even
        // integers, so the exact digits show large results are not left to double rounding.
        Route.type(lock, "C99999999×99999999=");
        assertEquals("9999999800000001", Route.text(lock, R.id.resultDisplay));
        // 1÷3 shows sixteen decimal places.
        Route.type(lock, "C1÷3=");
        assertEquals("0.3333333333333333", Route.text(lock, R.id.resultDisplay));
        // Dividing by zero shows the division_by_0 text in place of a number.
        Route.type(lock, "C7÷0=");
        assertEquals(lock.getString(R.string.division_by_0), Route.text(lock, R.id.resultDisplay));
        // A second decimal point in one number is ignored, so the input stays 1.2; the back key
        // then removes one character, and C empties the input.
        Route.type(lock, "C1.2.");
        assertEquals("1.2", Route.text(lock, R.id.input));
        Route.type(lock, "<");
        assertEquals("1.", Route.text(lock, R.id.input));
        Route.type(lock, "C");
        assertEquals("", Route.text(lock, R.id.input));
        // None of these inputs finishes the lock.
        assertFalse(lock.isFinishing());
    }

    @Test
    public void theSavedPinUnlocksAndAnotherNumberStaysOnTheCalculator() {
        installWithPin();
        Activity[] trans = new Activity[1];
        PasswordPageActivity lock = laterLock(trans);
        // A four-digit number other than the PIN is treated as a calculation: it is shown as the
        // result and the lock activity stays.
        Route.type(lock, "4321=");
        assertFalse(lock.isFinishing());
        assertEquals("4321", Route.text(lock, R.id.resultDisplay));
        // The saved PIN followed by = finishes the lock.
        Route.type(lock, "C1234=");
        assertTrue(lock.isFinishing());
        Route.back(trans[0], lock);
        Route.open(trans[0], MainActivity.class);
        // Once the main screen is started, the launch activity finishes as well.
        assertTrue(trans[0].isFinishing());
    }

    @Test
    public void recoveryByEmailStoresTheAddress() {
        Activity[] trans = new Activity[1];
        PasswordPageActivity lock = firstLock(trans);
        Route.type(lock, "1234=1234=");
        ShowFragmentActivity recovery = Route.open(lock, ShowFragmentActivity.class);
        // tv2 picks the email route; input without a valid address shape gets the
        // enter_valid_email error.
        recovery.findViewById(R.id.tv2).performClick();
        Route.enter(recovery.getWindow().getDecorView(), R.id.etv_pin_ans, "not-an-address");
        recovery.findViewById(R.id.btnSubmit).performClick();
        assertEquals(recovery.getString(R.string.enter_valid_email),
                ((EditText) recovery.findViewById(R.id.etv_pin_ans)).getError().toString());
        Route.enter(recovery.getWindow().getDecorView(), R.id.etv_pin_ans, "me@example.com");
        recovery.findViewById(R.id.btnSubmit).performClick();
        // A valid address is saved under PREF_SECURITY_EMAIL and confirmed by a toast, and the
        // setup closes the lock as the question route does.
        assertEquals("me@example.com", recorderPrefs(lock).getString("PREF_SECURITY_EMAIL", null));
        assertEquals("Pin Lock Enabled", ShadowToast.getTextOfLatestToast());
        assertTrue(recovery.isFinishing());
        Route.back(lock, recovery);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void forgotPinShowsTheSavedPinForTheRightAnswerOnly() {
        installWithPin();
        PasswordPageActivity lock = laterLock(new Activity[1]);
        // The forgot-PIN button on the lock opens the same recovery screen, which now checks the
        // answer instead of saving it.
        lock.findViewById(R.id.imgForgotPass).performClick();
        ShowFragmentActivity recovery = Route.open(lock, ShowFragmentActivity.class);
        recovery.findViewById(R.id.tv1).performClick();
        // An answer that differs from the saved 'Rexie' sets wrong_answer on the field.
        Route.enter(recovery.getWindow().getDecorView(), R.id.etv_pin_ans, "Wrong");
        recovery.findViewById(R.id.btnSubmit).performClick();
        assertEquals(recovery.getString(R.string.wrong_answer),
                ((EditText) recovery.findViewById(R.id.etv_pin_ans)).getError().toString());

        Route.enter(recovery.getWindow().getDecorView(), R.id.etv_pin_ans, "Rexie");
        recovery.findViewById(R.id.btnSubmit).performClick();
        // The right answer shows a dialog holding the saved PIN; its OK button closes the recovery
        // screen.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("1234", ((TextView) sheet.findViewById(R.id.txtPin)).getText().toString());
        sheet.findViewById(R.id.tv_ok).performClick();
        assertTrue(recovery.isFinishing());
    }

    /** Unlocks a later launch with the PIN and returns the main screen it opens. */
    static MainActivity unlock(String pin) {
        // Appends = to the PIN and, after the lock finishes, returns the main screen that the
        // launch activity starts.
        Activity[] trans = new Activity[1];
        PasswordPageActivity lock = laterLock(trans);
        Route.type(lock, pin + "=");
        Route.back(trans[0], lock);
        return Route.open(trans[0], MainActivity.class);
    }

    @Test
    public void changePinFromTheMenuChecksEachFieldAndSavesTheNewPin() {
        installWithPin();
        MainActivity main = unlock("1234");
        // The change-PIN entry lives in the more-options menu dialog.
        main.findViewById(R.id.menuMoreOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuChangePin).performClick();
        ChangePasswordActivity change = Route.open(main, ChangePasswordActivity.class);

        // Each failing case puts its message in the error label: a wrong old PIN, a three-digit
        // new PIN, and a confirmation that differs; none of them changes the saved PIN.
        assertEquals(change.getString(R.string.wrong_old_pin), changePin(change, "9999", "5678", "5678"));
        assertEquals(change.getString(R.string.enter_4_digit_pin), changePin(change, "1234", "567", "567"));
        assertEquals(change.getString(R.string.not_enter_correct_password), changePin(change, "1234", "5678", "5679"));
        assertEquals("1234", recorderPrefs(change).getString("PREF_SAVE_PASSWORD", null));

        // With all three fields right, the new PIN is saved, a toast confirms it and the screen
        // finishes; the next unlock succeeds with 5678.
        changePin(change, "1234", "5678", "5678");
        assertEquals("Password reset successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        unlock("5678");
    }

    /**
     * Fills the old, new and repeated PIN fields, presses change and returns the error label's
     * text for the caller to compare with the expected message.
     */
    public static String changePin(ChangePasswordActivity change, String old, String pin, String confirm) {
        View root = change.getWindow().getDecorView();
        Route.enter(root, R.id.eTxtOldPin, old);
        Route.enter(root, R.id.eNewPin, pin);
        Route.enter(root, R.id.eRenterNewPin, confirm);
        change.findViewById(R.id.btnChangePin).performClick();
        return Route.text(change, R.id.txtWorngPassword);
    }

    @Test
    public void theLockShowsAgainWhenTheAppComesBackAndOnAPasswordNotification() {
        installWithPin();
        MainActivity main = unlock("1234");
        // Leaving the app and coming back brings the lock up over the main screen.
        Route.leaveAndReturn(main);
        PasswordPageActivity lock = Route.open(main, PasswordPageActivity.class);
        // Because the default is true, this check fails if from_splash is absent, so the lock
        // shown on return must carry it as false.
        assertFalse(lock.getIntent().getBooleanExtra("from_splash", true));
        Route.type(lock, "1234=");
        assertTrue(lock.isFinishing());

        // A local broadcast whose click_type is Show_Password also brings the lock back; idling
        // the main looper delivers it before the check.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("Exit_Mapper_For_App")
                .putExtra("click_type", "Show_Password").putExtra("click_value", "Password"));
        shadowOf(Looper.getMainLooper()).idle();
        Route.open(main, PasswordPageActivity.class);
    }

    /** The route of a user with the PIN 1234 up to the main screen of a later launch. */
    public static MainActivity unlockedMain() {
        // The other test classes use this as their common way to the dashboard.
        installWithPin();
        return unlock("1234");
    }
}
