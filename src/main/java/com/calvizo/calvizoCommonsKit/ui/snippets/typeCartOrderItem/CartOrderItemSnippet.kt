package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A cart's order item card; a tap hands the bound data to [interaction]. */
class CartOrderItemSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var currentData: Any? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onTypeCardOrderItemClicked(data: Any?)
    }
}
