package payments.zomato.paymentkit.topupwallet.repository

import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentMethodsApi
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.network.NetworkConfig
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
        enqueue(call) { answer, error ->
            val methods = answer?.response
            if (methods == null) onError(answer?.message ?: error)
            else onResult(methods.sections.orEmpty().flatMap { it.sectionData.orEmpty() }.firstNotNullOfOrNull { it.paymentOption?.paymentInstrument })
        }
    }

    /** Places the order that recharges [wallet] with [amount]: its id, or null and the error's message. */
    fun createOrder(wallet: ZWallet, amount: String, onResult: (String?, String?) -> Unit) {
        val call = api?.createRechargeOrder(wallet.walletId ?: "", amount) ?: return onResult(null, null)
        enqueue(call) { answer, error -> onResult(answer?.response?.orderId, answer?.message ?: error) }
    }

    /** The state of order [orderId] ("success", "failed", "pending"; null when it could not be read) and the server's message. */
    fun fetchOrderStatus(orderId: String, onResult: (String?, String?) -> Unit) {
        val call = api?.getOrderStatus(orderId) ?: return onResult(null, null)
        enqueue(call) { answer, error -> onResult(answer?.status, answer?.message ?: error) }
    }

    /** Sends [call]; [onAnswer] gets the answer of a successful call, or null and the failure's message. */
    private fun <T> enqueue(call: Call<ApiResponse<T>>, onAnswer: (ApiResponse<T>?, String?) -> Unit) {
        call.enqueue(object : Callback<ApiResponse<T>> {
            override fun onResponse(c: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
                val answer = if (response.isSuccessful) response.body() else null
                onAnswer(answer, if (answer == null) response.message() else null)
            }

            override fun onFailure(c: Call<ApiResponse<T>>, t: Throwable) {
                onAnswer(null, t.message)
            }
        })
    }

    private fun headers(): Map<String, String> = HashMap<String, String>().apply {
        NetworkConfig.userAgent?.let { put("User-Agent", it) }
        (NetworkConfig.accessToken ?: NetworkConfig.accessTokenFetcher?.invoke())?.let { put("X-Access-Token", it) }
    }
}
