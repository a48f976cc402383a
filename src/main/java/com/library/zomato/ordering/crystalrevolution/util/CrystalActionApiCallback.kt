/*
 * Turns the reply to an order-tracking action's call into callback events: a successful body is
 * reported, then the action it carries is resolved on the activity.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import retrofit2.Call
import retrofit2.Response

/** The answer to an order-tracking action's call: [actionCallback] hears it, and the action it returns runs on [activity]. */
class CrystalActionApiCallback(
    private val actionCallback: ActionCallback?,
    private val activity: Activity?
) : APICallback<ApiCallActionResponse>() {
    override fun onResponseImpl(call: Call<ApiCallActionResponse>?, response: Response<ApiCallActionResponse>?) {
        // An unsuccessful or empty reply is reported as a failure with no throwable.
        val body = response?.takeIf { it.isSuccessful }?.body() ?: return onFailureImpl(call, null)
        actionCallback?.onSuccess(body)
        resolveCrystalActionItem(body.actionItemData, activity, actionCallback)
    }

    override fun onFailureImpl(call: Call<ApiCallActionResponse>?, t: Throwable?) {
        // Only the call's request is passed on, and the throwable is dropped.
        actionCallback?.onFailure(null, call?.request())
    }
}
