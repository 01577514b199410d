/*
 * Handles clicks on the settings screen, with kind choosing the action: language navigation, the
 * PIN lock switch, the fingerprint switch, an ad, password change, or navigating up. Switch states
 * are read from the fragment's binding, and lock state lives in two stores, the fragment's
 * preferences editor and PrefsHelper, so turning a lock off writes to both. Several branches ask
 * for an ad after starting navigation or an activity.
 */
package app.ui

import android.content.Intent
import android.view.View

import androidx.navigation.fragment.NavHostFragment
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.resources2.StringRes
import app.prefs.PrefsHelper
import com.dorvitra.hidemedia.lockscreen.activity.ChangePasswordActivity
import com.dorvitra.hidemedia.lockscreen.activity.PasswordPageActivity
import com.dorvitra.hidemedia.lockscreen.activity.SetPasswordTypeActivity
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import com.dorvitra.hidemedia.main.ui.fragments.SettingsFragment
import utils.ToastUtils

/**
 * kind is fixed at construction; values 0 to 5 have their own branch, and anything else navigates
 * up.
 */
class SettingsClickListener(
    val fragment: SettingsFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Navigates to the language destination with no arguments or options, then asks
                // for a full-screen ad.
                NavHostFragment.findNavController(fragment).navigate(IdResources.nav_language, null, null)
                fragment.showAd(fragment.activity)
            }
            1 -> {
                // A Switch toggles before its click listener runs, so isChecked is the new state.
                // A null binding reads as false and takes the off branch.
                val pinSet = fragment.binding?.scLock?.isChecked == true
                if (pinSet) {
                    // Turning the lock on only opens SetPasswordTypeActivity with FROM_PIN_LOCK;
                    // nothing is saved here.
                    fragment.startActivity(
                        Intent(
                            fragment.activity,
                            SetPasswordTypeActivity::class.java
                        ).putExtra("FROM_PIN_LOCK", true)
                    )
                } else {
                    // Turning the lock off clears the lock flag, unchecks fingerprint, hides the
                    // password and blanks the saved password and the security question and answer.
                    fragment.preferences?.run {
                        editor!!.putBoolean("KEY_PIN_LOCK_SC", false)
                        editor!!.apply()
                    }
                    // Setting isChecked from code fires no click listener, so the kind 2 branch
                    // and its fingerprint prefs do not run as a result.
                    fragment.binding?.scFingerprint?.isChecked = false
                    PrefsHelper.putBoolean(fragment.context, "PREF_SHOW_PASSWORD", false)
                    PrefsHelper.putString(fragment.context, "PREF_SECURITY_QUESTION", "")
                    PrefsHelper.putString(fragment.context, "PREF_SECURITY_ANSWER", "")
                    PrefsHelper.putString(fragment.context, "PREF_SAVE_PASSWORD", "")
                }
            }
            2 -> {
                val fingerSet: Boolean = fragment.binding?.scFingerprint?.isChecked == true

                if (fingerSet) {
                    // Fingerprint needs a saved PIN; an empty PREF_SAVE_PASSWORD, as left by the
                    // PIN-off branch, means none is set.
                    val pass: String = PrefsHelper.getString(fragment.context, "PREF_SAVE_PASSWORD", "")
                    if (pass.isNotEmpty()) {
                        fragment.startActivity(
                            Intent(fragment.context, ChangePasswordActivity::class.java)
                                .putExtra(
                                    "com.galrifen.mediahider_pass_type",
                                    "com.galrifen.mediahider_pass_fingure"
                                )
                        )
                        // The ad is requested only on the path that opens ChangePasswordActivity.
                        fragment.showAd(fragment.activity)
                    } else {
                        // With no PIN the fingerprint flag is stored false and the email
                        // confirmation popup is shown; if the fragment has no context, the branch
                        // returns after the flag is reset.
                        fragment.preferences?.run {
                            editor!!.putBoolean("KEY_FINGER_LOCK_SC", false)
                            editor!!.apply()
                        }
                        val context = fragment.context ?: return
                        (fragment.activity as BaseActivity).showPopupDialog(
                            context,
                            LayoutIds.email_confirmation_dialog,
                            true,
                            true,
                            fragment,
                            true
                        )
                    }
                } else {
                    // Turning fingerprint off clears both the preferences flag and
                    // PREF_SAVE_FINGERPRINT.
                    fragment.preferences?.run {
                        editor!!.putBoolean("KEY_FINGER_LOCK_SC", false)
                        editor!!.apply()
                    }

                    PrefsHelper.putBoolean(fragment.context, "PREF_SAVE_FINGERPRINT", false)
                }
            }
            3 -> {
                fragment.showAd(fragment.activity)
            }
            4 -> {
                fragment.activity
            }
            5 -> {
                // Password change is offered only while PREF_SHOW_PASSWORD is true, which the
                // PIN-off branch sets false. The page opens only if recovery is also enabled, but
                // the ad request runs whenever the first flag holds.
                if (PrefsHelper.getBoolean(fragment.activity, "PREF_SHOW_PASSWORD", false)) {
                    if (PrefsHelper.getBoolean(fragment.activity, "PREF_PASSWORD_RECOVERY_ENABLE", false)) {
                        fragment.startActivity(
                            Intent(
                                fragment.activity,
                                PasswordPageActivity::class.java
                            ).putExtra("FROM_CHANGE_PASS", true)
                        )
                    }
                    fragment.showAd(fragment.activity)
                } else {
                    // A detached fragment has no context, so no toast is shown.
                    fragment.context?.run {
                        ToastUtils.showToast(
                            this,
                            fragment.getString(StringRes.please_enable_pin_lock)
                        )
                    }
                }
            }
            else -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
