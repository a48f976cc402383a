package com.zomato.android.zcommons.popups

import android.R
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.AtomicAlertUtils
import java.lang.ref.WeakReference

/** The server's alert popups. */
object BaseAlertPopupUtils {

    /**
     * Shows [alertData] in [activity] (else [context]) for the module [source]; its buttons' actions
     * are resolved there, and [onDismiss], if any, runs when it closes.
     */
    @JvmStatic
    fun showAlertPopup(source: String, context: Context?, activity: Activity?, alertData: AlertData, onDismiss: (() -> Unit)?) {
        val host = activity ?: context ?: return
        AtomicAlertUtils.showAlert(
            alertData,
            host,
            { action -> ActionItemResolver.resolve(action, host) },
            { action -> ActionItemResolver.resolve(action, host) }
        )?.setOnDismissListener { onDismiss?.invoke() }
    }

    /** Whether one of these popups is on screen. */
    @JvmStatic
    var isPopupShowing: Boolean = false

    /** Hears a custom popup close and its buttons. */
    interface PopupCallback {
        fun onPopupDismissed()
        fun onPositiveAction()
        fun onNegativeAction()
    }

    /**
     * Shows [data] in the activity of [activityRef] for the module [source], with [confettiView]
     * (if any) playing over it; [callback] hears it close.
     */
    @JvmStatic
    fun showPopup(
        source: String,
        activityRef: WeakReference<out Activity?>,
        data: CustomAlertPopupData,
        confettiView: ZLottieAnimationView?,
        callback: PopupCallback?
    ) {
        val activity = activityRef.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        isPopupShowing = true
        confettiView?.playAnimation()
        AlertDialog.Builder(activity)
            .setTitle(data.title?.text)
            .setMessage(data.message?.text)
            .setPositiveButton(R.string.ok) { _, _ -> callback?.onPositiveAction() }
            .setOnDismissListener {
                isPopupShowing = false
                callback?.onPopupDismissed()
            }
            .show()
    }
}
