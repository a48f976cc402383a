package com.zomato.ui.atomiclib.atom

import android.R
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The UI kit's tag: a short text in a rounded, outlined box. */
open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    /** Shows [data]'s tag (filled with its colour, or the default one; outlined when it has a border), or hides the tag without one. */
    fun setZTagDataWithVisibility(data: ZTagData?) {
        val tagData = data?.tagData
        visibility = if (tagData == null) GONE else VISIBLE
        if (tagData == null) return
        AtomicViewUtils.setTextData(this, ZTextData.create(22, tagData.tagText, textColorRes = data.textColorRes.takeIf { it != 0 }))
        background = GradientDrawable().apply {
            cornerRadius = resources.displayMetrics.density * 4
            setColor(AtomicViewUtils.getColorFromData(context, tagData.tagColorData) ?: ContextCompat.getColor(context, data.defaultBgColorRes))
            if (data.borderWidth > 0 && data.textColorRes != 0) setStroke(data.borderWidth, ContextCompat.getColor(context, data.textColorRes))
        }
    }

    /** Shows [tagData]'s text in [textColorRes] on a [bgColorRes] box (the server's colours win). */
    fun setTagData(tagData: TagData?, textColorRes: Int, bgColorRes: Int) =
        setZTagDataWithVisibility(ZTagData.create(tagData, textColorRes, bgColorRes))

    /** Shows [tagData]'s text in its own colour (hidden without text). */
    fun setTagData(tagData: TagData?) {
        AtomicViewUtils.setTextData(this, ZTextData.create(22, tagData?.tagText))
    }

    /** Fills the tag's rounded box with [tagData]'s colour (none: no box). */
    fun setBackgroundColorOrGradient(tagData: TagData?) {
        val color = AtomicViewUtils.getColorFromData(context, tagData?.tagColorData)
        background = color?.let { GradientDrawable().apply { cornerRadius = resources.displayMetrics.density * 4; setColor(it) } }
    }

    /**
     * Shows [tagData]'s text (in [strokeColRes] when the server names no colour). [tagType] 2 is
     * the outlined tag: a [bgColRes] box with a [strokeColRes] outline; other tags are filled with
     * [defaultColRes].
     */
    fun setTagData(tagData: TagData?, bgColRes: Int, strokeColRes: Int, defaultColRes: Int, tagType: Int) {
        AtomicViewUtils.setTextData(this, ZTextData.create(22, tagData?.tagText, textColorRes = strokeColRes))
        val radius = resources.displayMetrics.density * 4
        background = GradientDrawable().apply {
            cornerRadius = radius
            if (tagType == 2) {
                setColor(ContextCompat.getColor(context, bgColRes))
                setStroke(1, ContextCompat.getColor(context, strokeColRes))
            } else {
                setColor(ContextCompat.getColor(context, defaultColRes))
            }
        }
    }

    /** The tag's rounded box, made when the tag has none yet. */
    private val tagBox: GradientDrawable
        get() = background as? GradientDrawable
            ?: GradientDrawable().apply { cornerRadius = resources.displayMetrics.density * 4 }.also { background = it }

    /** Fills the tag's box with [color]. */
    fun setTagColor(color: Int) = tagBox.setColor(color)

    /** Outlines the tag's box in [color]. */
    fun setBorderColor(color: Int) = tagBox.setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), color)
}
