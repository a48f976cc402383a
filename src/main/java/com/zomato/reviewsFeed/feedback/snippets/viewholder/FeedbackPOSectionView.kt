package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The feedback page's section with its call to action ([data]); a tap on it goes to [interactionListener]. */
class FeedbackPOSectionView(context: Context) : FrameLayout(context) {
    var data: ButtonData? = null
    var interactionListener: InteractionListener? = null

    interface InteractionListener {
        fun onPOSectionClicked(data: ButtonData)
    }
}
