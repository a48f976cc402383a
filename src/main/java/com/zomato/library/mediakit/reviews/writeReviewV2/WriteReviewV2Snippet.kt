package com.zomato.library.mediakit.reviews.writeReviewV2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

/** The review writer's snippet; a tap on a delivered item goes to [interaction]. */
class WriteReviewV2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onDeliveryItemClicked(data: DeliveryOrderItemData)
    }

    var interaction: Interaction? = null
}
