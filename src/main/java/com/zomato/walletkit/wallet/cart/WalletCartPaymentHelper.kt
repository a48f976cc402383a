package com.zomato.walletkit.wallet.cart

import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pays the wallet cart: completes the payment of the cart's track id with the payments service
 * and tells [viewModel] whether it went through ("success") or failed (with the service's message).
 */
class WalletCartPaymentHelper(private val viewModel: ZWalletBaseCartVMImpl) {

    fun onCheckoutClicked() {
        val api = GlobalConfig.paymentMethodsApi
        val trackId = viewModel.trackId
        if (api == null || trackId == null) {
            viewModel.handlePaymentFailure(null)
            return
        }
        api.completePayment(FLOW_TYPE, trackId, "{}").enqueue(object : Callback<CompletePaymentResponse> {
            override fun onResponse(call: Call<CompletePaymentResponse>, response: Response<CompletePaymentResponse>) {
                val body = response.body()
                if (body?.status == "success") viewModel.handlePaymentSuccess(null) else viewModel.handlePaymentFailure(body?.message)
            }

            override fun onFailure(call: Call<CompletePaymentResponse>, t: Throwable) {
                viewModel.handlePaymentFailure(t.message)
            }
        })
    }

    companion object {
        const val FLOW_TYPE = "wallet"
    }
}
