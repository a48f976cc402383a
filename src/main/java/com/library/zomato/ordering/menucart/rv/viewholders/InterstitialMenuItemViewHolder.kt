package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A dish card between menu sections; a tap on its image opens the image through [imageListener]. */
class InterstitialMenuItemViewHolder(itemView: View, var imageListener: ImageListener?) : RecyclerView.ViewHolder(itemView) {

    /** The dish shown and its place in the recommendation list. */
    class InterstitialItem(val itemId: String?, private val positionInList: Int) {
        fun getPositionInRecommendationList(): Int = positionInList
    }

    interface ImageListener {
        fun onMenuItemImageClicked(item: InterstitialItem, position: Int, fromImage: Boolean)
    }

    var interstitialItem: InterstitialItem? = null
}
