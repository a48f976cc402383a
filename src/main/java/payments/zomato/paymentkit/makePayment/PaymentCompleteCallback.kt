package payments.zomato.paymentkit.makePayment

/** Told when a payment of an order starts and when it ends (with how it ended). */
interface PaymentCompleteCallback {
    fun onStart()

    fun onPaymentCompleted(paymentCompletedInfo: PaymentCompletedInfo)
}
