/*
 * Follows the same sign-out flow as SignOutConfirmedAction, except that the login intent carries
 * fromSplash set to false. A "uid" preference of 0 triggers the toast and the login screen.
 */
package com.application.zomato.app.uikit

import android.app.Activity
import android.widget.Toast

import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils

import kotlin.jvm.internal.Lambda

internal class SignOutWithoutSplashAction(
    private val activity: Activity
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (BasePreferencesManager.getInt("uid", 0) == 0) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.logged_out_successfully), Toast.LENGTH_SHORT).show()
            val intent = ZomatoActivity.createIntent(activity, "Logout")
            intent.putExtra("fromSplash", false)
            activity.startActivity(intent)
        }
        // Finishing runs in both branches, so a nonzero uid just closes the current activity.
        activity.finish()
    }
}
