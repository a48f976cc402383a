package payments.zomato.paymentkit.retry

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/** The page shown after a failed payment, offering to retry or to go on another way. */
class RetryFragment : Fragment() {

    /** The page's image of the failure, and the spinner shown until it is there. */
    var imageView: ImageView? = null
    var progressView: View? = null

    /** The share of the screen's height that the page may take (our value). */
    var heightRatio = 0.6

    val retryViewModel: RetryViewModel by lazy { ViewModelProvider(this).get(RetryViewModel::class.java) }

    /** Where the payment runs (tracked with each choice), the page's own description of it, and the request that the options are asked for. */
    val container: String? get() = arguments?.getString(EXTRA_CONTAINER)
    val customDescription: String? get() = arguments?.getString(EXTRA_DESCRIPTION)
    val paymentMethodRequest: PaymentMethodRequest? get() = arguments?.getSerializable(EXTRA_PAYMENT_METHOD_REQUEST) as? PaymentMethodRequest

    /**
     * Hands [data] back to the screen that opened the page and closes it; [placeOrder] (under
     * [EXTRA_PLACE_ORDER]) tells that screen to place the order at once.
     */
    fun returnResult(data: Intent, placeOrder: Boolean) {
        val activity = activity ?: return
        data.putExtra(EXTRA_PLACE_ORDER, placeOrder)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    companion object {
        const val EXTRA_PLACE_ORDER = "place_order"
        const val EXTRA_CONTAINER = "container"
        const val EXTRA_DESCRIPTION = "custom_description"
        const val EXTRA_PAYMENT_METHOD_REQUEST = "payment_method_request"
    }
}
