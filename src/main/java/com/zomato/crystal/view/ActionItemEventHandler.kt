package com.zomato.crystal.view

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Of the order-tracking screen V2: runs the actions the view model leaves that belong to the
 * screen itself (a full-page animation, an API call under the screen's loader). The rest are its
 * bottom sheet's, which observes the same actions.
 */
class ActionItemEventHandler(private val fragment: CrystalFragmentV2) : Observer<ActionItemData> {
    override fun onChanged(value: ActionItemData) {
        if (value.actionType in SCREEN_ACTIONS) fragment.handleActionItem(value)
    }

    private companion object {
        val SCREEN_ACTIONS = setOf("trigger_animation", "crystal_api_call_with_loader")
    }
}
