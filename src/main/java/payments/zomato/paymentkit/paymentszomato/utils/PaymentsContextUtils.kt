package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The payments kit's context helpers. */
object PaymentsContextUtils {
    /** The activity that [context] is or wraps, or null. */
    @JvmStatic
    fun getActivity(context: Any?): Activity? = AtomicViewUtils.getActivity(context as? Context)
}
