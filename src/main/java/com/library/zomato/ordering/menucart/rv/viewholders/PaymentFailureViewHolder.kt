package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.zomatoMoney.ClickDispatchListener
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

/** The cart's row that tells of a failed payment. */
class PaymentFailureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Shows [data] (the failure's title and the payment kit's message); its retry runs [onRetry] and hides the row. */
    fun bind(data: CartPaymentFailureData?, onRetry: () -> Unit) {
        itemView.requireViewById<TextView>(R.id.tv_fail_title).text = data?.title
        itemView.requireViewById<TextView>(R.id.tv_fail_subtitle).text = data?.message
        itemView.requireViewById<TextView>(R.id.btn_retry).apply {
            text = data?.retryText
            setOnClickListener(ClickDispatchListener(13, onRetry, itemView))
        }
    }
}
