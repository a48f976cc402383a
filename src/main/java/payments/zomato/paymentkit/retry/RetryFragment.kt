package payments.zomato.paymentkit.retry

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The page shown after a failed payment, offering to retry or to go on another way. */
class RetryFragment : Fragment() {

    val retryViewModel: RetryViewModel by lazy { ViewModelProvider(this).get(RetryViewModel::class.java) }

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
    }
}
