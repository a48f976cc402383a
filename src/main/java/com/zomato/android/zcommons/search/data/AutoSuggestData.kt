package com.zomato.android.zcommons.search.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** A search suggestion: its sub text, its right button, the actions run after it and the recent search it stands for. */
class AutoSuggestData(
    @SerializedName("subtext")
    val subText: TextData? = null,
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @SerializedName("secondary_click_actions")
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("recent_search_data")
    val recentSearchData: JsonObject? = null,
    @SerializedName("tracking_data")
    val trackingData: List<TrackingData>? = null
) : Serializable {

    /** The suggestion's tracking rows, or null when it has none. */
    fun getTrackingData(): BaseTrackingData? = trackingData?.let { BaseTrackingData(it) }

    /** A button of a multi-line suggestion; its tracking rows are its own. */
    class MultilineActionButton(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : BaseTrackingData()
}
