package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The image-text snippet type 12: an image of [aspectRatio] (width over height; null: the image's
 * own, else 1) with a title, two subtitles and a tag under it, on [bgColor]; its corners rounded by
 * [cornerRadius] (px) and outlined in [borderColor] when [showBorder]. A tap runs [clickAction].
 */
class ImageTextSnippetDataType12(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("image")
    val imageData: ImageData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    val tagData: TagData? = null,
    @SerializedName("show_border")
    val showBorder: Boolean = false,
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null
) : UniversalRvData, TrackingDataProvider, Serializable {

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
