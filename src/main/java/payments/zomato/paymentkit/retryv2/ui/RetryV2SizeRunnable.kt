package payments.zomato.paymentkit.retryv2.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

/** Sizes the retry sheet's [view] to [height] pixels and lets the sheet peek at that height. */
class RetryV2SizeRunnable(
    private val fragment: RetryV2BottomSheetFragment,
    private val height: Int,
    private val view: View,
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        ViewUtils.setViewHeight(view, height)
        (view.parent as? View)?.let { BottomSheetBehavior.from(it).setPeekHeight(height, false) }
    }
}
