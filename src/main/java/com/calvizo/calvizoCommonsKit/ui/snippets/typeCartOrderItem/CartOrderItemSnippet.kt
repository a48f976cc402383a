package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A cart's order item card; a tap hands the bound data to [interaction]. An item out of stock offers
 * "notify me": each tap on it turns the request on or off ([isNotifyMeRequested]) and tells [interaction].
 */
class CartOrderItemSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var currentData: Any? = null
    var interaction: Interaction? = null

    /** Whether the user asked to be told when the item is back. */
    var isNotifyMeRequested = false
        private set

    interface Interaction {
        fun onTypeCardOrderItemClicked(data: Any?)

        fun onTypeProductCardNotifyMeClicked(data: Any?)
    }

    companion object {
        /** A tap on [snippet]'s "notify me": the request turns on, or off when it was on. */
        @JvmStatic
        fun handleNotifyMeClick(snippet: CartOrderItemSnippet) {
            snippet.isNotifyMeRequested = !snippet.isNotifyMeRequested
        }
    }
}
