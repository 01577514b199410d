/*
 * Coroutine body that shows a shared string in the activity's exponent display, or clears that
 * display when the string equals the unit string; nothing is set when the display is null.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class UpdateResultDisplayLambda1_1(
    private val `$bigResultDisplay1`: Ref.ObjectRef<String>,
    private val `$unitString`: String,
    private val this_complexUnitReplace: PasswordPageActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The ObjectRef element is read when the coroutine runs, so the comparison sees whatever
        // value the holder carries at that moment.
        if (this.`$bigResultDisplay1`.element != this.`$unitString`) {
            this_complexUnitReplace.resultDisplayExponent?.setText(this.`$bigResultDisplay1`.element)
        } else {
            this_complexUnitReplace.resultDisplayExponent?.setText("")
        }
    }
}
