package com.application.zomato.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.ZLatLng
import com.zomato.zdatakit.utils.Utils

/** What the sign-in screen ([activity]) does once the user signed in (or went on as a guest). */
class LoginFlowHandler(private val activity: Activity) {
    /**
     * Opens [pendingDeeplink] when there is one, else the home screen with the screen's [extras],
     * the start location [latLng], [source], whether it was a sign-up or a guest and whether the
     * notification permission is asked next; then the sign-in screen closes.
     */
    fun onLoginCompleted(
        extras: Bundle?,
        pendingDeeplink: String?,
        latLng: ZLatLng?,
        showNotificationPermission: Boolean,
        source: String?,
        isSignUpFlow: Boolean,
        isLoginSkipped: Boolean,
    ) {
        val opened = pendingDeeplink?.let { Utils.openDeeplink(activity, it, extras) } == true
        if (!opened) {
            val intent = Intent(activity, HomeActivity::class.java)
            extras?.let { intent.putExtras(it) }
            intent.putExtra(ZomatoActivity.EXTRA_LAT_LNG, latLng)
                .putExtra(ZomatoActivity.EXTRA_SOURCE, source)
                .putExtra(ZomatoActivity.EXTRA_SIGN_UP, isSignUpFlow)
                .putExtra("is_login_skipped", isLoginSkipped)
                .putExtra("show_notification_permission", showNotificationPermission)
            activity.startActivity(intent)
        }
        activity.finish()
    }
}
