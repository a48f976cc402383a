package payments.zomato.paymentkit.ui.utils

import android.graphics.Color

/** View helpers of the payments pages. */
object PaymentsViewUtils {
    /** The colour of a server's hex string ("#RRGGBB" or "#AARRGGBB"). */
    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)
}
