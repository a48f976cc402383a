package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Puts the payment methods call's answer into the repository: the methods, or an error with its message. */
class PaymentMethodsCallback(private val repository: PaymentOptionsRepository) : Callback<ApiResponse<PaymentMethodsResponse>> {

    override fun onResponse(call: Call<ApiResponse<PaymentMethodsResponse>>, response: Response<ApiResponse<PaymentMethodsResponse>>) {
        val body = response.body()
        repository._getPaymentMethodsLD.postValue(
            if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(body?.message ?: response.message())
        )
    }

    override fun onFailure(call: Call<ApiResponse<PaymentMethodsResponse>>, t: Throwable) {
        repository._getPaymentMethodsLD.postValue(Resource.error(t.message))
    }
}
