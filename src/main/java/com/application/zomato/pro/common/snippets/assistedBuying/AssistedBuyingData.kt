package com.application.zomato.pro.common.snippets.assistedBuying

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The Pro plan page's assisted-buying pill: whether it shows, its floating widget's colours, how
 * long it stays open, whether it collapses after, and the checksum of what it says (a pill
 * already shown with the same checksum opens at once). Its pill has a border colour, a title and a
 * subtitle, and its animation starts [animationStartTime] ms after it shows.
 */
class AssistedBuyingData(
    @SerializedName("should_show") val shouldShow: Boolean? = null,
    @SerializedName("floating_pill_widget") val floatingPillWidget: FloatingPillWidget? = null,
    @SerializedName("animation_hold_time") val animationHoldTime: Long? = null,
    @SerializedName("checksum") val checksum: String? = null,
    @SerializedName("should_collapse") val shouldCollapse: Boolean? = null,
    @SerializedName("animation_start_time") val animationStartTime: Long? = null
) : Serializable {
    class FloatingPillWidget(
        @SerializedName("expanded_config") val expandedConfig: Config? = null,
        @SerializedName("collapsed_config") val collapsedConfig: Config? = null,
        @SerializedName("icon") val icon: IconData? = null,
        @SerializedName("border_color") val borderColor: ColorData? = null,
        @SerializedName("title") val title: TextData? = null,
        @SerializedName("subtitle") val subtitle: TextData? = null
    ) : Serializable

    class Config(
        @SerializedName("bg_color1") val bgColor1: ColorData? = null,
        @SerializedName("icon_color") val iconColor: ColorData? = null,
        @SerializedName("bg_color2") val bgColor2: ColorData? = null
    ) : Serializable
}
