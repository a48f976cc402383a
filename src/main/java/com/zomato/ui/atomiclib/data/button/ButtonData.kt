package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import java.io.Serializable

/**
 * A server button: its text, size ("small", "medium" …), type ("solid", "outline" …), colours,
 * suffix icon, the action it runs and the underline under its text.
 */
open class ButtonData(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("size")
    var size: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @SerializedName("color")
    var color: ColorData? = null,
    @SerializedName("suffix_icon")
    var suffixIcon: IconData? = null,
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @SerializedName("underline")
    var underlineData: UnderlineData? = null
) : Serializable, TrackingDataProvider {

    @SerializedName("font")
    var font: TextSizeData? = null

    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null

    /** 1 when [text] is markdown. */
    @SerializedName("is_markdown")
    var isMarkdown: Int? = null

    @SerializedName("disable_click_tracking")
    var shouldDisableClickTracking: Boolean? = null

    /** 1 while the button's action is off (the button shows disabled). */
    @SerializedName("is_action_disabled")
    var isActionDisabled: Int? = null

    /** A gradient the button is drawn on instead of its [bgColor]. */
    @SerializedName("gradient")
    var gradientColorData: GradientColorData? = null

    /** Actions run after [clickAction], in order. */
    @SerializedName("secondary_click_actions")
    var secondaryClickActions: List<ActionItemData>? = null

    /** Where the button sits in its row. */
    @SerializedName("alignment")
    var buttonAlignment: ButtonAlignment? = null

    /** The tracking rows sent with the button's events. */
    @SerializedName("tracking_data")
    var trackingData: List<TrackingData>? = null

    override fun getTrackingDataList(): List<TrackingData>? = trackingData

    /** Whether a tap on this button is left untracked. */
    fun disableClickTracking(): Boolean = shouldDisableClickTracking == true
}
