/*
 * Retrofit callbacks that feed PaymentOptionsRepository. The outer callback posts the payment
 * methods result, and only a successful methods answer starts the wallets request. The inner
 * callback posts that answer into getAllWalletsLD. Because postValue is used, observers get the
 * values on the main thread.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Puts the payment methods call's answer into the repository: the methods, or an error with its message.
 * Once the methods arrive it fetches the user's wallets, so each refetch (e.g. after a removal) lists them anew.
 */
class PaymentMethodsCallback(private val repository: PaymentOptionsRepository) : Callback<ApiResponse<PaymentMethodsResponse>> {

    override fun onResponse(call: Call<ApiResponse<PaymentMethodsResponse>>, response: Response<ApiResponse<PaymentMethodsResponse>>) {
        val body = response.body()
        // An error's message comes from the body's own message if there is one, and otherwise from
        // the HTTP status message.
        repository._getPaymentMethodsLD.postValue(
            if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(body?.message ?: response.message())
        )
        // A 2xx answer with a null body is posted as an error and sends no wallets request.
        // Without a configured paymentsZomato, the wallets are not requested either.
        if (response.isSuccessful && body != null) GlobalConfig.paymentsZomato?.getAllWallets()?.enqueue(WalletsCallback())
    }

    private inner class WalletsCallback : Callback<ApiResponse<ZWalletWrapper.Container>> {
        override fun onResponse(call: Call<ApiResponse<ZWalletWrapper.Container>>, response: Response<ApiResponse<ZWalletWrapper.Container>>) {
            // An HTTP error or an empty wallet payload is reported with only the HTTP status
            // message; the body's message is not read here.
            val wallets = response.body()?.response
            repository.getAllWalletsLD.postValue(if (response.isSuccessful && wallets != null) Resource.success(wallets) else Resource.error(response.message()))
        }

        override fun onFailure(call: Call<ApiResponse<ZWalletWrapper.Container>>, t: Throwable) {
            repository.getAllWalletsLD.postValue(Resource.error(t.message))
        }
    }

    override fun onFailure(call: Call<ApiResponse<PaymentMethodsResponse>>, t: Throwable) {
        repository._getPaymentMethodsLD.postValue(Resource.error(t.message))
    }
}
