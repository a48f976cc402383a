package com.application.zomato.login

import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns the login call's answer into [LoginCallback] events: a body whose status is "success"
 * is a success; any other body is an error with [LoginRepository.getErrorMessage]; no body is an
 * error carrying the HTTP code as text; a failed call is an error with its throwable.
 */
class LoginResponseCallback(private val loginCallback: LoginCallback) : Callback<LoginDetails> {
    override fun onResponse(call: Call<LoginDetails>, response: Response<LoginDetails>) {
        val details = if (response.isSuccessful) response.body() else null
        when {
            details == null -> loginCallback.onError(null, null, response.code().toString())
            "success".equals(details.status, ignoreCase = true) -> loginCallback.onLoginSuccess(details)
            else -> loginCallback.onError(details, null, LoginRepository.getErrorMessage(details))
        }
    }

    override fun onFailure(call: Call<LoginDetails>, t: Throwable) {
        loginCallback.onError(null, t, t.message)
    }
}
