package payments.zomato.paymentkit.common

import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The payments service's endpoints that the built payment flows call. */
interface PaymentMethodsApi {
    @FormUrlEncoded
    @POST("v2/sdk/complete_payment")
    fun completePayment(
        @Field("flow_type") flowType: String,
        @Field("track_id") trackId: String,
        @Field("payload") payload: String
    ): Call<CompletePaymentResponse>
}
