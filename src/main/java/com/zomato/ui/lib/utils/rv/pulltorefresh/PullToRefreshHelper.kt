package com.zomato.ui.lib.utils.rv.pulltorefresh

import android.app.Activity
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

/** A page's pull to refresh; [refreshHandler] keeps what a refresh shows and where. */
class PullToRefreshHelper {
    val refreshHandler = RefreshHandler()

    /** The page's activity (weakly held) and the snippet that a refresh shows. */
    class RefreshHandler {
        var activityReference: WeakReference<Activity>? = null
        var snippetData: UniversalRvData? = null
    }
}
