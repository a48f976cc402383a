package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * Checks that a payment can start: the amount is a positive number and, for a UPI-intent
 * instrument, some app on the device takes `upi://pay` links (else the resolution opens the store
 * to get one).
 */
class PaymentPreconditionChecker {

    /** Whether the payment may proceed; if not, the activity to launch first, when there is one. */
    class Result(val canProceed: Boolean, val resolution: Resolution?)

    class Resolution(val intent: Intent)

    fun check(context: Context, paymentInstrument: PaymentInstrument, request: PreOrderPaymentRequest): Result {
        val amount = request.amount.toDoubleOrNull()
        if (amount == null || amount <= 0) return Result(false, null)
        if (paymentInstrument.paymentMethodType == UPI_INTENT) {
            val upiIntent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
            if (upiIntent.resolveActivity(context.packageManager) == null) {
                return Result(false, Resolution(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=upi"))))
            }
        }
        return Result(true, null)
    }

    companion object {
        const val UPI_INTENT = "upi_intent"
    }
}
