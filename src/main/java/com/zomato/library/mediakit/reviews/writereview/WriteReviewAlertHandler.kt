package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows the write-review page's alerts; the action of a tapped alert button goes to [listener]. */
class WriteReviewAlertHandler(val listener: Listener) {

    interface Listener {
        fun handleClickAction(action: ActionItemData?)
    }
}
