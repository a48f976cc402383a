/*
 * Models each tokenisation screen's outcome as one of three states: Loading, Success carrying its
 * data, or Failure carrying a message that may be null. The full-page opt-in and the alert box
 * each have their own set.
 */
package payments.zomato.paymentkit.tokenisation

/**
 * The states of the card tokenisation screens.
 */
sealed class TokenisationResult {

    sealed class FullPageOptInState {
        class Success(val data: FullPageOptInData) : FullPageOptInState()
        class Failure(val message: String?) : FullPageOptInState()
        object Loading : FullPageOptInState()
    }

    sealed class AlertBoxState {
        class Success(val data: AlertBoxDataResponse) : AlertBoxState()
        class Failure(val message: String?) : AlertBoxState()
        object Loading : AlertBoxState()
    }
}
