package com.zomato.android.zcommons.aerobar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickHandler

/**
 * The aerobar's items; a tap on one goes first to [aeroBarInteractionListener], and if it does not
 * take it, to [clickListener] and is tracked.
 */
class AeroBarAdapter(
    private val items: List<AeroBarData>,
    val aeroBarInteractionListener: AeroBarInteractionListener?,
    private val clickListener: AeroBarClickListener?
) : RecyclerView.Adapter<AeroBarViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AeroBarViewHolder =
        AeroBarViewHolder(AeroBarItemView(parent.context))

    override fun onBindViewHolder(holder: AeroBarViewHolder, position: Int) {
        val item = items[position]
        holder.aeroBarItemView.itemData = item
        holder.itemView.setOnClickListener(CartDeliveryClickHandler(2, item, this, holder))
    }

    /** The bar's own handling of a tap on [item] (shown by [holder]). */
    fun handleItemClick(holder: AeroBarViewHolder?, item: AeroBarData) {
        clickListener?.onAeroBarClicked(item)
        AeroBarTrackingHelper.trackAeroBarClick(item)
    }
}
