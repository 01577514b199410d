/*
 * Shows the outcome of the last calculation in the message view. It reads the flags on
 * EvaluationState in a fixed order, so the first flag that is set decides the message.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import kotlin.jvm.internal.Ref
import calculator.EvaluationState as ErrorState
import app.resources2.StringRes
import java.math.BigDecimal

class ShowCalculationErrorAction(private val activity: PasswordPageActivity, private val ref: Ref.ObjectRef<String>) {
    public fun run() {
        if (ErrorState.syntax) {
            activity.setErrorVisible(true)
            activity.messageView?.text = activity.getString(StringRes.syntax_error)
        } else if (ErrorState.domain) {
            activity.setErrorVisible(true)
            activity.messageView?.text = activity.getString(StringRes.domain_error)
        } else if (ErrorState.realNumber) {
            activity.setErrorVisible(true)
            activity.messageView?.text = activity.getString(StringRes.require_real_number)
        } else if (ErrorState.divisionByZero) {
            activity.setErrorVisible(true)
            activity.messageView?.text = activity.getString(StringRes.division_by_0)
        } else if (ErrorState.overflow) {
            // On overflow, the sign of resultValue picks the text: a negative result shows a minus
            // sign before the infinity string, and zero or a positive result shows the
            // value-too-large string; setErrorVisible is not called in this branch.
            if (activity.resultValue < BigDecimal.ZERO) {
                activity.messageView?.text = "-" + activity.getString(StringRes.infinity)
            } else {
                activity.messageView?.text = activity.getString(StringRes.value_too_large)
            }
        } else {
            // When no flag is set, the text held in the shared ref is shown as the result.
            activity.messageView?.text = ref.element
            activity.errorShown = true
        }
    }
}
