package com.library.zomato.ordering.order.ordersummary

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.refundMembership.view.RefundActionClickListener
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryCallViewHolder

/**
 * The order summary's call rows ([items]); a tap on a row calls its numbers from the page that
 * [callListener] holds (nothing without one). [sourceType] says which party is called.
 */
class OrderSummaryCallAdapter(
    val items: List<Any?>,
    val sourceType: Int,
    val callListener: Any?
) : RecyclerView.Adapter<OrderSummaryCallViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderSummaryCallViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: OrderSummaryCallViewHolder, position: Int) {
        holder.titleView.text = (items[position] as OrderSummaryCallData).title
        holder.itemView.setOnClickListener(RefundActionClickListener(8, this, holder))
    }

    override fun getItemCount() = items.size
}
