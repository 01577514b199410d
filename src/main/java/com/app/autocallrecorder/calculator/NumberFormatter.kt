package com.app.autocallrecorder.calculator

/** Number handling for the calculator's display. */
object NumberFormatter {
    /**
     * The numbers of an expression, in order: the runs of digits and decimal separators between
     * its other characters ("12.5+3" gives 12.5 and 3; an operator at either end gives an empty
     * entry there).
     */
    @JvmStatic
    fun splitNumbers(expression: String, separator: String): List<String> =
        expression.split(Regex("[^0-9" + Regex.escape(separator) + "]"))
}
