/*
 * Describes a bottom container as data read by Gson, where each @SerializedName key fills one
 * nullable property. Three mutable z-prefixed properties sit beside the parsed ones and hold text,
 * image and icon objects that no JSON key maps to. The class gets tracking behaviour from
 * BaseTrackingData and also implements e_2.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.tooltip.e_2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every constructor parameter defaults to null, so Kotlin also emits a no-argument constructor,
 * and any key missing from the JSON stays null. Because shouldAlignPrefixImage is a Boolean?, an
 * absent key is null rather than false. toolTipDataContainer overrides a supertype member. As a
 * data class, all twelve properties, the vars included, take part in equals, hashCode and copy.
 */
data class BottomContainerData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("bg_gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,

    @SerializedName("border")
    @Expose
    val border: Border? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("prefix_image")
    @Expose
    val prefixImageData: ImageData? = null,

    @SerializedName("should_align_prefix_image")
    @Expose
    val shouldAlignPrefixImage: Boolean? = null,

    @SerializedName("suffix_icon")
    @Expose
    val suffixIconData: IconData? = null,

    @SerializedName("tooltip")
    @Expose
    override val toolTipDataContainer: ZTooltipDataContainer? = null,

    var zTextData: ZTextData? = null,
    var zPrefixImageData: ZImageData? = null,
    var zSuffixIconData: ZIconData? = null

) : BaseTrackingData(), e_2
