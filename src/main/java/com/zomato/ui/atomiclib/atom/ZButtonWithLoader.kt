package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A button that can show a loader in place of its text; taps go to this view. */
open class ZButtonWithLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val button = ZButton(context).apply {
        isClickable = false
        isFocusable = false
    }

    private val progressBar = ProgressBar(context).apply {
        id = R.id.progressBar
        visibility = View.GONE
    }

    init {
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows [buttonData]; without data the whole view is hidden. */
    fun setData(buttonData: ButtonData?) {
        visibility = if (buttonData == null) View.GONE else View.VISIBLE
        if (buttonData != null) button.visibility = if (progressBar.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        button.setButton(buttonData)
    }

    /** Shows the loader over a hidden text while [isLoading]. */
    fun setLoadingState(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        button.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /** Turns taps on the button (and the view) on or off. */
    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        button.setButtonEnabled(enabled)
    }

    /** The same as [setLoadingState]. */
    fun showLoader(isLoading: Boolean) = setLoadingState(isLoading)

    /** Colours the loader with [colorData] (kept as it was when it names no colour). */
    fun setProgressBartColor(colorData: ColorData?) {
        AtomicViewUtils.getColorFromData(context, colorData)?.let { progressBar.indeterminateTintList = ColorStateList.valueOf(it) }
    }
}
