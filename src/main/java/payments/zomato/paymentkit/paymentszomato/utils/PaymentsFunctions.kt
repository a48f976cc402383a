package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.common.PaymentsTracker
import payments.zomato.paymentkit.makePayment.PaymentCompleteCallback
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.PaymentCompletedInfo
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentResponse
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** What a payments flow of [serviceType] ("DELIVERY", "RECHARGE" …) does through the kit: set-up, reading a picked method, paying. */
open class PaymentsFunctions(
    val context: Context,
    val serviceType: String,
    val countryId: Int,
    val accessToken: String?,
    val accessTokenFetcher: (() -> String?)?,
    val tracker: PaymentsTracker?,
    val environment: String,
    val companyId: String? = null,
) {
    /** Sets the payments kit up for the flow (its service type …). */
    open fun initialize() {
        GlobalConfig.globalServiceType = serviceType
    }

    /** The method that the kit's method picker handed back in [data]. */
    fun parseInstrument(data: Intent): PaymentInstrument = data.getSerializableExtra(EXTRA_PAYMENT_INSTRUMENT) as PaymentInstrument

    /**
     * Readies [instrument] to pay [request]'s amount before any order exists. Most methods need nothing, and the
     * response is a success at once; one that needs a step first (a UPI-intent method with no UPI app: the store, to
     * get one, see [PaymentPreconditionChecker]) gets the intent of that step, which reports back as the caller's
     * activity result. An amount that is not a positive number is no success and has no step.
     */
    fun processPayment(activity: Activity, instrument: PaymentInstrument, request: PreOrderPaymentRequest): PaymentResponse {
        val result = PaymentPreconditionChecker().check(activity, instrument, request)
        return PaymentResponse(result.canProceed, result.resolution?.let { PaymentIntent(it.intent) })
    }

    /** Pays the placed order ([model2]) for [model1]'s amount with [instrument]; [completeCallback] hears its start and end (a pending end with its verification page). */
    fun makePayment(
        activity: Activity,
        instrument: PaymentInstrument,
        model1: PreOrderPaymentRequest,
        model2: PostOrderPaymentRequest,
        completeCallback: PaymentCompleteCallback
    ) {
        completeCallback.onStart()
        val payload = Gson().toJson(mapOf(
            "payment_hash" to model2.paymentHash,
            "payment_method_id" to instrument.paymentMethodId,
            "payment_method_type" to instrument.paymentMethodType,
            "amount" to model1.amount,
            "config" to model2.paymentsConfigParams
        ))
        val api = GlobalConfig.paymentMethodsApi
            ?: return completeCallback.onPaymentCompleted(PaymentCompletedInfo(PaymentCompleteStatus.unknown))
        api.completePayment(serviceType, model2.orderId, payload).enqueue(object : Callback<CompletePaymentResponse> {
            override fun onResponse(call: Call<CompletePaymentResponse>, response: Response<CompletePaymentResponse>) {
                val status = if (response.isSuccessful) PaymentCompleteStatus.from(response.body()?.status) else PaymentCompleteStatus.failed
                // A pending payment waits for the bank's OTP: the native OTP page verifies it.
                val verification = if (status == PaymentCompleteStatus.pending) {
                    Intent(activity, NativeOTPActivity::class.java).putExtra(
                        NativeOTPActivity.EXTRA_INIT_MODEL,
                        NativeOTPInitModel(trackId = model2.orderId, orderId = model2.orderId, payableAmount = model1.amount.toDoubleOrNull())
                    )
                } else null
                completeCallback.onPaymentCompleted(PaymentCompletedInfo(status, verification))
            }

            override fun onFailure(call: Call<CompletePaymentResponse>, t: Throwable) {
                completeCallback.onPaymentCompleted(PaymentCompletedInfo(PaymentCompleteStatus.unknown))
            }
        })
    }

    /** A payment's result: done at once ([success]), or the [paymentIntent] of the step still to run. */
    class PaymentResponse(val success: Boolean, val paymentIntent: PaymentIntent?)

    class PaymentIntent(val intent: Intent)

    companion object {
        const val EXTRA_PAYMENT_INSTRUMENT = "payment_instrument"
    }
}
