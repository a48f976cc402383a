package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * A search bar's data: its start icon, hint ([placeHolder]) and text, its end icon (a filter
 * icon) or end container, what a tap on it does, and its tracking.
 */
class SearchBarData(
    @SerializedName("left_icon")
    val leadingIcon: IconData? = null,
    @SerializedName("placeholder")
    val placeHolder: String? = null,
    @SerializedName("search_text")
    val searchText: TextData? = null,
    @SerializedName("right_icon")
    val trailingIconData: IconData? = null,
    @SerializedName("right_container")
    val rightContainerData: IconData? = null,
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,
    @SerializedName("tracking_data")
    val trackingDataList: List<TrackingData>? = null,
    /** The kind of load (a RequestType's name) that the bar's state belongs to. */
    @SerializedName("request_type")
    val requestType: String? = null
) : Serializable
