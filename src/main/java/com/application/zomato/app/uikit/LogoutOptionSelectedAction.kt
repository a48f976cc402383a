/*
 * Runs once a logout option is chosen. It reads the int preference stored under the given uid key,
 * and when that is 0 it shows a logged-out toast and opens the login screen with fromSplash set to
 * true.
 */
package com.application.zomato.app.uikit

import android.app.Activity
import android.widget.Toast

import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils

import kotlin.jvm.internal.Lambda

internal class LogoutOptionSelectedAction(
    private val uid: String,
    private val activity: Activity
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (BasePreferencesManager.getInt(uid, 0) == 0) {
            Toast.makeText(activity, ResourceUtils.getString(R.string.logged_out_successfully), Toast.LENGTH_SHORT).show()
            val intent = ZomatoActivity.createIntent(activity, "Logout")
            intent.putExtra("fromSplash", true)
            activity.startActivity(intent)
        }
        // The activity is finished in both branches, after any new screen is started, so a nonzero
        // value simply closes it.
        activity.finish()
    }
}
