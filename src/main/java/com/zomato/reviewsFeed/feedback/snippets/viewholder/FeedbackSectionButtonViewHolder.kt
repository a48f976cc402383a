package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The feedback page's section button ([data]); a tap on it goes to [listener]. */
class FeedbackSectionButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var data: ButtonData? = null

    interface Listener {
        fun onButtonClicked(data: ButtonData)
    }
}
