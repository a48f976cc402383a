package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/** The payment options page's helpers: what an option's action asks the page to do. */
object Utils {
    enum class Actions { LINK_WALLET, SHOW_CREDITS_LEDGER, ADD_CARD, SELECT, SHOW_BANKS, CREDIT_LINE_CREATE_WALLET }

    /** An action for the page, with the option it concerns (null when it concerns none). */
    data class ActionEvent(val action: Actions, val paymentOption: PaymentOption?)
}
