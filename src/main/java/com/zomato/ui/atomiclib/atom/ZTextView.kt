package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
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
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 10f + (type % 10).coerceAtLeast(1))
    }
}
