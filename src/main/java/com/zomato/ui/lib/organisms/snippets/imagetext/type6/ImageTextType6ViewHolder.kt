/*
 * A list row holder that wires its item view's tap handler once, in init, passing the holder
 * itself. Its bound data sits in a mutable field.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SwitchingClickListener

/** Image-text row 6: a tap hands its bound [currentData] to [interaction]. */
class ImageTextType6ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    /**
     * Holders are recycled, so this must be reset on every bind or it keeps the previous row's
     * data.
     */
    var currentData: Any? = null

    init {
        // Set once per holder, not per bind, so the same handler serves every row this holder
        // shows.
        itemView.setOnClickListener(SwitchingClickListener(this, 9))
    }

    interface Interaction {
        fun onImageTextType6Click(data: Any?)
    }
}
