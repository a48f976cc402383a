package payments.zomato.paymentkit.cards.request

/** A request to remove the saved card [cardId]. */
class DeleteCardRequest(val cardId: Int)
