package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/** A text view whose text ends in an ellipsis when it does not fit. */
class ZTruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZTextView(context, attrs) {
    init {
        ellipsize = TextUtils.TruncateAt.END
    }
}
