package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.listing.TextListingData

/**
 * Renders [TextListingData] rows; taps go to its [TextListingClickListener].
 */
class TextListingViewRenderer(val listener: TextListingClickListener?) {

    /** A [TextListingData] row; a tap hands its [data] to [listener]. */
    class TextListingViewHolder(itemView: View, val listener: TextListingClickListener?) : RecyclerView.ViewHolder(itemView) {
        var data: TextListingData? = null
    }

    interface TextListingClickListener {
        fun onTextListingClicked(textListingData: TextListingData)
    }
}
