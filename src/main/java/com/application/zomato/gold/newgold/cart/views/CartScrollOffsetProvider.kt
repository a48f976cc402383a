/*
 * Estimates how far the gold cart list should scroll by measuring the on-screen span from the top
 * of the first visible item to the bottom of the last, then comparing it with the space left in a
 * fraction of the screen height. Each call reads the fragment's binding, view model state and
 * screenHeightRatio. Example: screen 2000 px, ratio 0.8, span 400 and footer 100 give max(1600 -
 * 400 - 100, 400) = 1100.
 */
package com.application.zomato.gold.newgold.cart.views

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.CartScrollOffsetCallback
import com.zomato.ui.android.utils.ViewUtils

class CartScrollOffsetProvider(val fragment: GoldCartFragment) : CartScrollOffsetCallback {
    override fun getScrollOffset(firstVisibleItem: Int, lastVisibleItem: Int): Int {
        val binding = fragment.binding
        val recyclerView = binding?.recyclerView
        // This dimension stays as the span only when neither position has a bound view holder.
        var heightBetweenVisibleItems = fragment.resources.getDimensionPixelOffset(R.dimen.size_150)
        val firstVisibleViewHolder: RecyclerView.ViewHolder? =
            recyclerView?.findViewHolderForAdapterPosition(firstVisibleItem)
        val lastVisibleViewHolder: RecyclerView.ViewHolder? =
            recyclerView?.findViewHolderForAdapterPosition(lastVisibleItem)
        val firstViewRect = Rect(0, 0, 0, 0)
        val lastViewRect = Rect(0, 0, 0, 0)
        firstVisibleViewHolder?.itemView?.getGlobalVisibleRect(firstViewRect)
        lastVisibleViewHolder?.itemView?.getGlobalVisibleRect(lastViewRect)
        if (firstVisibleViewHolder != null && lastVisibleViewHolder != null) {
            heightBetweenVisibleItems = lastViewRect.bottom - firstViewRect.top
        } else if (firstVisibleViewHolder != null && lastVisibleViewHolder == null) {
            heightBetweenVisibleItems = ViewUtils.getScreenHeight() - firstViewRect.top
        } else if (firstVisibleViewHolder == null && lastVisibleViewHolder != null) {
            heightBetweenVisibleItems = lastViewRect.bottom
        }
        val footer = fragment.binding?.footer
        // The footer height counts only while the page state is 300, 200 or 600; otherwise it is
        // 0.
        val footerHeight = if (footer != null && fragment.viewModel.state.let { it == 300 || it == 200 || it == 600 }) {
            footer.height
        } else {
            0
        }
        return maxOf(
            (ViewUtils.getScreenHeight() * fragment.screenHeightRatio).toInt() - heightBetweenVisibleItems - footerHeight,
            heightBetweenVisibleItems
        )
    }
}
