/*
 * Holds the content for one list item that shows a title, a subtitle, two images, buttons, a right
 * icon, a top container and a bottom separator. Each parameter defaults to null, so a JSON payload
 * may omit any key. Fields tagged with @SerializedName and @Expose map to JSON keys: "subtitle1"
 * fills subtitleData and "image1" fills imageData1. The remaining parameters have no key mapping
 * and are var, so code can set them after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableData

/**
 * The implemented interfaces let shared list code read the title, subtitle, image, background,
 * click actions, spacing, id and animation flag without knowing this concrete type. Because it is
 * a data class, equals, hashCode and copy use every constructor parameter, including the mutable
 * layout fields such as imageWidth. Two instances parsed from identical JSON therefore stop being
 * equal once one of them has its padding or image size set.
 */
data class ImageTextSnippetDataType30(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("image1")
    @Expose
    val imageData1: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("bottom_separator")
    @Expose
    var bottomSeparator: SnippetConfigSeparator? = null,
    var horizontalPadding: Int? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var shouldAnimate: Boolean? = null
) : InteractiveBaseSnippetData(), UniversalRvData, TitleSubtitleProvider, ClickActionProvider, BackgroundColorProvider, AnimatableData, SpacingConfigurationHolder, IdentifiableData, ImageDataProvider
