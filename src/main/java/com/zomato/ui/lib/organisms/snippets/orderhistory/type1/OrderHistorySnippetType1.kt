/*
 * A frame-layout snippet whose one added child, a plain status view, hands its taps to a click
 * router built from the snippet and a fixed code.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter

/** A past order's snippet; a tap on its status row ([statusData]) goes to [listener]. */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var statusData: ButtonData? = null

    val statusView = View(context).also {
        addView(it)
        // The router gets the snippet, not the status view, so the snippet's public [statusData]
        // and [listener] are reachable from it.
        it.setOnClickListener(ClickRouter(this, 20))
    }

    interface Listener {
        fun onOrderHistoryType1SnippetStatusClicked(statusData: ButtonData?)
    }
}
