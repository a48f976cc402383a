/*
 * Adapts a Retrofit callback for the language-list request into a NetworkCallback. Only a body
 * whose isSuccess is true reaches onSuccess. A missing body, isSuccess false, or a transport
 * failure all reach onFailure with the same localized retry message.
 */
package com.application.zomato.language.sideProfile

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

/**
 * With a null callback, every outcome below is dropped without effect.
 */
class ChooseLanguageApiCallback(private val callback: NetworkCallback<ChooseLanguageResponse>?) :
    APICallback<ChooseLanguageResponse>() {
    override fun onResponseImpl(
        call: Call<ChooseLanguageResponse>?,
        response: Response<ChooseLanguageResponse>?
    ) {
        // A null response or a null body falls through to the run branch, so it is reported the
        // same way as a server-side failure.
        response?.body()?.let { languageResponse ->
            if (languageResponse.isSuccess) {
                callback?.onSuccess(languageResponse)
            } else {
                callback?.onFailure(Throwable(ResourceUtils.getString(R.string.error_try_again)))
            }
        } ?: run {
            callback?.onFailure(Throwable(ResourceUtils.getString(R.string.error_try_again)))
        }
    }

    /**
     * The Throwable t is not passed on, so the caller only ever sees the localized retry message.
     */
    override fun onFailureImpl(call: Call<ChooseLanguageResponse>?, t: Throwable?) {
        callback?.onFailure(Throwable(ResourceUtils.getString(R.string.error_try_again)))
    }
}
