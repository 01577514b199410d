package calculator

/**
 * The flags of the lock screen's last evaluation: what went wrong, if anything. The calculator
 * sets them on every evaluation and its display actions read them.
 */
object EvaluationState {
    @JvmField var syntax = false
    @JvmField var domain = false
    @JvmField var realNumber = false
    @JvmField var divisionByZero = false
    @JvmField var overflow = false
    @JvmField var inputError = false
    @JvmField var evaluationError = false
    @JvmField var resultError = false

    fun reset() {
        syntax = false
        domain = false
        realNumber = false
        divisionByZero = false
        overflow = false
        inputError = false
        evaluationError = false
        resultError = false
    }
}
