/*
 * Moves the input selection past the last character, hides the cursor and clears the message view.
 */
package com.dorvitra.hidemedia.lockscreen.activity

class MoveCursorToEndAction(private val activity: PasswordPageActivity) {
    public fun run() {
        var input = activity.inputField
        if (input != null) {
            var length = input.length()
            activity.inputField?.setSelection(length)
        }
        activity.inputField?.isCursorVisible = false
        activity.messageView?.text = ""
    }
}
