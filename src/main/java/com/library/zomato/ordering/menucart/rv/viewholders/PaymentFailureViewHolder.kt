package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's row that tells of a failed payment. */
class PaymentFailureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
