package payments.zomato.paymentkit.makePayment

import android.content.Intent

/** How a payment ended; a pending one carries the [intent] of the step that verifies it. */
class PaymentCompletedInfo(val status: PaymentCompleteStatus, val intent: Intent? = null)
