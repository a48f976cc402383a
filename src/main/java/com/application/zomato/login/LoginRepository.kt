/*
 * Runs the login-screen network calls and holds their shared state: one Retrofit login service and
 * three LiveData holders for observers. Both login and skipLogin call the callback's onStart
 * synchronously, then enqueue an asynchronous request. Results come back through the caller's
 * callback and never through a return value. getErrorMessage turns a LoginDetails into one message
 * with a fixed order of fallbacks.
 */
package com.application.zomato.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.application.zomato.language.sideProfile.ChooseLanguageApiCallback
import com.application.zomato.language.sideProfile.ChooseLanguageResponse
import com.application.zomato.language.sideProfile.ChooseLanguageService
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.android.zcommons.tabbed.data.LanguageData
import com.zomato.commons.network.NetworkCallback
import com.zomato.loginkit.common.NetworkUtils
import com.zomato.loginkit.helpers.LoginCredentials
import com.zomato.loginkit.helpers.LoginOptions
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LoginRepository {
    /**
     * The service is created once when the object is first used, and every login and skip call
     * shares it.
     */
    @JvmField
    val loginService = RetrofitHelper.createService(LoginService::class.java)
    /**
     * This and the next constant are fallback codes from getErrorMessage, not text from the
     * server.
     */
    const val nullDetailsMessage = "LoginDetailsNull"
    const val statusZeroMessage = "LoginDetailsStatusZero"
    @JvmField
    val languagesLiveData: MutableLiveData<List<LanguageData>> = MutableLiveData()
    @JvmField
    val showLoginLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val showSkipLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** Asks the server for the languages the app may be read in; a good answer fills [languagesLiveData]. */
    @JvmStatic
    fun fetchLanguages() {
        RetrofitHelper.createService(ChooseLanguageService::class.java).getLanguages()
            .enqueue(ChooseLanguageApiCallback(object : NetworkCallback<ChooseLanguageResponse> {
                // postValue hands the list to the main thread, so the callback thread does not
                // matter. A null list from the server becomes an empty list.
                override fun onSuccess(response: ChooseLanguageResponse) =
                    languagesLiveData.postValue(response.languageData.orEmpty().map { LanguageData(it.title, it.displayCode) })

                // A failure leaves the LiveData unchanged, so observers keep whatever they last
                // received.
                override fun onFailure(error: Throwable?) = Unit
            }))
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. With message "" and displayMessage "Try again",
     * the result is "Try again", and when both are empty it is statusZeroMessage.
     */
    @JvmStatic
    fun getErrorMessage(loginDetails: LoginDetails?): String? {
        return if (loginDetails == null)
            nullDetailsMessage
        else if (!TextUtils.isEmpty(loginDetails.getMessage()))
            loginDetails.getMessage()
        else if (!TextUtils.isEmpty(loginDetails.getDisplayMessage()))
            loginDetails.getDisplayMessage()
        else
            statusZeroMessage
    }

    @JvmStatic
    fun login(hash: String, loginCredentials: LoginCredentials?, loginOptions: LoginOptions?,
              loginCallback: LoginCallback) {
        // onStart runs before the request is queued, so the caller sees it before any result.
        loginCallback.onStart()

        var countryCode = ""
        var phone = ""
        // Missing credentials or options are sent as empty strings and false instead of being left
        // out. A null loginOptions, for example, sends source "" and includeUserPrefs false.
        if (loginCredentials != null) {
            countryCode = loginCredentials.countryCode ?: ""
            phone = loginCredentials.phoneNumber ?: ""
        }
        var source = ""
        var includeUserPrefs = false
        if (loginOptions != null) {
            source = loginOptions.source ?: ""
            includeUserPrefs = loginOptions.shouldIncludeUserPrefs
        }
        val headers = NetworkUtils.getVersionMap()
        loginService.login(hash, countryCode, phone, source, includeUserPrefs, headers)
            .enqueue(LoginResponseCallback(loginCallback))
    }

    @JvmStatic
    fun skipLogin(callback: SkipLoginCallback) {
        callback.onStart()

        val headers = NetworkUtils.getVersionMap()
        loginService.skipLogin(headers).enqueue(object : Callback<SkipLoginResponse> {
            override fun onResponse(call: Call<SkipLoginResponse>?, response: Response<SkipLoginResponse>?) {
                // Success needs four things at once: an HTTP success, a body, a status equal to
                // "success" ignoring case, and a non-empty token. The !! is safe because the
                // emptiness check also rejects null.
                if (response != null && response.isSuccessful) {
                    val skipLoginResponse: SkipLoginResponse? = response.body()
                    if (skipLoginResponse != null) {
                        if (skipLoginResponse.response != null &&
                            skipLoginResponse.response?.status.equals("success", true)
                        ) {
                            val accessToken: String? = skipLoginResponse.response?.accessToken
                            if (!TextUtils.isEmpty(accessToken)) {
                                callback.onSkipSuccess(accessToken!!)
                                return
                            }
                        }
                        // A body that fails the status or token check reports an error with all
                        // three arguments null.
                        callback.onError(null, null, null)
                        return
                    }
                }
                // An unsuccessful response, or a successful one with no body, reports the HTTP
                // code as text, such as "500" or "200".
                callback.onError(null, null, response?.code().toString())
            }

            override fun onFailure(call: Call<SkipLoginResponse>?, t: Throwable?) {
                // Transport failures report only the throwable's message, which may be null.
                callback.onError(null, null, t?.message)
            }
        })
    }
}
