package com.library.zomato.ordering.deprecated.billInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.order.ordersummary.BillInfoClickHandler
import com.library.zomato.ordering.order.ordersummary.BillInfoPopUpItem

/** An order's bill; a tap on a row goes to [callbacks]. */
class BillInfoSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var callbacks: BillInfoPopUpItem? = null

    /** Handles a tap on the bill (its taxes and charges). */
    var clickListener: BillInfoClickHandler? = null
}
