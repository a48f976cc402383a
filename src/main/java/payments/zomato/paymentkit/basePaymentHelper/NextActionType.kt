package payments.zomato.paymentkit.basePaymentHelper

/**
 * What the cart does next: after a dialog's button is pressed (close the cart), or the step the
 * cart asks its host for (log in, add or change the phone, link a wallet, open directions,
 * instructions, promos or the offer wall, verify KYC, edit or repeat a customisation, add a new one),
 * or place the order (after a cancel window, or again after it failed).
 */
enum class NextActionType {
    CLOSE_CART,
    OPEN_LOGIN,
    OPEN_NEW_USER_FLOW,
    ADD_PHONE,
    CHANGE_PHONE,
    LINK_WALLET,
    OPEN_DIRECTIONS,
    OPEN_SPECIAL_INSTRUCTIONS,
    OPEN_PROMOS,
    OPEN_PROMOS_V2,
    OPEN_MULTI_OFFER_WALL,
    OPEN_ITEM_INSTRUCTIONS,
    ADD_INSTRUCTION,
    KYC_VERIFICATION_FLOW,
    EDIT_CUSTOMISATIONS,
    MENU_REPEAT,
    MENU_ADD_NEW,
    PLACE_ORDER,
    SHOW_CANCEL_AND_PLACE_ORDER,
    RETRY_PLACE_ORDER
}
