/*
 * OrderSummaryPresenter.loadData enqueues this call and turns its Tab body into orderLiveData.
 */
package com.library.zomato.ordering.order.ordersummary

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The server's order summaries. */
interface OrderSummaryService {
    /**
     * Retrofit leaves out a query parameter whose id is null.
     */
    @GET("order_summary")
    fun getOrderSummary(@Query("order_id") orderId: String?, @Query("tab_id") tabId: String?): Call<OrderSummaryPresenter.Tab>
}
