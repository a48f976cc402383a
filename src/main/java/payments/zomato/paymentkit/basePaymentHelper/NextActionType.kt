package payments.zomato.paymentkit.basePaymentHelper

/**
 * What the cart does after a dialog's button is pressed.
 */
enum class NextActionType {
    CLOSE_CART
}
