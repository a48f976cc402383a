package payments.zomato.paymentkit.ui.utils

import android.view.View

/** Visibility helpers of the payments pages' views. */
object PaymentViewUtils {
    /** Makes [view] visible (nothing without a view). */
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }
}
