package payments.zomato.paymentkit.ui.utils

import android.view.View

/** Animation helpers of the payments pages. */
object PaymentsUiUtils {
    /** Fades [view] in (from transparent) and shows it. */
    @JvmStatic
    fun animateIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300).start()
    }
}
