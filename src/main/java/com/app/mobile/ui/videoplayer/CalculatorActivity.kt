/*
 * Runs a single-step calculator on an EditText, and when equals is pressed while the display text
 * matches a value read from PreferenceStore, it returns result code 1001 and finishes. Digit keys
 * append text to the display. Operator keys store the display as the first operand and set
 * resetDisplay. Equals parses the display as the second operand and applies the stored operator.
 * The operand, operator and resetDisplay fields carry state between these click handlers, and
 * initViews must run first so that display and targetValue are set.
 */
package com.app.mobile.ui.videoplayer

import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import databinding.CalculatorBinding
import app.util.ViewUtils
import app.util.KeywordHighlighter
import app.util3.StringDecoder
import statusbar.StatusBarUtils
import app.prefs.PreferenceStore

import android.graphics.Color
import android.widget.EditText

import androidx.activity.viewModels

class CalculatorActivity : BaseDialogActivity() {
    /**
     * Holds the display value captured by the last operator key; secondOperand is only written in
     * calculate.
     */
    var firstOperand: Double = 0.0
    var secondOperand: Double = 0.0
    var pendingOperator: String = ""
    /**
     * When true, the next digit clears the display before appending, so the operand typed after an
     * operator replaces the shown text instead of extending it.
     */
    var resetDisplay: Boolean = false
    /**
     * Assigned in initViews; any handler running before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var display: EditText
    /**
     * Read once in initViews; calculate compares the display text against it.
     */
    var targetValue: String? = null

    /**
     * Lazy so that createBinding and the with-block in initViews share one inflated instance.
     */
    val binding: CalculatorBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CalculatorBinding.inflate(layoutInflater)
    }

    val viewModel: ResourceViewModel by viewModels()

    override fun createBinding(): CalculatorBinding {
        return binding
    }

    override fun viewModel(): ResourceViewModel {
        return viewModel
    }

    override fun pageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        StatusBarUtils.setLightStatusBar(this, true)
        targetValue = PreferenceStore.getInstance().getString(StringDecoder.decode("", ""), "")
        // The !! throws if the layout has no view with this id.
        display = findViewById<EditText>(R.id.calculatorInput)!!

        with(createBinding()) {
            inputKey1.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey2.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey3.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey4.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey5.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey6.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey7.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey8.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey9.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey10.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            inputKey11.setOnClickListener { appendNumber(StringDecoder.decode("", "")) }
            operatorKey1.setOnClickListener { setOperator(StringDecoder.decode("", "")) }
            operatorKey2.setOnClickListener { setOperator(StringDecoder.decode("", "")) }
            operatorKey3.setOnClickListener { setOperator(StringDecoder.decode("", "")) }
            operatorKey4.setOnClickListener { setOperator(StringDecoder.decode("", "")) }
            operatorKey5.setOnClickListener { setOperator(StringDecoder.decode("", "")) }
            clearKey.setOnClickListener { clearAll() }
            deleteKey.setOnClickListener { delete() }
            equalsKey.setOnClickListener { calculate() }
            // Writes false to the stored flag so the check below keeps the hint hidden on later
            // launches, then hides it now.
            hintCloseKey.setOnClickListener {
                val reference = PreferenceStore.getInstance()
                reference.putBoolean(StringDecoder.decode("", ""), false)
                ViewUtils.gone(hintLayout)
            }

            // The hint shows only when a target string exists and the stored flag is still true,
            // which is the default when it was never written.
            if (targetValue.toString().length > 0 &&
                PreferenceStore.getInstance().getBoolean(StringDecoder.decode("", ""), true)
            ) {
                ViewUtils.visible(hintLayout)
                val prefix = StringBuilder()
                prefix.append(StringDecoder.decode("", ""))
                val resultString = prefix.toString() + targetValue + "" + ""

                val targetString = targetValue.toString()
                val keywordColor = Color.parseColor(StringDecoder.decode("", ""))

                val spannable = KeywordHighlighter.highlightKeyword(resultString, targetString, keywordColor)
                hintText.setText(spannable)
                hintText.setText(StringDecoder.decode("", "") + targetValue + StringDecoder.decode("", ""))
            } else {
                ViewUtils.gone(hintLayout)
            }
        }
    }

    /**
     * Example: after typing 12 and pressing an operator, resetDisplay is true, so the next key
     * clears "12" before appending.
     */
    fun appendNumber(number: String) {
        if (resetDisplay) {
            display.text.clear()
            resetDisplay = false
        }
        display.append(number)
    }

    fun setOperator(operator: String) {
        if (display.text.isNotEmpty()) {
            firstOperand = display.text.toString().toDouble()
            pendingOperator = operator
            resetDisplay = true
        }
    }

    /**
     * An operator that matches no branch gives 0.0. The division and remainder branches, on a zero
     * divisor, write a decoded message and return early, leaving pendingOperator set.
     */
    fun calculate() {
        if (display.text.isNotEmpty()) {
            secondOperand = display.text.toString().toDouble()
            val result = when (pendingOperator) {
                StringDecoder.decode("", "") -> firstOperand + secondOperand
                StringDecoder.decode("", "") -> firstOperand - secondOperand
                StringDecoder.decode("", "") -> firstOperand * secondOperand
                StringDecoder.decode("", "") -> if (secondOperand != 0.0) firstOperand / secondOperand else {
                    display.setText(StringDecoder.decode("", "")); return
                }
                StringDecoder.decode("", "") -> if (secondOperand != 0.0) firstOperand % secondOperand else {
                    display.setText(StringDecoder.decode("", "")); return
                }
                else -> 0.0
            }

            // This compares the display as it stands before the result is written, which is the
            // text just parsed as secondOperand.
            if (targetValue.toString().length > 0 && display.text.toString() == targetValue
            ) {
                setResult(1001)
                finish()
            }
            // Display result, remove decimal if whole number
            display.setText(if (result % 1 == 0.0) result.toInt().toString() else result.toString())
            // A later operator press captures the shown result as the new firstOperand, which is
            // how results carry into the next operation.
            pendingOperator = ""
        }
    }

    /**
     * Resets every field, including resetDisplay, so the next entry starts from a blank state.
     */
    fun clearAll() {
        display.text.clear()
        firstOperand = 0.0
        secondOperand = 0.0
        pendingOperator = ""
        resetDisplay = false
    }

    /**
     * Drops the last character, for example "123" becomes "12"; an empty display is left
     * unchanged.
     */
    private fun delete() {
        val text = display.text.toString()
        if (text.isNotEmpty()) {
            display.setText(text.substring(0, text.length - 1))
        }
    }
}
