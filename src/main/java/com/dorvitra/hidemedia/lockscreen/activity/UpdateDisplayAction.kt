/*
 * Writes a new display string into the input field and places the cursor after the inserted text.
 * A separator typed into a number that already holds one is dropped, judged by the number segments
 * NumberFormatter splits out just before and just after the cursor index.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import com.app.autocallrecorder.calculator.NumberFormatter
import kotlin.jvm.internal.Ref

class UpdateDisplayAction
(private val text: String,
 private val activity: PasswordPageActivity,
 private val index: Int?,
 private val display: Ref.ObjectRef<String>,
 private val fromEnd: Boolean,
 private val oldText: String,
 private val newText: String?) {
    public fun run() {
        // A separator is not inserted when the number around the cursor already holds one
        if (text.equals(activity.separator)) {
            if (activity.inputField?.text.toString().contains(activity.separator)) {
                if (activity.inputField?.text.toString().length > 0) {
                    var leading = ""
                    var trailing = ""
                    if (index != null && index > 0) {
                        val before = activity.inputField?.text.toString().substring(0, index)
                        val digits = "0123456789\\" + activity.separator
                        val last = before.last()
                        // The segment before the cursor is taken only when the character just
                        // before the index is a digit or the separator; otherwise it stays empty.
                        leading = if (digits.contains(last)) {
                            val part = activity.inputField?.text.toString().substring(0, index)
                            NumberFormatter.splitNumbers(part, activity.separator).last()
                        } else {
                            ""
                        }
                    }
                    // The segment after the cursor is read only when at least two characters
                    // follow the index.
                    if (index != null && index < activity.inputField?.text!!.length - 1) {
                        val str2 = activity.inputField?.text.toString()
                        val part = str2.substring(index, activity.inputField?.text!!.length)
                        trailing = NumberFormatter.splitNumbers(part, activity.separator).first()
                    }
                    if (leading.contains(activity.separator) || trailing.contains(activity.separator)) {
                        return
                    }
                }
            }
        }
        activity.inputField?.setText(display.element)
        if (fromEnd) {
            // prefixOffset is how much longer the new display is than oldText. For example, an
            // oldText of 4 characters, a display of 5, index 2 and a text of 1 character place the
            // cursor at 2 + 1 + 1 = 4.
            val prefixOffset = display.element!!.length - oldText.length
            if (activity.inputField != null) {
                activity.inputField?.setSelection(index!! + text.length + prefixOffset)
            }
        } else {
            if (activity.inputField != null) {
                activity.inputField?.setSelection(text.length + newText!!.length)
            }
        }
    }
}
