package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

/** A cart row with a toggle ([toggleButton]); a tap on the row flips it. */
class CartToggleViewHolder(itemView: View, val toggleButton: CompoundButton) : RecyclerView.ViewHolder(itemView)
