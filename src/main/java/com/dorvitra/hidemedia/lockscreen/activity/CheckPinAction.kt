/*
 * Applies a pin or password entry to the activity: in pin mode a four-digit code is compared with
 * the saved pin, otherwise the code is matched against the expected password and the activity
 * finishes.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import android.widget.Toast
import com.dorvitra.hidemedia.lockscreen.helper.FragmentTypes
import kotlin.jvm.internal.Ref
import app.prefs.PrefsHelper
import app.resources2.StringRes

class CheckPinAction(private val activity: PasswordPageActivity, private val ref: Ref.ObjectRef<String>, private val pin: String, private val confirm: String) {
    public fun run() {
        activity.inputField?.setText(ref.element)
        println("check password  1111..  " + activity.logTag)
        // Any length other than four only shows a toast, and nothing is saved or changed.
        if (activity.isPinMode() && (pin.length < 4 || pin.length > 4)) {
            println("check password  2222..  " + activity.logTag)
            Toast.makeText(activity, "Please enter correct 4 digit Pin Password!", Toast.LENGTH_SHORT).show()
        } else if (activity.isPinMode() && pin.length == 4) {
            println("check password  3333..  " + activity.logTag)
            // A match stores the pin under PREF_SAVE_PASSWORD and opens the recovery setup screen.
            if (activity.savedPin == pin) {
                PrefsHelper.putString(activity, "PREF_SAVE_PASSWORD", pin)
                ShowFragmentActivity.start(activity, FragmentTypes.SET_PASSWORD_RECOVERY, false, activity.host)
            } else {
                // The first mismatch makes the entered pin the new saved pin and asks for it
                // again, so a second entry equal to it passes above; later mismatches only show a
                // toast.
                if (!activity.retryUsed) {
                    activity.retryUsed = true
                    activity.titleView?.setText(activity.getString(StringRes.please_enter_the_pin_again))
                    activity.savedPin = pin
                    activity.messageView?.text = ""
                    activity.inputField?.setText("")
                } else {
                    Toast.makeText(activity, "You entered a wrong password!", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (pin == activity.expectedPassword) {
            println("check password  4444..  " + activity.logTag)
            if (activity.intent.getBooleanExtra("from_splash", false)) {
                activity.setResult(-1)
                activity.finish()
            } else {
                activity.finish()
            }
        }
    }
}
