package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A payments button row; a tap on a button with a payments action goes to [listener]. */
class PaymentsButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPaymentAction(paymentsData: PaymentsDataWrapper, buttonData: ButtonData)
    }
}
