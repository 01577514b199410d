/*
 * Runs the calculator that serves as the lock screen. onCreate reads the saved password, hides the
 * input cursor, shows either the set-up title or the forgot-password button depending on the mode,
 * and wires each key to insert, backspace, clear or equals. Each edit recomputes a preview under
 * the input from a coroutine. Equals first runs CheckPinAction with the typed text, and only
 * outside PIN mode, on a page that is not finishing, does it evaluate the text. evaluate serves
 * both paths; it leaves its result in resultValue and the kind of failure in EvaluationState.
 */
package com.dorvitra.hidemedia.lockscreen.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.browser.session.ActionDispatcher
import app.di2.ClickDispatcher
import app.prefs.PrefsHelper
import app.resources2.IdResources
import calculator.EvaluationState
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.ui.activities.BaseActivity
import kotlinx.coroutines.launch
import com.udojava.evalex.Expression
import java.math.BigDecimal
import java.math.MathContext
import kotlin.jvm.internal.Ref

/**
 * The lock screen: a working calculator. Typing the saved PIN and "=" opens the app; any other
 * input is calculated. With no PIN saved it is in PIN mode: a 4 digit PIN typed twice, each time
 * with "=", is saved and the recovery set-up opens.
 */
class PasswordPageActivity : BaseActivity() {
    var inputField: EditText? = null
    /** The result line under the input. */
    var messageView: TextView? = null
    val resultDisplayExponent: TextView? get() = messageView
    var titleView: TextView? = null
    val logTag: Any = "PasswordPageActivity"
    var savedPin: String? = null
    var retryUsed = false
    var expectedPassword: String? = null
    val separator = "."
    var errorShown = false
    /**
     * Holds the last value that evaluated successfully; a failed evaluation leaves it unchanged.
     */
    var resultValue: BigDecimal = BigDecimal.ZERO
    val decimalResultState: BigDecimal get() = resultValue

    /** Opens the recovery screens; their RESULT_OK closes this page with RESULT_OK too. */
    lateinit var fragmentHost: ActivityResultLauncher<Intent>
    val host: ActivityResultLauncher<Intent> get() = fragmentHost

    /**
     * The preference default is empty, so with nothing saved the page is in PIN mode.
     */
    fun isPinMode(): Boolean = expectedPassword.isNullOrEmpty()

    fun setErrorVisible(visible: Boolean) {
        messageView?.setTextColor(if (visible) Color.RED else Color.DKGRAY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_page)
        @Suppress("UNCHECKED_CAST")
        fragmentHost = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionDispatcher(this) as ActivityResultCallback<ActivityResult>)
        expectedPassword = PrefsHelper.getString(this, "PREF_SAVE_PASSWORD", "")
        inputField = findViewById(IdResources.input)
        messageView = findViewById(IdResources.resultDisplay)
        titleView = findViewById(IdResources.tvSetUpPin)
        HideInputCursorAction(this).run()
        titleView?.visibility = if (isPinMode()) View.VISIBLE else View.GONE
        val forgot = findViewById<View>(IdResources.imgForgotPass)
        forgot.visibility = if (isPinMode()) View.GONE else View.VISIBLE
        forgot.setOnClickListener(ClickDispatcher(this))

