package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A timeline row of the order summary (a TimelineDataType2); its footer's right icon is tapped through the adapter. */
class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
