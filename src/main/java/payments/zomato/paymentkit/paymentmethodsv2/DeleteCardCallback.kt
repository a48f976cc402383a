package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Puts the delete-card call's answer into the repository: success (the page then refetches), or an error with its message. */
class DeleteCardCallback(private val repository: PaymentOptionsRepository) : Callback<ApiResponse<Any>> {

    override fun onResponse(call: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) {
        val body = response.body()
        repository.removeCardLiveData.postValue(
            if (response.isSuccessful && body != null && body.status != "failed") Resource.success<Any?>(body)
            else Resource.error<Any?>(body?.message ?: response.message())
        )
    }

    override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
        repository.removeCardLiveData.postValue(Resource.error<Any?>(t.message))
    }
}
