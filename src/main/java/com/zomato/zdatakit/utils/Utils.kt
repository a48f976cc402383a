package com.zomato.zdatakit.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

object Utils {
    /** Whether [activity] can no longer show anything: absent, finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    /** Opens [deeplink] with the app's own screens first, then with any app that takes it; [extras] go along. No link opens nothing. */
    @JvmStatic
    fun openDeeplink(context: Context, deeplink: String?, extras: Bundle?): Boolean {
        if (deeplink.isNullOrEmpty()) return false
        val uri = Uri.parse(deeplink)
        val own = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        val intent = if (own.resolveActivity(context.packageManager) != null) own else Intent(Intent.ACTION_VIEW, uri)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** Opens [deeplink] (as [openDeeplink]) when there is a [context]. */
    @JvmStatic
    fun handleDeeplink(context: Context?, deeplink: String?, extras: Bundle?) {
        context?.let { openDeeplink(it, deeplink, extras) }
    }

    /** Opens [deeplink] with [extras] (as [openDeeplink]). */
    @JvmStatic
    fun openDeeplinkWithExtras(context: Context, deeplink: String?, extras: Bundle?) {
        openDeeplink(context, deeplink, extras)
    }

    /** Shows [message] in a toast for [duration] (a Toast length; null: short); nothing shows without a context or message. */
    @JvmStatic
    fun showToast(context: Context?, message: String?, duration: Int?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, duration ?: Toast.LENGTH_SHORT).show()
    }

    /** Copies [text] to the clipboard and shows [toastMessage]; nothing happens without a context or text. */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?, toastMessage: String?) {
        if (context == null || text.isNullOrEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        if (!toastMessage.isNullOrEmpty()) Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
    }
}
