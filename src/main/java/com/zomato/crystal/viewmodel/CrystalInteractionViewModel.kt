package com.zomato.crystal.viewmodel

import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What the order-tracking screen's lists and sheets report back to the view model: taps on
 * actions, edited delivery instructions and the bottom sheet a snippet asked for.
 */
interface CrystalInteractionViewModel {
    /**
     * Handles [actionItemData], tapped on [rvData] in the list [type]; [callback] hears how an
     * action that calls the server ended. Returns whether the view model handled the action; the
     * caller handles the rest.
     */
    fun handleActionItemData(
        actionItemData: ActionItemData?,
        rvData: UniversalRvData?,
        type: RVType?,
        callback: ActionCallback?,
    ): Boolean

    /** The user saved delivery instructions: their text, where they were edited, and every field. */
    fun onSpecialInstructionsUpdated(
        specialInstructions: String,
        source: String?,
        instructionsMap: HashMap<*, *>,
    )

    /** A snippet asked for the bottom sheet [bottomSheetType], with its items. */
    fun handleBottomSheetType(
        bottomSheetType: String,
        list: ArrayList<*>?,
    )
}
