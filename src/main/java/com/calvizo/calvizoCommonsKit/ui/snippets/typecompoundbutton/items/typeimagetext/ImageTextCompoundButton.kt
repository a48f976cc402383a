package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

/**
 * An image-text option that is checked or not: a checked one is drawn in the theme's colours, an
 * unchecked one in a plain circle and border.
 */
class ImageTextCompoundButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Checkable {

    private var checked = false
    private val circle = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    init {
        background = circle
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun toggle() {
        checked = !checked
    }

    /**
     * Colours the circle: from the theme attributes [themeColor100] (fill) and [themeColor400]
     * (border), or from the colour resources [circleBackgroundIdRes] and [borderColorIdRes].
     */
    fun applyColors(
        themeColor100: Int? = null,
        themeColor400: Int? = null,
        circleBackgroundIdRes: Int? = null,
        borderColorIdRes: Int? = null,
    ) {
        val fill = themeColor100?.let { themeColor(it) } ?: circleBackgroundIdRes?.let { ContextCompat.getColor(context, it) }
        val border = themeColor400?.let { themeColor(it) } ?: borderColorIdRes?.let { ContextCompat.getColor(context, it) }
        fill?.let { circle.setColor(it) }
        border?.let { circle.setStroke(BORDER_WIDTH_PX, it) }
    }

    private fun themeColor(attr: Int): Int? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else null
    }

    companion object {
        private const val BORDER_WIDTH_PX = 2
    }
}