        // Key texts are the display symbols; ×, ÷ and % are rewritten only inside evaluate, and
        // the decimal key inserts separator.
        val keys = mapOf(
            IdResources.zeroButton to "0", IdResources.oneButton to "1", IdResources.twoButton to "2",
            IdResources.threeButton to "3", IdResources.fourButton to "4", IdResources.fiveButton to "5",
            IdResources.sixButton to "6", IdResources.sevenButton to "7", IdResources.eightButton to "8",
            IdResources.nineButton to "9", IdResources.pointButton to separator,
            IdResources.addButton to "+", IdResources.subtractButton to "-", IdResources.multiplyButton to "×",
            IdResources.divideButton to "÷", IdResources.divideBy100Button to "%",
            IdResources.leftParenthesisButton to "(", IdResources.rightParenthesisButton to ")"
        )
        for ((id, text) in keys) findViewById<View>(id).setOnClickListener { insert(text) }
        findViewById<View>(IdResources.clearButton).setOnClickListener {
            inputField?.setText("")
            errorShown = false
            ClearMessageAction(this).run()
        }
        findViewById<View>(IdResources.backspaceButton).setOnClickListener { deleteBeforeCursor() }
        findViewById<View>(IdResources.equalsButton).setOnClickListener { onEquals() }
    }

    /** Inserts a key's text at the cursor; a second decimal separator in one number is refused. */
    private fun insert(text: String) {
        val field = inputField ?: return
        val old = field.text.toString()
        // A cursor outside the text, such as -1 with no selection, inserts at the end. With "12"
        // and the cursor at 1, pressing 5 gives "152".
        val index = field.selectionStart.takeIf { it in 0..old.length } ?: old.length
        val display = Ref.ObjectRef<String>()
        display.element = old.substring(0, index) + text + old.substring(index)
        lifecycleScope.launch {
            UpdateDisplayTask(text, this@PasswordPageActivity, index, display, true, display.element, null).run()
            // Runs after UpdateDisplayTask in the same coroutine, so it reads whatever that task
            // left in the field.
            showResultPreview()
        }
    }

    private fun deleteBeforeCursor() {
        val field = inputField ?: return
        val old = field.text.toString()
        // A cursor at 0 or missing falls back to the end, so the last character is removed; index
        // is 0 only for empty text.
        val index = field.selectionStart.takeIf { it in 1..old.length } ?: old.length
        if (index == 0) return
        field.setText(old.removeRange(index - 1, index))
        MoveCursorToEndAction(this).run()
        lifecycleScope.launch { showResultPreview() }
    }

    /** "=": checks the PIN, then (outside PIN mode) calculates what is typed. */
    private fun onEquals() {
        val text = inputField?.text.toString()
        val ref = Ref.ObjectRef<String>()
        ref.element = text
        // Coming from the change-password flow with the correct password opens
        // ChangePasswordActivity before the PIN check runs.
        if (!isPinMode() && text == expectedPassword && intent.getBooleanExtra("FROM_CHANGE_PASS", false)) {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        CheckPinAction(this, ref, text, text).run()
        // The PIN check may finish the page, and in PIN mode or with empty input no calculation is
        // shown either.
        if (isPinMode() || isFinishing || text.isEmpty()) return
        val result = Ref.ObjectRef<String>()
        // A failed evaluation passes null on to ShowCalculationErrorAction.
        result.element = evaluate(text)
        ShowCalculationErrorAction(this, result).run()
    }

    /** Shows the running result under the input while an expression is typed. */
    private suspend fun showResultPreview() {
        val text = inputField?.text.toString()
        // Without an operator there is nothing to calculate, so a plain number such as a PIN never
        // gets an evaluated preview.
        if (text.none { it in "+-×÷%()" }) {
            UpdateResultDisplayLambda1_3(this).invoke(lifecycleScope)
            return
        }
        val result = evaluate(text)
        if (result != null) {
            val ref = Ref.ObjectRef<String>()
            ref.element = result
            UpdateResultDisplayLambda1_1(ref, "", this).invoke(lifecycleScope)
        } else {
            UpdateResultDisplayLambda1_2(this).invoke(lifecycleScope)
        }
    }

    /** The value of an expression as display text, or null with EvaluationState telling why. */
    fun evaluate(expression: String): String? {
        EvaluationState.reset()
        // Maps display symbols to EvalEx syntax: "50%" becomes "50/100", which gives 0.5, and
        // "2×3÷4" becomes "2*3/4", which gives 1.5.
        val expr = expression.replace("×", "*").replace("÷", "/").replace("%", "/100")
        return try {
            // Decimal arithmetic, 16 significant digits: 0.1+0.2 is 0.3, and 1÷3 is rounded.
            resultValue = Expression(expr, MathContext.DECIMAL64).eval()
            // Stripping zeros turns 1.500 into 1.5 but 100 into 1E+2, and toPlainString shows the
            // latter as 100.
            resultValue.stripTrailingZeros().toPlainString()
        } catch (e: ArithmeticException) {
            EvaluationState.divisionByZero = true
            EvaluationState.evaluationError = true
            null
        } catch (e: RuntimeException) {
            // Any other runtime failure in parsing or evaluating, such as an unbalanced
            // parenthesis, is recorded as a syntax error.
            EvaluationState.syntax = true
            EvaluationState.inputError = true
            null
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
