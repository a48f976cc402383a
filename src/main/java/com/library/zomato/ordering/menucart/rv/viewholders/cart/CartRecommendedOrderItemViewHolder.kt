package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View

/** A cart row of an item recommended with the order, drawn and tapped as a cart item. */
class CartRecommendedOrderItemViewHolder(itemView: View, listener: CartItemClickCallback?) :
    CartItemViewHolder(itemView, listener)
