package com.zomato.android.zcommons.aerobar

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The aerobar row that holds the carts of several restaurants: [container] has one child per
 * restaurant, tagged with its restaurant id.
 */
class MultiCartAeroBarViewHolder(val container: ViewGroup) : RecyclerView.ViewHolder(container) {

    /** Told when a restaurant's cart has been cleared from the row. */
    interface ClearCartListener {
        fun onCartCleared(resId: Int)
    }

    /** Drops restaurant [resId]'s cart from the row, then tells [callback]. */
    fun clearResCart(resId: Int, callback: ClearCartListener) {
        container.findViewWithTag<View>(resId)?.let { container.removeView(it) }
        callback.onCartCleared(resId)
    }
}
