package com.zomato.ui.atomiclib.atom.staticviews

import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Binds texts to [StaticTextView]s and other text views. */
object StaticTextBinder {

    /** Shows [zTextData] in [textView] (hidden when it has no text). */
    @JvmStatic
    fun bindTextData(textView: TextView?, zTextData: ZTextData?) = AtomicViewUtils.setTextData(textView, zTextData)
}
