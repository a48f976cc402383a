package com.zomato.ui.atomiclib.molecules

import android.view.View
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A search bar: tells its [callback] of each text change, of the text being cleared (with the text
 * it had), of a submitted search and of gaining focus.
 */
class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told what the user does with the search bar. */
    interface SearchBarCallback {
        fun onTextChanged(text: String)
        fun onSearchSubmitted(query: String?)
        fun onClearClicked()
        fun onSearchBarFocused()
        fun onTextCleared(clearedText: String)
        fun onActionItemClicked(data: ActionItemData?)
        fun onBackPressed()
    }

    var callback: SearchBarCallback? = null

    /** The bar's layout, that holds its field (the bar itself). */
    val searchLayout: View
        get() = this

    val editText = EditText(context).apply {
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    private var lastText = ""

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                val previous = lastText
                lastText = text
                if (text.isEmpty()) {
                    if (previous.isNotEmpty()) callback?.onTextCleared(previous)
                } else if (text != previous) {
                    callback?.onTextChanged(text)
                }
            }
        })
        editText.setOnEditorActionListener { view, actionId, _ ->
            val submitted = actionId == EditorInfo.IME_ACTION_SEARCH
            if (submitted) callback?.onSearchSubmitted(view.text?.toString())
            submitted
        }
        editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) callback?.onSearchBarFocused() }
    }

    fun setText(text: String) = editText.setText(text)

    /** Puts the focus in the search field ([focus]) or takes it away. */
    fun setEditTextFocus(focus: Boolean) {
        if (focus) editText.requestFocus() else editText.clearFocus()
    }
}
