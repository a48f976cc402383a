package com.application.zomato.app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.zdatakit.utils.Utils

/** The app's side of the ordering kit's actions: deep links open the app's screens, the rating page the app's store listing. */
class OrderListenerImpl : OrderSDK.OrderListener {
    override fun openDeeplink(activity: Activity, url: String?) {
        Utils.openDeeplink(activity, url, null)
    }

    override fun openDeeplinkForResult(activity: Activity, url: String?, requestCode: Int) {
        if (url.isNullOrEmpty()) return
        try {
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName), requestCode)
        } catch (e: ActivityNotFoundException) {
            Utils.openDeeplink(activity, url, null)
        }
    }

    override fun openAppRatingPage(activity: Activity?) {
        activity ?: return
        Utils.openDeeplink(activity, "market://details?id=${activity.packageName}", null)
    }
}
