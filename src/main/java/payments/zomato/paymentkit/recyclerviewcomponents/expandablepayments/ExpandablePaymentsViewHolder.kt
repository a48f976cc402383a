package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import com.application.zomato.R
import android.widget.TextView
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

    /** The chevron that shows whether the option is open (up) or closed (down). */
    val iconFontTextViewChevron: Lazy<TextView> = lazy {
        TextView(itemView.context).apply { setText(R.string.icon_font_chevron_down_large) }.also { itemView.addView(it, 0) }
    }

    init {
        itemView.addView(inputEditText)
        itemView.addView(errorView)
    }

    /** Opens ([expanded]) or closes [option]'s input; the chevron points the way the option can go next. */
    fun setExpanded(expanded: Boolean, option: ExpandablePaymentOption) {
        inputEditText.visibility = if (expanded) View.VISIBLE else View.GONE
        errorView.visibility = if (expanded && option.showErrorMessage) View.VISIBLE else View.GONE
        iconFontTextViewChevron.value.setText(
            if (expanded) R.string.icon_font_chevron_up_large else R.string.icon_font_chevron_down_large
        )
    }
}
