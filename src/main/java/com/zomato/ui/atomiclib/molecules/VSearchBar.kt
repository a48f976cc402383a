package com.zomato.ui.atomiclib.molecules

import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.data.IconData
import android.widget.TextView
import android.view.View
import android.view.Gravity
import android.graphics.drawable.Drawable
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

    /** The bar's text field. */
    fun getSearchBar(): EditText = editText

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

    fun setText(text: String?) = editText.setText(text)

    /** The bar's text now. */
    fun getText(): String = editText.text?.toString().orEmpty()

    /** The same as [getText]. */
    val text: String
        @JvmName("searchText") get() = getText()

    /** The text the bar held when it was last cleared by its clear button. */
    var lastSearchedText: String? = null

    /** The bar's field. */
    val searchInput: EditText
        get() = editText

    /** The hint line shown with the field (empty: none). */
    val searchHint: TextView = TextView(context).also { addView(it) }

    private val leftIcon = TextView(context).apply { visibility = GONE }
    private val rightIcon = TextView(context).apply { visibility = GONE }
    private val micIcon = TextView(context).apply { visibility = GONE }
    private val filterCount = TextView(context).apply { visibility = GONE }
    private var textWatcher: TextWatcher? = null

    init {
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(micIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(filterCount, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
    }

    /** Shows how many filters are applied beside the filter icon; none or 0 hides the count. */
    fun setAppliedFiltersCount(count: Int?) {
        filterCount.text = count?.toString()
        filterCount.visibility = if (count != null && count > 0) VISIBLE else GONE
    }

    /** Shows [iconData] at the start of the bar. */
    fun setupLeftIcon(iconData: IconData) {
        setIconData(leftIcon, iconData)
        leftIcon.visibility = VISIBLE
    }

    /** Shows or hides the search icon at the start of the bar. */
    fun setSearchIconVisibility(visible: Boolean) {
        leftIcon.visibility = if (visible) VISIBLE else GONE
    }

    /** The background behind the start icon. */
    fun setLeftIconBackground(background: Drawable?) {
        leftIcon.background = background
    }

    /** Shows [iconData] at the end of the bar; none hides it. */
    fun setupRightIcon(iconData: IconData?) {
        setIconData(rightIcon, iconData)
        rightIcon.visibility = if (iconData == null) GONE else VISIBLE
    }

    /** Shows [iconData] at the end of the bar in place of the mic (the right container); none keeps it hidden. */
    fun setRightContainerData(iconData: IconData?) {
        micIcon.visibility = GONE
        setupRightIcon(iconData)
    }

    /** A tap on the end icon runs [onClick]. */
    fun setRightFilterClickListener(onClick: () -> Unit) {
        rightIcon.setOnClickListener { onClick() }
    }

    /** The colour of the bar's icons. */
    fun setIconColor(color: Int) {
        leftIcon.setTextColor(color)
        rightIcon.setTextColor(color)
        micIcon.setTextColor(color)
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    /** Shows the voice search button or hides it. */
    fun setEnableMic(enable: Boolean) {
        micIcon.visibility = if (enable) VISIBLE else GONE
    }

    /** A tap on the voice search button runs [onClick]. */
    fun setMic(onClick: () -> Unit) {
        micIcon.setOnClickListener { onClick() }
    }

    /**
     * With [onClick] the field cannot be typed in and a tap on the bar runs it (the bar opens the
     * search screen); without it the field is editable again.
     */
    fun setDisabledWithClickListener(onClick: (() -> Unit)?) {
        editText.isFocusable = onClick == null
        editText.isFocusableInTouchMode = onClick == null
        editText.setOnClickListener(onClick?.let { { _: View -> it() } })
        setOnClickListener(onClick?.let { { _: View -> it() } })
    }

    /** [watcher] hears each change of the text; a later call replaces it, none removes it. */
    fun setOnTextChangeListener(watcher: TextWatcher?) {
        textWatcher?.let { editText.removeTextChangedListener(it) }
        textWatcher = watcher
        watcher?.let { editText.addTextChangedListener(it) }
    }

    /** Puts the focus in the search field ([focus]) or takes it away. */
    fun setEditTextFocus(focus: Boolean) {
        if (focus) editText.requestFocus() else editText.clearFocus()
    }
}
