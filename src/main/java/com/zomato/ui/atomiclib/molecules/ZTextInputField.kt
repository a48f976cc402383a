package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R

/**
 * A text input with its hint shown as a label above it (or, with the hint disabled, inside the
 * empty input) and an error line below.
 */
class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val label = TextView(context)
    val editText = EditText(context)
    val errorText = TextView(context).apply { id = R.id.textinput_error }

    /** The text typed in the input. */
    val inputText: String
        get() = editText.text.toString()

    /** The design system's typography token of the typed text (as ZTextView.setTextViewType). */
    var zTextViewType: Int = 0
        set(value) {
            field = value
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f + (value % 10).coerceAtLeast(1))
        }

    private var hint: CharSequence? = null
    private var hintEnabled = true

    init {
        orientation = VERTICAL
        addView(label)
        addView(editText)
        addView(errorText)
        errorText.visibility = View.GONE
        applyHint()
    }

    /** The field's text box. */
    fun getInputEditText(): EditText = editText

    fun setEditable(editable: Boolean) {
        editText.isEnabled = editable
    }

    fun setMaxLines(lines: Int) {
        editText.maxLines = lines
    }

    fun setEditTextColor(color: Int) = editText.setTextColor(color)

    fun setInputType(type: Int) {
        editText.inputType = type
    }

    fun setEditTextFocusListener(listener: View.OnFocusChangeListener) {
        editText.onFocusChangeListener = listener
    }

    fun setTextWatcher(watcher: TextWatcher) = editText.addTextChangedListener(watcher)

    fun setHint(text: CharSequence?) {
        hint = text
        applyHint()
    }

    fun setHintEnabled(enabled: Boolean) {
        hintEnabled = enabled
        applyHint()
    }

    /** Lets at most [length] characters be typed. */
    fun setMaxLength(length: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    /** Shows [message] on the error line below the input; null hides the line. */
    fun setErrorText(message: CharSequence?) {
        errorText.text = message
        errorText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows [text] with the cursor after it. */
    fun setTextWithSelection(text: String?) {
        editText.setText(text)
        editText.setSelection(editText.text.length)
    }

    private fun applyHint() {
        label.text = if (hintEnabled) hint else null
        label.visibility = if (hintEnabled && hint != null) View.VISIBLE else View.GONE
        editText.hint = if (hintEnabled) null else hint
    }
}
