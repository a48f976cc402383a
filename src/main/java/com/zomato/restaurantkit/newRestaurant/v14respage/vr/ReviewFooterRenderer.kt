/*
 * Draws the reviews' footer rows for a universal RecyclerView adapter. createViewHolder wraps a
 * bare ZTextView, and bindView fills it with the row's title and wires its tap. Data is both the
 * Gson model and the row item, and its class is handed to the base renderer.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.ActionItemListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The reviews' footer row (e.g. "see all reviews"): its title; a tap runs its action through [listener]. */
class ReviewFooterRenderer(private val listener: ActionItemListener) :
    UniversalViewRenderer<ReviewFooterRenderer.Data>(Data::class.java) {

    class Data(
        @SerializedName("title") val title: TextData? = null,
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    /**
     * The anonymous holder keeps no fields, so bindView reaches the text view through itemView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

    override fun bindView(item: Data, holder: RecyclerView.ViewHolder) {
        // This cast holds because createViewHolder always makes a ZTextView the item view.
        val view = holder.itemView as ZTextView
        view.setData(item.title)
        // The click listener is replaced on every bind, so a recycled view never keeps the
        // previous row's action. A null clickAction is still passed to the listener.
        view.setOnClickListener { listener.onActionItemClick(item.clickAction) }
    }
}
