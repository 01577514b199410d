/*
 * Coroutine body that empties the activity's exponent display, or does nothing when that display
 * is null.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import kotlinx.coroutines.CoroutineScope

class UpdateResultDisplayLambda1_3(
    private val this_complexUnitReplace: PasswordPageActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        this_complexUnitReplace.resultDisplayExponent?.setText("")
    }
}
