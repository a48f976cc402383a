package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The UI kit's button. */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Shows [buttonData]: its text and, where it names them, its text and background colours. A
     * null button, or one without text, hides the button.
     */
    fun setButton(buttonData: ButtonData?) {
        val text = buttonData?.text
        if (text.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        this.text = text
        AtomicViewUtils.getColorFromData(context, buttonData.color)?.let { setTextColor(it) }
        AtomicViewUtils.getColorFromData(context, buttonData.bgColor)?.let {
            backgroundTintList = ColorStateList.valueOf(it)
        }
    }

    /** Shows [buttonData] (the name most callers use for [setButton]). */
    fun setButtonData(buttonData: ButtonData?) = setButton(buttonData)
}
