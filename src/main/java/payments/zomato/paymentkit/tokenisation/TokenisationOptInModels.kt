package payments.zomato.paymentkit.tokenisation

/** What the card opt-in sheet's view model tells the sheet. */
object TokenisationOptInModels {
    sealed class Event {
        /** The server answered the opt-in. */
        class Response(val response: TokenisationOptInResponse) : Event()

        /** The opt-in failed with [message]. */
        class Error(val message: String) : Event()
    }
}
