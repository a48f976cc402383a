package com.library.zomato.ordering.order.ordersummary.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A call row of the order summary: its title. */
class OrderSummaryCallViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)
