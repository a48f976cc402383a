package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A bill row of the cart (kept stuck above the list while its row is scrolled away). */
class CartBillItemVH(itemView: View) : RecyclerView.ViewHolder(itemView)
