package com.zomato.zdatakit.interfaces

import android.view.View

/** A review row's click listener that also takes feedback on the review it was shown. */
interface ReviewFeedbackListener : View.OnClickListener {
    fun onFeedback(review: Any?)
}
