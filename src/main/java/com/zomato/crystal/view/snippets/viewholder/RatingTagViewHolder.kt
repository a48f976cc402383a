package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A rating tag row; taps go to [listener], and the row shows whether its tag is selected. */
class RatingTagViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener { listener?.onRatingTagClicked() }
    }

    interface Listener {
        fun onRatingTagClicked()
    }

    /** Shows the tag of [rating] as selected or not. */
    fun onRatingTagSelectionChanged(rating: Int, isSelected: Boolean) {
        itemView.isSelected = isSelected
        itemView.tag = rating
    }
}
