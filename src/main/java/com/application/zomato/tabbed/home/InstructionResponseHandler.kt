/*
 * Passes the outcome of a Retrofit call for InstructionCommonResponse to the given listener: only
 * a response with a non-null body reaches onSuccess, and every other outcome calls onFailure with
 * null.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.nu.InstructionCallbackListener
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.crystal.data.InstructionCommonResponse
import retrofit2.Call
import retrofit2.Response

class InstructionResponseHandler(listener: InstructionCallbackListener) : APICallback<InstructionCommonResponse>() {

    private val callback: ResponseCallback<InstructionCommonResponse> = listener

    override fun onFailureImpl(call: Call<InstructionCommonResponse>, t: Throwable) {
        callback.onFailure(null)
    }

    override fun onResponseImpl(call: Call<InstructionCommonResponse>, response: Response<InstructionCommonResponse>?) {
        // A null response and a null body, which Retrofit gives for non-2xx replies, both count as
        // failure.
        val body = response?.body()
        if (body != null) {
            callback.onSuccess(body)
        } else {
            callback.onFailure(null)
        }
    }
}
