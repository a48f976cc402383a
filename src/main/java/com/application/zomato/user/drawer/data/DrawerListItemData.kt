/*
 * One drawer row as Gson reads it from the server's JSON keys; each field is private, optional and
 * null by default, so callers read it through plain getters.
 */
package com.application.zomato.user.drawer.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** One row of a drawer list: its title, leading icon, tag, the action a tap runs and its tracking rows. */
class DrawerListItemData(
    @SerializedName("title")
    private val title: TextData? = null,
    @SerializedName("icon")
    private val icon: IconData? = null,
    @SerializedName("tag")
    private val tag: TagData? = null,
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null,
    @SerializedName("tracking_data")
    private val trackingDataList: List<TrackingData>? = null,
    @SerializedName("clevertap_tracking_data")
    private val cleverTapTrackingDataList: List<TrackingData>? = null
) : Serializable {
    fun getTitle(): TextData? = title
    fun getIcon(): IconData? = icon
    fun getTag(): TagData? = tag
    /**
     * The action a tap on this row runs, or null when none was sent.
     */
    fun getClickAction(): ActionItemData? = clickAction
    /**
     * Tracking rows from tracking_data, kept apart from those under clevertap_tracking_data;
     * either is null when its key is absent.
     */
    fun getTrackingDataList(): List<TrackingData>? = trackingDataList
    fun getCleverTapTrackingDataList(): List<TrackingData>? = cleverTapTrackingDataList
}
