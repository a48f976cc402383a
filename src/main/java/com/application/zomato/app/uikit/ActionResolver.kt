package com.application.zomato.app.uikit

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.camera.core.TaskRunnable2
import androidx.fragment.app.Fragment
import com.application.zomato.appicon.AppIcon
import com.application.zomato.appicon.AppIconPopupDialog
import com.application.zomato.appicon.getCurrentAppIcon
import com.application.zomato.login.UserSession
import com.application.zomato.utils.model.OpenChangeAppIconActionData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionCallbackHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.atomiclib.data.button.ButtonData

const val ACTION_TYPE_DEEPLINK = "deeplink"
const val ACTION_TYPE_LOGOUT = "logout"
const val ACTION_TYPE_CHANGE_APP_ICON = "open_change_app_icon"
const val ACTION_TYPE_SCREENSHOT = "screenshot"

/**
 * Runs a server action on behalf of the UI kit. The screen's [actionCallbackHandler] gets the
 * first say; otherwise the action's type picks what happens. Returns whether the action was
 * handled.
 */
fun handleClickAction(
    context: Context,
    clickAction: ActionItemData,
    apiCallActionListener: ActionCallback?,
    actionCallbackHandler: ActionCallbackHandler?,
    actionHandler: ((ActionItemData, UniversalRvData, Any?) -> Unit)?
): Boolean {
    if (actionCallbackHandler?.handleAction(clickAction) == true) return true
    return when (clickAction.actionType) {
        ACTION_TYPE_DEEPLINK -> openDeeplink(context, (clickAction.actionData as? DeeplinkActionData)?.url)
        ACTION_TYPE_LOGOUT -> logout(context)
        ACTION_TYPE_CHANGE_APP_ICON -> {
            val action = AppIconChangeAction(clickAction.actionData, context, apiCallActionListener, actionCallbackHandler, actionHandler)
            openChangeAppIcon(context, clickAction.actionData as? OpenChangeAppIconActionData, action)
        }
        ACTION_TYPE_SCREENSHOT -> {
            // The view is captured (TaskRunnable2 case 1) once it has been laid out.
            val data = clickAction.actionData as? ScreenshotActionData
            data?.view?.get()?.let { it.post(TaskRunnable2(it, context, apiCallActionListener, data, 1)) } == true
        }
        else -> {
            Log.w("ActionResolver", "No handler for action type ${clickAction.actionType}")
            false
        }
    }
}

/**
 * The logout option: ends the session of the screen's [context] activity and returns to the start
 * screen. Needs an activity, as it finishes it.
 */
private fun logout(context: Context): Boolean {
    val activity = context as? Activity ?: return false
    UserSession.signOut()
    LogoutOptionSelectedAction(UserSession.KEY_UID, activity).invoke()
    return true
}

/**
 * Offers the launcher icon that [data] names: the popup shows the current icon beside the new one,
 * and its buttons go to [actionHandler]. An icon type the app does not have offers nothing.
 */
private fun openChangeAppIcon(context: Context, data: OpenChangeAppIconActionData?, actionHandler: (ButtonData?) -> Unit): Boolean {
    val newIcon = AppIcon.entries.firstOrNull { it.key == data?.newAppIconType?.lowercase() } ?: return false
    val alertData = AlertData(negativeAction = data?.negativeButton).apply { positiveAction = data?.positiveButton }
    AppIconPopupDialog.showAppIconPopup(alertData, context, actionHandler, getCurrentAppIcon(), newIcon)
    return true
}

/** Opens [url] with the app's own screens first, then with any app that takes it. */
private fun openDeeplink(context: Context, url: String?): Boolean {
    if (url.isNullOrBlank()) return false
    val uri = Uri.parse(url)
    val own = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
    val intent = if (own.resolveActivity(context.packageManager) != null) own else Intent(Intent.ACTION_VIEW, uri)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/**
 * Runs [data] for a kit (its [source] id; 24 is the wallet kit) that did not handle it itself,
 * through [handleClickAction]; [callback] hears how a server call ended.
 */
fun resolveActionItem(source: Int, context: Context, fragment: Fragment?, data: ActionItemData, callback: ActionCallback?): Boolean =
    handleClickAction(fragment?.activity ?: context, data, callback, null, null)

/** Runs [data] in [context] (or [fragment]'s activity) through [handleClickAction]; [callback] hears how a server call ended. */
fun resolveActionItem(context: Context, fragment: Fragment?, data: ActionItemData, callback: ActionCallback?): Boolean =
    handleClickAction(fragment?.activity ?: context, data, callback, null, null)
