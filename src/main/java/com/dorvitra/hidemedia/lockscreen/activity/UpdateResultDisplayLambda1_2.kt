/*
 * Coroutine body that decides what the activity's exponent display shows after an evaluation. When
 * overflow is the only flag set in EvaluationState, it shows an overflow text. Otherwise it
 * empties the display on the main dispatcher.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import calculator.EvaluationState
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resources2.StringRes

class UpdateResultDisplayLambda1_2(
    private val this_complexUnitReplace: PasswordPageActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Overflow with no other error: negative results show minus infinity, others a too-large message
        if (EvaluationState.overflow && !EvaluationState.inputError && !EvaluationState.evaluationError &&
                !EvaluationState.resultError) {
            // The sign comes from compareTo against zero, so a result such as -5 gives a minus
            // sign plus the infinity text, while zero or positive gives the too-large text.
            if (this_complexUnitReplace.decimalResultState.compareTo(BigDecimal.ZERO) < 0) {
                this_complexUnitReplace.resultDisplayExponent?.setText("-" + this_complexUnitReplace.getString(StringRes.infinity))
            } else {
                this_complexUnitReplace.resultDisplayExponent?.setText(this_complexUnitReplace.getString(StringRes.value_too_large))
            }

        } else {
            // Reached when there is no overflow or any other error flag is set; withContext
            // suspends until the clearing body has finished on Dispatchers.Main.
            withContext(Dispatchers.Main, UpdateResultDisplayLambda1_2_1(this_complexUnitReplace = this_complexUnitReplace))
        }
    }
}
