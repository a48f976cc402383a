package com.application.zomato.login

import com.zomato.loginkit.model.LoginDetails

/** What a skip-login call reports: its start, the guest access token, or an error. */
interface SkipLoginCallback {
    fun onStart()

    fun onSkipSuccess(accessToken: String)

    /** [message] is the HTTP code as text, or the failure's message. */
    fun onError(loginDetails: LoginDetails?, throwable: Throwable?, message: String?)
}
