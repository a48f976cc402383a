package com.zomato.loginkit.helpers

import android.accounts.AccountManager
import android.app.Activity
import com.zomato.loginkit.callbacks.GoogleLoginCallback

/**
 * Signs in with a Google account of the device: [start] takes the first Google account that the
 * device's account manager shows and hands it to the callback, or tells it that there is none.
 */
class GoogleLoginHelper(private val activity: Activity) {
    fun start(callback: GoogleLoginCallback) {
        callback.onStart()
        val account = AccountManager.get(activity).getAccountsByType(GOOGLE_ACCOUNT_TYPE).firstOrNull()
        if (account != null) callback.onSuccess(account.name) else callback.onFailure()
    }

    companion object {
        const val GOOGLE_ACCOUNT_TYPE = "com.google"
    }
}
