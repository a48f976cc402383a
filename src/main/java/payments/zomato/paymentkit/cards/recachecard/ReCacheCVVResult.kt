package payments.zomato.paymentkit.cards.recachecard

/** How re-saving a card's CVV ended: a [Success] (the server's [isSuccess]) or a [Failure] with its [message]. */
sealed class ReCacheCVVResult {
    class Success(val isSuccess: Boolean) : ReCacheCVVResult()
    class Failure(val message: String?) : ReCacheCVVResult()
}
