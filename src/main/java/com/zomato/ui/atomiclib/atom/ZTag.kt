package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The UI kit's tag: a short text in a rounded, outlined box. */
open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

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
}
