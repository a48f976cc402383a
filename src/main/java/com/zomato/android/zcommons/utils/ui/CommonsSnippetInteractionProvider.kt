package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Where a page's snippet taps are handled: the module [source] ("walletkit" …), the [activity]
 * that runs their actions, and the [interactionSource] key the taps are tracked with.
 */
open class CommonsSnippetInteractionProvider(
    val source: String,
    val activity: FragmentActivity,
    val interactionSource: String
) {
    /** Runs a snippet's [action] in the [activity]. */
    fun resolveActionItem(action: ActionItemData?) {
        action?.let { handleClickAction(activity, it, null, null, null) }
    }
}
