package com.zomato.android.zcommons.utils

import android.app.Activity
import com.zomato.android.zcommons.apiservice.CommonsApiService
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Callback
import java.lang.ref.WeakReference

object ClickActionApiOnTapExecutionHelper {
    /**
     * Sends an "api_call_on_tap" action's call to its url: its post params form-encoded
     * ([useFormEncoding]), else its post body as JSON. [actionCallback] hears that it started and
     * [callback] gets the answer ([activityRef]: the screen that asked, held weakly by [callback]'s
     * owner; [isCrystalFlow]: asked by order tracking's resolver).
     */
    @JvmStatic
    fun executeApiCall(
        clientName: String,
        data: ApiCallActionData,
        callback: Callback<ApiCallActionResponse>,
        useFormEncoding: Boolean = true,
        activityRef: WeakReference<Activity?>? = null,
        actionCallback: ActionCallback? = null,
        isCrystalFlow: Boolean = false
    ) {
        val url = data.url ?: return
        val body = if (useFormEncoding) {
            FormBody.Builder().apply { NetworkUtils.getQueryParams(data.postParams).forEach { (k, v) -> add(k, v) } }.build()
        } else {
            RequestBody.create(MediaType.parse("application/json"), data.postBody ?: "{}")
        }
        actionCallback?.onStarted()
        RetrofitHelper.createService(CommonsApiService::class.java, clientName).postApiCallAction(url, body)
            .enqueue(callback)
    }
}
