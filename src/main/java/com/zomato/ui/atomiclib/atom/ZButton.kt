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

    /**
     * Shows [buttonData] as [setButton] does (shown again when it has text) with [horizontalPaddingRes]
     * (a dimension resource) as its left and right padding.
     */
    fun setButtonData(buttonData: ButtonData?, horizontalPaddingRes: Int) {
        if (!buttonData?.text.isNullOrBlank()) visibility = View.VISIBLE
        setButton(buttonData)
        val padding = resources.getDimensionPixelOffset(horizontalPaddingRes)
        setPadding(padding, paddingTop, padding, paddingBottom)
    }

    /** Colours the text (and its icons) with [color]. */
    fun setButtonColor(color: Int) = setTextColor(color)

    /**
     * Shows [text] between the icon-font glyphs [prefixCode] and [suffixCode] in [textColor] at
     * [textSize] px; each icon takes its colour and size from [iconColors] and [iconSizes] (the
     * last one given serves the rest). [isBold] makes the text bold.
     */
    fun setTextWithIcons(
        text: String?, textColor: Int, suffixCode: String?, prefixCode: String?, textSize: Float,
        isBold: Boolean, iconColors: IntArray, iconSizes: FloatArray
    ) {
        val out = android.text.SpannableStringBuilder()
        var icon = 0
        fun appendIcon(code: String?) {
            val glyph = com.zomato.ui.atomiclib.utils.iconGlyph(code) ?: return
            val start = out.length
            out.append(glyph)
            val color = iconColors.getOrElse(icon) { iconColors.lastOrNull() ?: textColor }
            val size = iconSizes.getOrElse(icon) { iconSizes.lastOrNull() ?: textSize }
            out.setSpan(android.text.style.ForegroundColorSpan(color), start, out.length, 0)
            out.setSpan(android.text.style.AbsoluteSizeSpan(size.toInt()), start, out.length, 0)
            icon++
        }
        appendIcon(prefixCode)
        val start = out.length
        out.append(if (out.isEmpty()) "" else " ").append(text.orEmpty())
        out.setSpan(android.text.style.ForegroundColorSpan(textColor), start, out.length, 0)
        if (isBold) out.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, out.length, 0)
        if (!suffixCode.isNullOrEmpty()) out.append(" ")
        appendIcon(suffixCode)
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize)
        this.text = out
    }

    /** Rounds the button's corners to [radius] pixels. */
    fun setCornerRadius(radius: Int) = AtomicViewUtils.clipToRoundedCorners(radius.toFloat(), 0, this)

    companion object {
        /** Shows [buttonData] on [button] (see [setButton]); without data the button is hidden. */
        @JvmStatic
        fun setupButton(button: ZButton, buttonData: ButtonData?) {
            if (buttonData == null) {
                button.visibility = View.GONE
                return
            }
            button.visibility = View.VISIBLE
            button.setButton(buttonData)
        }
    }
}
