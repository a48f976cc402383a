package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData

/**
 * The chat's feedback rating row: one image child per choice of [ratingItems], in order; while
 * [isInteractive], a tapped choice becomes the only one selected and goes to [listener].
 */
class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onRatingClicked(item: FeedbackRatingViewData)
    }

    var listener: Listener? = null
    var ratingItems: List<FeedbackRatingViewData>? = null
    var isInteractive: Boolean = true
}
