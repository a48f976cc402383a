package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Asks the order-tracking page to fetch its data again ([shouldShowLoader]: behind its loader), or,
 * when it names [alternateActions], to run those instead.
 */
class RefreshCrystalPageData(
    @SerializedName("alternate_actions")
    val alternateActions: List<ActionItemData>? = null,
    @SerializedName("should_show_loader")
    val shouldShowLoader: Boolean? = null
) : Serializable
