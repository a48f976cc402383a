package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The tokenisation opt-in sheet's state: [optInResult] tells how the opt-in call goes. */
class TokenisationOptInViewModel : ViewModel() {
    val optInResult = MutableLiveData<OptInResult>()

    /** Holds the opt-in call's state as the server answers it. */
    val repository = TokenisationOptInRepository()

    /** How an opt-in call goes: under way, answered by the server, or failed with a message. */
    sealed class OptInResult {
        object Loading : OptInResult()
        class Success(val response: TokenisationOptInResponse) : OptInResult()
        class Failure(val message: String?) : OptInResult()
    }
}
