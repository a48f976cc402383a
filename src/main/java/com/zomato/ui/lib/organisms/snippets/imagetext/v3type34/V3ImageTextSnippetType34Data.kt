package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The type-34 image-text snippet: title, subtitle and tag beside an image, a right icon and
 * button, a bottom button and tooltip, a row of subtitle icons, bottom items, a switch, a checkbox
 * and an expand/collapse header.
 */
class V3ImageTextSnippetType34Data(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("subtitle") val subtitleData: TextData? = null,
    @SerializedName("tag") val tagData: TagData? = null,
    @SerializedName("left_image") val leftImage: ImageData? = null,
    @SerializedName("right_icon") val rightIcon: IconData? = null,
    @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("right_button") val rightButton: ButtonData? = null,
    @SerializedName("button") val button: ButtonData? = null,
    @SerializedName("bottom_tooltip") val bottomToolTipData: V3ImageTextSnippetType34BottomToolTipData? = null,
    @SerializedName("bottom_radius") val bottomRadius: Float? = null,
    @SerializedName("subtitle_items") val subtitleItemsData: List<V3Type34SubtitleItemData>? = null,
    @SerializedName("bottom_container_items") val bottomContainerItems: List<V3Type34BottomContainerItemData>? = null,
    @SerializedName("switch_data") val switchData: SwitchRadioSnippetData? = null,
    @SerializedName("checkbox") val checkBoxData: V3Type34CheckBoxData? = null,
    @SerializedName("expand_collapse_config") val expandCollapseConfig: V3ImageTextSnippetType34ExpandCollapseConfig? = null,
    @SerializedName("is_collapsed") var isCollapsed: Boolean? = null
) : UniversalRvData, Serializable {
    /** Whether the tooltip button shows its loader. */
    @Transient
    var isLoading: Boolean? = null

    /** The guidelines' start and end margins, set by the list that shows the snippet. */
    @Transient
    var layoutConfigData: LayoutConfigData? = null
}

/** One icon and title of the snippet's scrolling subtitle row. */
class V3Type34SubtitleItemData(
    @SerializedName("icon") val iconData: IconData? = null,
    @SerializedName("title") val title: TextData? = null
) : Serializable

/** The checkbox under the snippet: its text, state, and the animation its first tick plays. */
class V3Type34CheckBoxData(
    @SerializedName("text") val text: TextData? = null,
    @SerializedName("is_checked") var isChecked: Boolean? = null,
    @SerializedName("animation") val animationData: AnimationData? = null
) : Serializable

/** Start and end margins, as dimension resources. */
class LayoutConfigData(val marginStart: Int, val marginEnd: Int) : Serializable

/** A row of switch items on a rounded, outlined background. */
class SwitchRadioSnippetData(
    @SerializedName("items") val items: List<SwitchItem>? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("border_color") val borderColor: ColorData? = null
) : Serializable

/** One switch item: whether it is the applied one, and its colours and icons in each state. */
class SwitchItem(
    @SerializedName("is_applied") val isApplied: Boolean? = null,
    @SerializedName("color_config") val colorConfig: SwitchItemColorConfig? = null,
    @SerializedName("prefix_icon_config") val prefixIconConfig: SwitchItemIconConfig? = null
) : Serializable

class SwitchItemColorConfig(
    @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
    @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null
) : Serializable

class SwitchItemIconConfig(
    @SerializedName("selected_prefix_icon") val selectedPrefixIcon: IconData? = null,
    @SerializedName("default_prefix_icon") val defaultPrefixIcon: IconData? = null
) : Serializable
