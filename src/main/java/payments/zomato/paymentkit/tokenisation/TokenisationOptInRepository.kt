package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** The card opt-in call's state: loading, the server's answer, or its failure. */
class TokenisationOptInRepository {
    val optInLiveData = MutableLiveData<Resource<TokenisationOptInResponse>>()
}
