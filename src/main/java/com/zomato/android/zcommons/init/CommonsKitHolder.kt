package com.zomato.android.zcommons.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.application.zomato.app.ZomatoApp
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the commons kit asks of the app, and the [application] for kit code that has no context. */
object CommonsKitHolder {
    val communicator = Communicator()

    @JvmStatic
    val application: Application
        get() = ZomatoApp.instance

    class Communicator {
        /** The app's activity on top (the last one started and still alive), or null. */
        fun getActivityContext(): Activity? =
            ZomatoApp.instance.activityTracker.currentActivityList.lastOrNull { it.get() != null }?.get()

        /** The app's own click-action handler (CommonsInitializer's "Zomato" one). */
        fun getClickActionHandler(): CommonsInitializer.ClickActionHandler? = CommonsInitializer.getClickActionHandler("Zomato")

        /** Runs [actionItemData] in [activity] through the app's click-action handler; returns whether it was handled. */
        fun handleClickAction(
            actionItemData: ActionItemData?,
            activity: Activity?,
            flowType: FLOW_TYPE
        ): Boolean = getClickActionHandler()?.handleClickAction(actionItemData, activity, null, null, flowType) == true

        /** Opens [deeplink] in the app (a new task when [context] is not an activity). */
        fun openDeeplink(context: Context, deeplink: String) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                    .setPackage(context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
