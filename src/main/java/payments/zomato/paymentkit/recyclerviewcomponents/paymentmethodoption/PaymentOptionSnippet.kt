package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A payment option's row; a tap on it goes to its [PaymentOptionListener]. */
class PaymentOptionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told of a tapped payment option. */
    interface PaymentOptionListener {
        fun onPaymentOptionClicked(paymentOption: PaymentOption)
    }
}
