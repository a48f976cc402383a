package com.zomato.ui.atomiclib.snippets

import android.app.Dialog
import android.content.Context
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object DialogUtils {
    /** Whether [dialog] shows and can be dismissed: its screen ([context]'s activity) is still alive. */
    @JvmStatic
    fun shouldDismiss(dialog: Dialog, context: Context): Boolean {
        val activity = AtomicViewUtils.getActivityFromContext(context)
        return dialog.isShowing && (activity == null || (!activity.isFinishing && !activity.isDestroyed))
    }
}
