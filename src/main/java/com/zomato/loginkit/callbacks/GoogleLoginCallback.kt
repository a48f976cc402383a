package com.zomato.loginkit.callbacks

import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity

/**
 * The login screen's side of a Google sign-in: while it runs the screen is busy; with an account the
 * sign-in goes on on the sign-in page, without one the user is told so.
 */
class GoogleLoginCallback(private val activity: ZomatoActivity) {
    fun onStart() {
        activity.isProcessing = true
    }

    fun onSuccess(accountName: String) {
        activity.isProcessing = false
        activity.getLoginAnalytics().trackEvent("google_account_chosen")
        activity.openLoginPage(null)
    }

    fun onFailure() {
        activity.isProcessing = false
        activity.showToast(activity.getString(R.string.google_login_no_account))
    }
}
