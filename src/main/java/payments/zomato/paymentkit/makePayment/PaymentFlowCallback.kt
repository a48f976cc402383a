package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.models.DefaultPaymentInformation

/** Told how the choice of a payment method goes: started, the default one known, or given up. */
interface PaymentFlowCallback {
    fun onStart()

    fun onDefaultPaymentSelected(defaultPaymentInformation: DefaultPaymentInformation)

    fun onPaymentAborted()
}
