/*
 * Hides the input field's text cursor, and does nothing when the activity has no input field.
 */
package com.dorvitra.hidemedia.lockscreen.activity

class HideInputCursorAction(private val activity: PasswordPageActivity) {
    public fun run() {
        var input = activity.inputField
        if (input != null) {
            input.isCursorVisible = false
        }
    }
}
