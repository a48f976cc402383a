package com.zomato.ui.atomiclib.atom

import android.R
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The UI kit's button. */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Shows [buttonData]: its text and, where it names them, its text and background colours. A
     * null button, or one without text, hides the button.
     */
    fun setButton(buttonData: ButtonData?) {
        currentData = buttonData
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

    /** Shows [buttonData] with its text on as many lines as it needs: shown with text, hidden without. */
    fun setMultiLineButtonDataWithVisibility(buttonData: ButtonData?) {
        isSingleLine = false
        setButton(buttonData)
        if (!buttonData?.text.isNullOrBlank()) visibility = View.VISIBLE
    }

    /** Shows [buttonData] (the name the screens' headers use for [setButton]). */
    fun setData(buttonData: ButtonData?) = setButton(buttonData)

    /** The button data shown last (null: none). */
    var currentData: ButtonData? = null
        private set

    /** Shows [buttonData] (the name most callers use for [setButton]). */
    fun setButtonData(buttonData: ButtonData?) = setButton(buttonData)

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

    /** Shows [buttonData] on this button (see [setupButton]). */
    fun setupButton(buttonData: ButtonData?) = setupButton(this, buttonData)

    /** Shows [buttonData] (see [setupButton]) with [bottomPaddingRes] (a dimension resource) as its bottom padding. */
    fun setupBottomPadding(buttonData: ButtonData?, bottomPaddingRes: Int) {
        setupButton(buttonData)
        setPadding(paddingLeft, paddingTop, paddingRight, resources.getDimensionPixelOffset(bottomPaddingRes))
    }

    /** The server colour of the button's text (and its icons); one that can't be resolved leaves the colour as it is. */
    var buttonColorData: ColorData? = null
        set(value) {
            field = value
            AtomicViewUtils.getColorFromData(context, value)?.let { setTextColor(it) }
        }

    /** While [loading] the button is busy: it takes no taps and shows faded. */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading
        alpha = if (loading) 0.5f else 1f
    }

    /** Colours the text (and its icons) with [color]. */
    fun setButtonColor(color: Int) = setTextColor(color)

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun isButtonEnabled(): Boolean = isEnabled

    /** Rounds the button's corners to [radius] pixels. */
    fun setCornerRadius(radius: Int) = AtomicViewUtils.clipToRoundedCorners(radius.toFloat(), 0, this)

    /**
     * Shows [buttonData] as [setButton] does, at the height of its own size ("small", "medium",
     * "large"; another or none keeps the button's height).
     */
    fun setZButtonWithProtectedSize(buttonData: ButtonData?) {
        setButton(buttonData)
        val heightDp = when (buttonData?.size) {
            "small" -> 32f
            "medium" -> 40f
            "large" -> 48f
            else -> null
        } ?: return
        minimumHeight = AtomicViewUtils.dpToPx(heightDp).toInt()
        minHeight = minimumHeight
    }

    companion object {
        /** The button types that are the page's primary action. */
        @JvmField
        val primaryButtonTypes: List<String> = listOf("solid", "primary")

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
