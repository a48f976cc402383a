package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import retrofit2.Call
import retrofit2.Response

/**
 * The answer to an order-tracking "api_call_on_tap": [callBack] gets the response (null on a
 * failure); after a successful call that was not a background one, [data]'s success action runs.
 */
class ApiCallActionResultHandler(
    private val callBack: (Any?) -> Unit,
    private val data: ApiCallActionData,
    private val isBackgroundCall: Boolean?,
    private val activity: Activity?
) : APICallback<ApiCallActionResponse>() {
    override fun onResponseImpl(call: Call<ApiCallActionResponse>?, response: Response<ApiCallActionResponse>?) {
        val body = response?.takeIf { it.isSuccessful }?.body()
        callBack(body)
        if (body != null && isBackgroundCall != true) resolveCrystalActionItem(data.successAction, activity)
    }

    override fun onFailureImpl(call: Call<ApiCallActionResponse>?, t: Throwable?) {
        callBack(null)
    }
}
