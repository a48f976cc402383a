package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A two-state chip: state 0 shows its text, state 1 (selected) its selected text; its outline
 * colour comes from [setGradientColor].
 */
class ZUKToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val textView = TextView(context).apply { gravity = Gravity.CENTER }
    private var text: String? = null
    private var selectedText: String? = null

    var state = 0
        private set

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setText(text: String?) {
        this.text = text
        showState()
    }

    fun setSelectedText(text: String?) {
        selectedText = text
        showState()
    }

    fun setState(state: Int) {
        this.state = state
        isSelected = state == 1
        showState()
    }

    /** Colours the chip with the colour resource [colorRes]. */
    /** Shows the button selected (state 1) or not (state 0). */
    fun setSelectedState(selected: Boolean) = setState(if (selected) 1 else 0)

    fun setGradientColor(colorRes: Int) {
        backgroundTintList = ColorStateList.valueOf(context.getColor(colorRes))
        textView.setTextColor(context.getColor(colorRes))
    }

    fun setToggleButtonClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

    private fun showState() {
        textView.text = if (state == 1) selectedText ?: text else text
    }
}
