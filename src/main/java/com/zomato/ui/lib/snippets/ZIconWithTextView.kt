package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A text with an icon before it (a small header button, say). */
class ZIconWithTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val prefixIcon = ZIconFontTextView(context)
    private val textView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(prefixIcon)
        addView(textView)
    }

    fun setTextData(data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)

    /** Shows [icon] before the text in [color], [size] px tall (hidden without an icon). */
    fun setPrefixIcon(icon: IconData?, color: ColorData?, size: Int) {
        AtomicViewUtils.setIconData(prefixIcon, icon)
        prefixIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        AtomicViewUtils.getColorFromData(context, color)?.let { prefixIcon.setTextColor(it) }
    }
}
