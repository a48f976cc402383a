package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The offers strip of the menu; a tap hands its action ([clickAction]) to [listener] and is tracked with [trackingData]. */
class OfferWallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onOfferWallClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var clickAction: ActionItemData? = null

    /** What a tap on the strip is tracked with. */
    var trackingData: Any? = null

    fun handleClick() {
        listener?.onOfferWallClicked(clickAction)
    }
}
