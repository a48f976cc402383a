/*
 * Drives the gold cart page from a ViewModel. Two form-encoded Retrofit calls fill the cart-page
 * and place-order LiveData: each is set to loading at once, and the result arrives later through
 * postValue. The placed order's response is kept in placedOrder. When makePayment reports through
 * paymentCallback, the page moves to 600 and the communicator gets that order's thank-you model
 * and success action, or it moves to 300 with an error. GoldCartModel carries the plan and the
 * chosen instrument between calls, so the payment-method fields are sent only after
 * setPaymentInstrument has run.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.GoldCartPageResponse
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.google.gson.Gson
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentPreconditionChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The gold cart: loads the plan's cart page (`loadGoldCart`; the answer goes to [cartPageLiveData]), places the plan's order (`placeGoldOrder`; the answer goes to [placeOrderLiveData])
 * and pays a placed order through the payments service. The page's [state]: 100 loading, 200 the
 * cart, 300 asked to pay (again), 500 failed, 600 paid.
 */
class GoldCartViewModel(val cartModel: GoldCartModel) : ViewModel() {

    /** How a payment ended. */
    interface PaymentCallback {
        fun onPaymentResult(paid: Boolean, message: String?)
    }

    interface Service {
        @FormUrlEncoded
        @POST("placeGoldOrder")
        fun placeGoldOrder(@FieldMap params: Map<String, String>): Call<GoldPlaceOrderResponse>

        @FormUrlEncoded
        @POST("loadGoldCart")
        fun loadGoldCart(@FieldMap params: Map<String, String>): Call<GoldCartPageResponse>
    }

    /**
     * Must be assigned before any payment result arrives, because paymentCallback reads it and an
     * unset lateinit throws.
     */
    lateinit var communicator: GoldCartCommunicator
    var paymentPreconditionChecker: PaymentPreconditionChecker? = PaymentPreconditionChecker()

    private val pageState = MutableLiveData(200)
    val pageStateLiveData: LiveData<Int> = pageState
    /**
     * Reads 200 whenever the LiveData holds no value, so callers never get null.
     */
    val state: Int
        get() = pageState.value ?: 200

    private val placeOrder = MutableLiveData<Resource<GoldPlaceOrderResponse>>()
    val placeOrderLiveData: LiveData<Resource<GoldPlaceOrderResponse>> = placeOrder

    private val cartPage = MutableLiveData<Resource<GoldCartPageResponse>>()
    val cartPageLiveData: LiveData<Resource<GoldCartPageResponse>> = cartPage

    /** The last order the server placed, whose thank-you page and action follow its payment. */
    private var placedOrder: GoldPlaceOrderResponse.Response? = null

    private val service = RetrofitHelper.createService(Service::class.java)

    /**
     * A paid result passes the last placed order's thank-you model and success action, both null
     * if no order response had a body. An unpaid result lets the page ask for payment again,
     * showing the server's message or the gold_payment_failed string when that is null.
     */
    val paymentCallback = object : PaymentCallback {
        override fun onPaymentResult(paid: Boolean, message: String?) {
            if (paid) {
                setPageState(600)
                communicator.onPaymentSuccess(placedOrder?.thankYouModel, placedOrder?.successAction)
            } else {
                setPageState(300)
                communicator.showError(message ?: ResourceUtils.getString(R.string.gold_payment_failed))
            }
        }
    }

    fun setPageState(state: Int) {
        // Uses setValue, so it must be called on the main thread.
        pageState.value = state
    }

    /** The payment picked for the cart, and the request that pays the plan's amount with it. */
    fun setPaymentInstrument(paymentInstrument: PaymentInstrument) {
        cartModel.paymentInstrument = paymentInstrument
        // A new pick replaces the earlier pre-order request, and a null planAmount becomes an
        // empty amount string.
        cartModel.preOrderPaymentRequest = PreOrderPaymentRequest(cartModel.planAmount.orEmpty())
    }

    /** Loads the plan's cart page (its rows and button) for the plan and amount. */
    fun loadData() {
        cartPage.value = Resource.loading()
        // Null fields are left out rather than sent empty: planId "p1" with planAmount null sends
        // only plan_id=p1.
        val params = listOfNotNull(cartModel.planId?.let { "plan_id" to it }, cartModel.planAmount?.let { "amount" to it }).toMap()
        service.loadGoldCart(params).enqueue(object : Callback<GoldCartPageResponse> {
            override fun onResponse(call: Call<GoldCartPageResponse>, response: Response<GoldCartPageResponse>) {
                val body = response.body()
                // Success needs both a 2xx code and a parsed body; a 404 posts an error whose
                // message is "HTTP 404".
                cartPage.postValue(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error("HTTP ${response.code()}"))
            }

            override fun onFailure(call: Call<GoldCartPageResponse>, t: Throwable) {
                cartPage.postValue(Resource.error(t.message))
            }
        })
    }

