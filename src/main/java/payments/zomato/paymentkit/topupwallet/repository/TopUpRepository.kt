package payments.zomato.paymentkit.topupwallet.repository

import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentMethodsApi
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.network.NetworkConfig
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import payments.zomato.paymentkit.wallets.ZWallet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The top-up screen's server calls, through [api] (null: no payments service, every call fails). */
class TopUpRepository(private val api: PaymentMethodsApi?) {

    /** The method that recharging [wallet] would use by default (null: the user has none), or the error's message. */
    fun fetchDefaultInstrument(wallet: ZWallet, onResult: (PaymentInstrument?) -> Unit, onError: (String?) -> Unit) {
        val body = FormBody.Builder().add("service_type", NetworkConfig.serviceType ?: "RECHARGE")
            .add("wallet_id", wallet.walletId ?: "").build()
        val call = api?.getPaymentMethods(body, headers()) ?: return onError(null)
        call.enqueue(object : Callback<ApiResponse<PaymentMethodsResponse>> {
            override fun onResponse(c: Call<ApiResponse<PaymentMethodsResponse>>, response: Response<ApiResponse<PaymentMethodsResponse>>) {
                val methods = response.body()?.response
                if (!response.isSuccessful || methods == null) return onError(response.body()?.message)
                onResult(methods.sections.orEmpty().flatMap { it.sectionData.orEmpty() }
                    .firstNotNullOfOrNull { it.paymentOption?.optionObject as? PaymentInstrument })
            }

            override fun onFailure(c: Call<ApiResponse<PaymentMethodsResponse>>, t: Throwable) = onError(t.message)
        })
    }

    /** The state of order [orderId] ("success", "failed", "pending"; null when it could not be read) and the server's message. */
    fun fetchOrderStatus(orderId: String, onResult: (String?, String?) -> Unit) {
        val call = api?.getOrderStatus(orderId) ?: return onResult(null, null)
        call.enqueue(object : Callback<ApiResponse<Any>> {
            override fun onResponse(c: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) =
                onResult(response.body()?.status, response.body()?.message)

            override fun onFailure(c: Call<ApiResponse<Any>>, t: Throwable) = onResult(null, t.message)
        })
    }

    private fun headers(): Map<String, String> = HashMap<String, String>().apply {
        NetworkConfig.userAgent?.let { put("User-Agent", it) }
        (NetworkConfig.accessToken ?: NetworkConfig.accessTokenFetcher?.invoke())?.let { put("X-Access-Token", it) }
    }
}
