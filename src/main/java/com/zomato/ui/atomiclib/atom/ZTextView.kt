package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The UI kit's text view. */
open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Sets the text size of the design system's typography token [type], whose tens digit is the
     * weight and ones digit the size step (e.g. 13: size step 3); steps run from 11sp by 1sp.
     */
    /** Shows the server's [textData] (see AtomicViewUtils.setTextData); none hides the view. */
    fun setData(textData: TextData?) = AtomicViewUtils.setTextData(this, textData)

    fun setTextViewType(type: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(getDimenRes(type)))
    }

    companion object {
        /** The text-size dimen of typography token [type], which [setTextViewType] applies. */
        @JvmStatic
        fun getDimenRes(type: Int): Int = when ((type % 10).coerceAtLeast(1)) {
            1 -> R.dimen.ztextview_size_1
            2 -> R.dimen.ztextview_size_2
            3 -> R.dimen.ztextview_size_3
            4 -> R.dimen.ztextview_size_4
            5 -> R.dimen.ztextview_size_5
            6 -> R.dimen.ztextview_size_6
            7 -> R.dimen.ztextview_size_7
            8 -> R.dimen.ztextview_size_8
            else -> R.dimen.ztextview_size_9
        }
    }

    /** Icon-font glyphs drawn before and after the text, in [compoundDrawableColor]. */
    private var startIconCode: String? = null
    private var endIconCode: String? = null
    private var compoundDrawableColor: Int = currentTextColor

    /** Draws the icon font's glyph [code] (hex, e.g. "e93d") before the text; null removes it. */
    fun setTextDrawableStart(code: String?) {
        startIconCode = code
        applyIconDrawables()
    }

    /** Draws the icon font's glyph [code] after the text; null removes it. */
    fun setTextDrawableEnd(code: String?) {
        endIconCode = code
        applyIconDrawables()
    }

    /** Colours the glyphs drawn before and after the text. */
    fun setCompoundDrawableColor(color: Int) {
        compoundDrawableColor = color
        applyIconDrawables()
    }

    private fun applyIconDrawables() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(glyph(startIconCode), null, glyph(endIconCode), null)
    }

    private fun glyph(code: String?): Drawable? {
        val codePoint = code?.toIntOrNull(16) ?: return null
        return GlyphDrawable(String(Character.toChars(codePoint)), textSize, compoundDrawableColor, typeface)
    }

    /** One character drawn as a drawable of the text's size. */
    private class GlyphDrawable(
        private val glyph: String,
        size: Float,
        color: Int,
        typeface: Typeface?,
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size
            this.color = color
            this.typeface = typeface
        }
        private val side = size.toInt().coerceAtLeast(1)

        override fun getIntrinsicWidth(): Int = side
        override fun getIntrinsicHeight(): Int = side
        override fun draw(canvas: Canvas) {
            canvas.drawText(glyph, bounds.left.toFloat(), bounds.bottom - paint.descent(), paint)
        }
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }
        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
