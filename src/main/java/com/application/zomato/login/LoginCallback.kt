package com.application.zomato.login

import com.zomato.loginkit.model.LoginDetails

/** What a phone sign-in reports: its start, the server's accepted answer, or an error. */
interface LoginCallback {
    fun onStart()

    fun onLoginSuccess(loginDetails: LoginDetails)

    /** [loginDetails] is the server's answer when there was one; [message] says what went wrong. */
    fun onError(loginDetails: LoginDetails?, throwable: Throwable?, message: String?)
}
