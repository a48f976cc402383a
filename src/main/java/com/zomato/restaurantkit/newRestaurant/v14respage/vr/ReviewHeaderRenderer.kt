/*
 * Draws the reviews' header rows the same way the footer does: one bare ZTextView per row, filled
 * with the title on bind. A tap goes to a PostViewHolder.Interaction, and only when the row
 * carries rating_info.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The reviews' header row: its title; a tap opens its rating info through [interaction]. */
class ReviewHeaderRenderer(private val interaction: PostViewHolder.Interaction) :
    UniversalViewRenderer<ReviewHeaderRenderer.Data>(Data::class.java) {

    class Data(
        @SerializedName("title") val title: TextData? = null,
        @SerializedName("rating_info") val ratingInfo: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

    override fun bindView(item: Data, holder: RecyclerView.ViewHolder) {
        // This cast holds because createViewHolder always makes a ZTextView the item view.
        val view = holder.itemView as ZTextView
        view.setData(item.title)
        // Without ratingInfo the listener is still set, so the row takes taps but does nothing.
        // Rebinding replaces the listener, so a recycled view drops the old row's action.
        view.setOnClickListener { item.ratingInfo?.let { interaction.onRatingInfoClicked(it) } }
    }
}
