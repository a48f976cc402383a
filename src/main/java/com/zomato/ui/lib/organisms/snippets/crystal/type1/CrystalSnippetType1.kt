package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The order-tracking snippet (type 1) view; a tap goes to [listener] with the snippet's data. */
class CrystalSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var listener: Listener? = null

    /** The snippet shown; a tap sends it to [listener]. */
    var data: CrystalSnippetDataType1? = null

    init {
        setOnClickListener { data?.let { listener?.onCrystalSnippet1Clicked(it) } }
    }

    interface Listener {
        fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)
        fun onLeftImageClicked(data: CrystalSnippetDataType1?)
    }
}
