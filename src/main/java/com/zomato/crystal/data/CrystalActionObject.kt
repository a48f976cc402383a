package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An action that the order-tracking view model hands to its screen: the action, the row it was
 * tapped on, and the listener that hears how its server call ended.
 */
class CrystalActionObject(
    private val actionItemData: ActionItemData?,
    private val originData: UniversalRvData?,
    private val apiCallActionListener: ActionCallback?,
) {
    fun getActionItemData(): ActionItemData? = actionItemData

    fun getOriginData(): UniversalRvData? = originData

    fun getApiCallActionListener(): ActionCallback? = apiCallActionListener
}
