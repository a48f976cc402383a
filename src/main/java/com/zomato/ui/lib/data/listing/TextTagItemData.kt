package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A row with a title, its tag, an icon, a rating and a subtitle, and the action a tap runs. As a
 * list row it keeps its [spacingConfiguration], [topSpacing] and [bottomSpacing] (px, null: none)
 * inside it on [bgColor]; under it a [bottomContainer] and a [toggle] may show.
 */
class TextTagItemData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("tag")
    val tag: TagData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("icon")
    val icon: IconData? = null,
    @Transient override val spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("rating")
    val rating: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Transient val topSpacing: Float? = null,
    @Transient val bottomSpacing: Float? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    @SerializedName("toggle")
    val toggle: ToggleData? = null
) : UniversalRvData, SpacingConfigurationHolder, TrackingDataProvider, Serializable {

    /** Read out by accessibility services in place of the row's texts (null: the texts). */
    private var contentDescription: String? = null

    private var trackingDataList: List<TrackingData>? = null

    private var cleverTapTrackingDataList: List<TrackingData>? = null

    fun getContentDescription(): String? = contentDescription

    fun setContentDescription(contentDescription: String?) {
        this.contentDescription = contentDescription
    }

    override fun getTrackingDataList(): List<TrackingData>? = trackingDataList

    fun setTrackingDataList(trackingDataList: List<TrackingData>?) {
        this.trackingDataList = trackingDataList
    }

    fun getCleverTapTrackingDataList(): List<TrackingData>? = cleverTapTrackingDataList

    fun setCleverTapTrackingDataList(cleverTapTrackingDataList: List<TrackingData>?) {
        this.cleverTapTrackingDataList = cleverTapTrackingDataList
    }

    /**
     * The strip under the row (e.g. a banner): its [title], [image] and [rightIcon] on
     * [gradientColorData], and the action a tap runs; [id] names it.
     */
    class BottomContainer(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("image")
        val image: ImageData? = null,
        @SerializedName("right_icon")
        val rightIcon: IconData? = null,
        @SerializedName("gradient")
        val gradientColorData: GradientColorData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), Serializable
}
