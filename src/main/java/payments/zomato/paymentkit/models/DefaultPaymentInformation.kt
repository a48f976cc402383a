package payments.zomato.paymentkit.models

/** The payment method picked for the user by default; null when the user has none yet. */
class DefaultPaymentInformation(val paymentInstrument: PaymentInstrument?)
