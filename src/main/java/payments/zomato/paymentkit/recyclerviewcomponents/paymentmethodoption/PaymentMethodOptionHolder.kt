package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A payment method's row; a tap on it goes to the [Interaction]. */
class PaymentMethodOptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPaymentOptionClicked(view: View, paymentOption: PaymentOption)
    }
}
