/*
 * Sends a form-encoded POST that marks an order as a favourite or not, and reports each outcome to
 * the app's upload manager under TOGGLE_FAVORITE. The Retrofit service is built again on each
 * call. On success, the tab's flag follows the value that was sent; a refused or failed call
 * leaves the flag as it was. Callers share one instance.
 */
package com.library.zomato.ordering.upload

import com.library.zomato.ordering.order.ordersummary.OrderSummaryPresenter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The ordering kit's uploads; each end goes to the app's upload manager's callbacks. */
class OrderingUploadManager {
    interface Service {
        @FormUrlEncoded
        @POST("toggleFavorite")
        fun toggleFavorite(@Field("tab_id") tabId: String?, @Field("favorite") favorite: Int): Call<ResponseBody>
    }

    /** Marks order [tabId] as a favourite ([favorite] 1) or not (0); [tab] keeps the answer. */
    fun toggleFavorite(tabId: String?, favorite: Int, tab: OrderSummaryPresenter.Tab) {
        RetrofitHelper.createService(Service::class.java, "Zomato").toggleFavorite(tabId, favorite).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only 1 sets the flag; any other value, such as 0 or 2, clears it.
                if (response.isSuccessful) tab.isFavorite = favorite == 1
                // An unsuccessful HTTP status is reported too, as false with no message.
                UploadManager.getInstance().onFinish(TOGGLE_FAVORITE, response.isSuccessful, null)
            }

            // A network or parsing failure is reported as false, carrying the throwable's message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) =
                UploadManager.getInstance().onFinish(TOGGLE_FAVORITE, false, t.message)
        })
    }

    companion object {
        /**
         * The id that the upload manager's onFinish receives for this upload.
         */
        const val TOGGLE_FAVORITE = 4

        private val instance = OrderingUploadManager()

        @JvmStatic
        fun getInstance(): OrderingUploadManager = instance
    }
}
