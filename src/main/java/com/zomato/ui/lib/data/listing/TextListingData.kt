package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A row of a text list: title, leading icon, a tag after the title and the action a tap runs. As a
 * list row it keeps its [spacingConfiguration], [topSpacing] and [bottomSpacing] (px, null: none)
 * inside it, and a separator line under it when [showBottomSeparator].
 */
class TextListingData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("icon")
    val iconData: IconData? = null,
    @SerializedName("tag")
    val tag: TagData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Transient override val spacingConfiguration: SpacingConfiguration? = null,
    @Transient val topSpacing: Float? = null,
    @Transient val bottomSpacing: Float? = null,
    @Transient val showBottomSeparator: Boolean = false
) : UniversalRvData, SpacingConfigurationHolder, TrackingDataProvider, Serializable {

    private var trackingDataList: List<TrackingData>? = null

    private var cleverTapTrackingDataList: List<TrackingData>? = null

    override fun getTrackingDataList(): List<TrackingData>? = trackingDataList

    fun setTrackingDataList(trackingDataList: List<TrackingData>?) {
        this.trackingDataList = trackingDataList
    }

    fun getCleverTapTrackingDataList(): List<TrackingData>? = cleverTapTrackingDataList

    fun setCleverTapTrackingDataList(cleverTapTrackingDataList: List<TrackingData>?) {
        this.cleverTapTrackingDataList = cleverTapTrackingDataList
    }
}
