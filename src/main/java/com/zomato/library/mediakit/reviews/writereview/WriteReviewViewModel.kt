package com.zomato.library.mediakit.reviews.writereview

import androidx.lifecycle.ViewModel

/** The write-review page's state; its back taps go to [listener]. */
class WriteReviewViewModel : ViewModel() {
    interface Listener {
        /** The page's back was tapped ([fromSystemBack]: the device's back button). */
        fun onBackClicked(fromSystemBack: Boolean)
    }

    var listener: Listener? = null
}
