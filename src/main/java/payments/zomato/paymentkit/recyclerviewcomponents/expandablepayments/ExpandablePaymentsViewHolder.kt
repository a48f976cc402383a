package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** A row of the payment options list whose option expands to an input and its error. */
class ExpandablePaymentsViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

    /** Told of an input that passed its option's check. */
    interface ExpandableItemListener {
        fun onOptionValidated(option: ExpandablePaymentOption)
    }

    val inputEditText = EditText(itemView.context)
    val errorView = View(itemView.context).apply { visibility = View.GONE }

    init {
        itemView.addView(inputEditText)
        itemView.addView(errorView)
    }
}
