package payments.zomato.paymentkit.common

import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentResponse
import okhttp3.RequestBody
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInResponse
import payments.zomato.paymentkit.topupwallet.repository.RechargeOrder
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The payments service's endpoints that the built payment flows call. */
interface PaymentMethodsApi {
    /** The card tokenisation page's content. */
    @POST("getTokenisationPage")
    fun getTokenisationPage(): Call<FullPageOptInData>

    /** Sends the bank's OTP for a payment again; [body] holds "track_id" and "data" (the retry count). */
    @POST("resendOtp")
    fun resendOtp(@Body body: RequestBody): Call<CompletePaymentResponse>

    @FormUrlEncoded
    @POST("v2/sdk/complete_payment")
    fun completePayment(
        @Field("flow_type") flowType: String,
        @Field("track_id") trackId: String,
        @Field("payload") payload: String
    ): Call<CompletePaymentResponse>

    /** The payment methods for the request's form ([body]). */
    @POST("getPaymentMethods")
    fun getPaymentMethods(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<ApiResponse<PaymentMethodsResponse>>

    /** The user's wallets. */
    @POST("v2/sdk/wallets")
    fun getAllWallets(): Call<ApiResponse<ZWalletWrapper.Container>>

    /** Places the order that recharges wallet [walletId] with [amount]; the answer holds its id. */
    @FormUrlEncoded
    @POST("v2/sdk/recharge_order")
    fun createRechargeOrder(@Field("wallet_id") walletId: String, @Field("amount") amount: String): Call<ApiResponse<RechargeOrder>>

    /** Removes the user's wallet named in the form ([body]: its "wallet_id"). */
    @POST("v2/sdk/remove_wallet")
    fun removeWallet(@Body body: RequestBody): Call<ApiResponse<Any>>

    /** Removes the user's saved card named in the form ([body]: its "card_id"). */
    @POST("v2/sdk/delete_card")
    fun deleteCard(@Body body: RequestBody): Call<ApiResponse<Any>>

    /** Gives the user's saved card [cardId] the name [cardName]. */
    @FormUrlEncoded
    @POST("v2/sdk/edit_card")
    fun editCard(@Field("card_id") cardId: String, @Field("card_name") cardName: String): Call<ApiResponse<Any>>

    /** Opts the card named in the form ([body]: "track_id", "card_id") into tokenisation. */
    @POST("optInTokenisation")
    fun optInTokenisation(@Body body: RequestBody): Call<TokenisationOptInResponse>

    /** The state of a paid order ([ApiResponse.status]: "success", "failed" or "pending"). */
    @FormUrlEncoded
    @POST("v2/sdk/order_status")
    fun getOrderStatus(@Field("order_id") orderId: String): Call<ApiResponse<Any>>
}
