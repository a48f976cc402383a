package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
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
 * Holds the bottom strip of the card. The annotated fields come from JSON, and every field may be
 * null, so views must handle any of them being absent. zTextData, zPrefixImageData and
 * zSuffixIconData carry no serialized name; they are mutable so that values derived from the
 * parsed fields can be set after parsing.
 */
data class BottomContainerData(
    @c_2("bg_color")
    @a_2
    val bgColor: ColorData? = null,

    @c_2("bg_gradient")
    @a_2
    val gradientColorData: GradientColorData? = null,

    @c_2("border")
    @a_2
    val border: Border? = null,

    @c_2("title")
    @a_2
    val titleData: TextData? = null,

    @c_2("click_action")
    @a_2
    val clickAction: ActionItemData? = null,

    @c_2("prefix_image")
    @a_2
    val prefixImageData: ImageData? = null,

    @c_2("should_align_prefix_image")
    @a_2
    val shouldAlignPrefixImage: Boolean? = null,

    @c_2("suffix_icon")
    @a_2
    val suffixIconData: IconData? = null,

    @c_2("tooltip")
    @a_2
    override val toolTipDataContainer: ZTooltipDataContainer? = null,

    var zTextData: ZTextData? = null,
    var zPrefixImageData: ZImageData? = null,
    var zSuffixIconData: ZIconData? = null

) : BaseTrackingData(), e_2
