package com.library.zomato.ordering.order.ordersummary

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable
import java.lang.ref.WeakReference

/** The order summary page's presenter: the order's [tab] and the page's view ([viewReference]). */
class OrderSummaryPresenter(val tab: Tab = Tab()) {

    /** The page's view: shows the bill's pop-up items (taxes and charges). */
    interface OrderSummaryView {
        fun showPopUpItems(items: List<OrderSummaryItem>?)

        /** Shows the order's cancellation charges ([items]) under [title]. */
        fun showCancellationCharges(title: String, items: List<OrderSummaryItem>?)
    }

    /** A line of the order's bill, as the server sends it. */
    class OrderSummaryItem(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("display_cost")
        val display_cost: String? = null
    ) : Serializable

    class Restaurant(@SerializedName("id") val id: Int = 0) : Serializable

    class Order(
        @SerializedName("items")
        val allOrderItem: List<OrderSummaryItem> = emptyList(),
        @SerializedName("popup_items")
        val popUpItems: List<OrderSummaryItem>? = null,
        @SerializedName("cancellation_popup_items")
        private val cancellationPopUpItems: List<OrderSummaryItem>? = null
    ) : Serializable {
        /** The charges of cancelling the order, one line each. */
        fun getCancellationPopUpItems(): List<OrderSummaryItem>? = cancellationPopUpItems
    }

    /** The order being shown (a tab is an order of a restaurant). */
    class Tab(
        @SerializedName("restaurant")
        val restaurant: Restaurant? = null,
        @SerializedName("order")
        val order: Order = Order(),
        /** "delivery" or "takeaway". */
        @SerializedName("delivery_mode")
        val deliveryMode: String? = null,
        /** The query the restaurant's page opens with. */
        @SerializedName("query_params")
        val queryParams: String? = null,
        @SerializedName("tab_id")
        private val tabId: String? = null,
        @SerializedName("is_favorite")
        var isFavorite: Boolean = false
    ) : Serializable {
        fun getId(): String? = tabId
    }

    var viewReference: WeakReference<OrderSummaryView?> = WeakReference(null)

    /** What identifies the order to load. */
    class OrderRequest(val orderId: String?, val tabId: String?)

    /** The order as [loadData] loads it: loading, the order, or the failure's message. */
    val orderLiveData = MutableLiveData<Resource<Tab>>()

    /** Loads the order of [request] into [orderLiveData]; without [forceRefresh] an order already loaded stays. */
    fun loadData(request: OrderRequest, forceRefresh: Boolean) {
        if (!forceRefresh && orderLiveData.value?.status == Resource.Status.SUCCESS) return
        orderLiveData.value = Resource.loading(orderLiveData.value?.data)
        RetrofitHelper.createService(OrderSummaryService::class.java, "Zomato").getOrderSummary(request.orderId, request.tabId)
            .enqueue(object : Callback<Tab> {
                override fun onResponse(call: Call<Tab>, response: Response<Tab>) {
                    val body = response.body()
                    orderLiveData.postValue(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message(), null))
                }

                override fun onFailure(call: Call<Tab>, t: Throwable) {
                    orderLiveData.postValue(Resource.error(t.message, null))
                }
            })
    }
}
