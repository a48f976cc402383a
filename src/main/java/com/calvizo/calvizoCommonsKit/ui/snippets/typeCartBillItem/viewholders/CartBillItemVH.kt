package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData

/** A bill row of the cart; a tap on its tooltip icon goes to [onTooltipFocused] with the row and the icon. */
class CartBillItemVH(itemView: View, val onTooltipFocused: TooltipListener?) : RecyclerView.ViewHolder(itemView) {
    interface TooltipListener {
        fun onTooltipIconClick(data: CartBillItemData, view: View)
    }
}
