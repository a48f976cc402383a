package payments.zomato.paymentkit.tokenisation

import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Puts the opt-in call's outcome into [repository]: the answer on success, else an error with its message. */
class TokenisationOptInCallback(private val repository: TokenisationOptInRepository) : Callback<TokenisationOptInResponse> {
    override fun onResponse(call: Call<TokenisationOptInResponse>, response: Response<TokenisationOptInResponse>) {
        val body = response.body()
        repository.optInLiveData.postValue(
            if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message())
        )
    }

    override fun onFailure(call: Call<TokenisationOptInResponse>, t: Throwable) {
        repository.optInLiveData.postValue(Resource.error(t.message))
    }
}
