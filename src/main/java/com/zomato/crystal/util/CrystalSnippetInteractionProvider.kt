package com.zomato.crystal.util

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Runs the actions of the order-tracking screen's snippets: [actionItem], tapped on [item]; [actionCallback] hears how a server call ended. */
interface CrystalSnippetInteractionProvider {
    fun handleActionItem(actionItem: ActionItemData?, item: UniversalRvData? = null, actionCallback: ActionCallback? = null)
}
