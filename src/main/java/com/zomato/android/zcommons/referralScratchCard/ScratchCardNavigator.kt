/*
 * Turns a tapped action into the full-screen scratch card page. The action's data has to be a
 * scratch card's detail data, and the page then fetches its reward by that card's id.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

object ScratchCardNavigator {
    /** Opens from [activity] the scratch card that [actionItemData]'s data names; [source] goes as its "src". */
    @JvmStatic
    fun open(activity: Activity, actionItemData: ActionItemData?, source: String, clientName: String) {
        // Opens nothing when the action has no data or its data is of any other type.
        val data = actionItemData?.actionData as? ScratchCardDetailData ?: return
        // A card with no id is sent as id 0.
        activity.startActivity(
            Intent(activity, DetailedScratchCardActivityV2::class.java).putExtra("id", data.id ?: 0).putExtra("src", source)
        )
    }
}
