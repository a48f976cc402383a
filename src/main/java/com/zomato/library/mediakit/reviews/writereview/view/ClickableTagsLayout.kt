package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/** The review tags the user can tap; a tapped tag goes to [tagClickListener]. */
class ClickableTagsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var tagClickListener: TagClickListener? = null

    interface TagClickListener {
        fun onTagClicked(tag: ReviewTagItemData)
    }
}