    fun placeOrder() {
        placeOrder.value = Resource.loading()
        // The two payment_method entries are added together, and only once an instrument has been
        // stored.
        val params = listOfNotNull(
            cartModel.planId?.let { "plan_id" to it },
            cartModel.planAmount?.let { "amount" to it },
            cartModel.paymentInstrument?.let { "payment_method_id" to it.paymentMethodId },
            cartModel.paymentInstrument?.let { "payment_method_type" to it.paymentMethodType }
        ).toMap()
        service.placeGoldOrder(params).enqueue(object : Callback<GoldPlaceOrderResponse> {
            override fun onResponse(call: Call<GoldPlaceOrderResponse>, response: Response<GoldPlaceOrderResponse>) {
                val body = response.body()
                // Replaced on every response, so a response without a body clears the previous
                // order; a network failure leaves it untouched.
                placedOrder = body?.response
                placeOrder.postValue(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error("HTTP ${response.code()}"))
            }

            override fun onFailure(call: Call<GoldPlaceOrderResponse>, t: Throwable) {
                placeOrder.postValue(Resource.error(t.message))
            }
        })
    }

    /**
     * Logs one event carrying the plan, the amount and the extra as its first three values.
     */
    fun trackOrderPlaced(planId: String, planAmount: String, trackingExtra: String?) {
        Jumbo.trackEvent(EventTable.Builder().apply {
            eventName = "GoldCartOrderPlaced"
            firstValue = planId
            secondValue = planAmount
            thirdValue = trackingExtra
        }.build())
    }

    fun trackPaymentRetryTapped(paymentMethodId: String, paymentMethodType: String) {
        Jumbo.trackEvent(EventTable.Builder().apply {
            eventName = "GoldCartPaymentRetryTapped"
            firstValue = paymentMethodId
            secondValue = paymentMethodType
        }.build())
    }

    /** A failed order can no longer be paid: its payment request is dropped. */
    fun onPlaceOrderFailed(response: GoldPlaceOrderResponse.Response) {
        // Clears the request only when its order id matches the failed order's, so a request for
        // another order is kept.
        if (cartModel.postOrderPaymentRequest?.orderId == response.orderID) cartModel.postOrderPaymentRequest = null
    }

    /** Pays the placed order ([postOrder]) with [paymentInstrument]; [callback] hears whether it was paid. */
    fun makePayment(
        paymentInstrument: PaymentInstrument,
        preOrder: PreOrderPaymentRequest,
        postOrder: PostOrderPaymentRequest,
        callback: PaymentCallback
    ) {
        // Shows loading before the call; the state stays 100 until the callback sets another.
        setPageState(100)
        // The request body is a JSON string holding the order's payment hash and config, the
        // instrument's id and type, and the pre-order amount.
        val payload = Gson().toJson(mapOf(
            "payment_hash" to postOrder.paymentHash,
            "payment_method_id" to paymentInstrument.paymentMethodId,
            "payment_method_type" to paymentInstrument.paymentMethodType,
            "amount" to preOrder.amount,
            "config" to postOrder.paymentsConfigParams
        ))
        // Without a configured payments API, no request is made and the payment is reported as
        // unpaid with no message.
        val api = GlobalConfig.paymentMethodsApi ?: return callback.onPaymentResult(false, null)
        // FLOW_TYPE names this flow to the payments service; the order id comes from the
        // post-order request.
        api.completePayment(FLOW_TYPE, postOrder.orderId, payload).enqueue(object : Callback<CompletePaymentResponse> {
            override fun onResponse(call: Call<CompletePaymentResponse>, response: Response<CompletePaymentResponse>) {
                val body = response.body()
                // A 2xx response whose body lacks status "success" still counts as unpaid, and the
                // body's message is passed on if there is one.
                callback.onPaymentResult(response.isSuccessful && body?.status == "success", body?.message)
            }

            override fun onFailure(call: Call<CompletePaymentResponse>, t: Throwable) {
                // A network error reports unpaid with the throwable's message.
                callback.onPaymentResult(false, t.message)
            }
        })
    }

    /**
     * Ignores modelClass and always builds a GoldCartViewModel around the given cart, hence the
     * unchecked cast.
     */
    class Factory(private val cartModel: GoldCartModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GoldCartViewModel(cartModel) as T
    }

    companion object {
        const val FLOW_TYPE = "gold_membership"
    }
}
