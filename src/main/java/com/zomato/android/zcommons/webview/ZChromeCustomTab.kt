package com.zomato.android.zcommons.webview

import android.app.Activity
import com.zomato.android.zcommons.webview.ui.WebViewActivity

/** Opens a web page inside the app (the in-app browser page). */
object ZChromeCustomTab {
    @JvmStatic
    fun openUrl(url: String, activity: Activity) {
        activity.startActivity(WebViewActivity.Frames(activity, url, null))
    }
}
