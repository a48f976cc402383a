package payments.zomato.paymentkit.topupwallet.viewmodel

/** What the top-up screen's button does: pay with the chosen method, or add a method first. */
enum class SubmitButtonState {
    PAY, ADD_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD, PROCEED_TO_ADD_MONEY
}
