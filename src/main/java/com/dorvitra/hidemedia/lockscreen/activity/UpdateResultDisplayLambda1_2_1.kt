/*
 * Coroutine body, run on the main dispatcher by UpdateResultDisplayLambda1_2, that empties the
 * exponent display, or does nothing if the display is null.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import kotlinx.coroutines.CoroutineScope

class UpdateResultDisplayLambda1_2_1(
    private val this_complexUnitReplace: PasswordPageActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        this_complexUnitReplace.resultDisplayExponent?.setText("")
    }
}
