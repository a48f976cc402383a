package com.library.zomato.ordering.utils

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a page's action items. */
object ActionItemHandlerUtils {

    /** The page an action runs on. */
    interface ActionCallback {
        fun getHostFragment(): Fragment?
    }

    /** Resolves [actionItemData] on the page of [callback], while that page is attached. */
    @JvmStatic
    fun handleActionItem(actionItemData: ActionItemData?, callback: ActionCallback) {
        val fragment = callback.getHostFragment()?.takeIf { it.isAdded } ?: return
        ActionItemResolver.resolve(actionItemData, fragment.activity, fragment)
    }
}
