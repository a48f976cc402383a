package payments.zomato.paymentkit.retry

import android.view.View
import com.zomato.ui.android.utils.ViewUtils

/** Caps the retry page's [view] at [maxHeight] (its height ratio of the screen) while the page is shown. */
class RetryHeightRunnable(private val fragment: RetryFragment, private val maxHeight: Int, private val view: View) : Runnable {
    override fun run() {
        if (fragment.isAdded && view.height > maxHeight) {
            ViewUtils.setHeight(view, maxHeight)
        }
    }
}
