package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The bottom block of the dining payment status page's header: its image (whose tap runs the
 * image's action), texts, tag, separator and button; or, with [shouldUseAnimatedContainer], the
 * animated block whose subtitle fades once ([shouldAnimate]). [bgColorRatio] is the share of the
 * block's background that takes the header's colour.
 */
class BottomContainerData(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_button") val bottomButtonContainer: BottomButtonContainer? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_color_ratio") val bgColorRatio: Float? = null,
    @Expose @SerializedName("should_use_animated_container") val shouldUseAnimatedContainer: Boolean? = null,
    @Expose @SerializedName("should_animate") val shouldAnimate: Boolean? = null
) : Serializable {
    /** The block's button: its image and title. */
    class BottomButtonContainer(
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : Serializable
}
