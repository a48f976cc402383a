package payments.zomato.paymentkit.topupwallet.viewmodel

/** What the top-up screen's button does: add a payment method or change it, or go on to add the money with the chosen one. */
enum class SubmitButtonState {
    ADD_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD, PROCEED_TO_ADD_MONEY
}
