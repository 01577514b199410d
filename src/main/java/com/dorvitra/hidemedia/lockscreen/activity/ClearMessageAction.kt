/*
 * Empties the activity's message view and leaves the input field unchanged.
 */
package com.dorvitra.hidemedia.lockscreen.activity

class ClearMessageAction(private val activity: PasswordPageActivity) {
    public fun run() {
        activity.messageView?.text = ""
    }
}
