package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Of the order-tracking screen V2: Opens the scratch card the order earned (its action). */
class ScratchCardEventHandler(private val fragment: CrystalFragmentV2) : (ActionItemData) -> Unit {
    override fun invoke(value: ActionItemData) {
        fragment.handleActionItem(value)
    }
}
