/*
 * Holds the JSON-mapped content of one info rail snippet: image, title, colors, an optional toggle
 * button, click actions and layout hints such as rounding, elevation and corner radius. Gson fills
 * each field marked with Expose from its SerializedName key. The class implements several provider
 * and holder interfaces, so generic list renderers can read its image, title, toggle, span
 * settings and id without depending on this type.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpanProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

/**
 * Only bgColor, spanLayoutConfig and cornerRadius are var, so they can be changed after parsing.
 * spanLayoutConfig has no Expose or SerializedName annotation, so it is never read from a JSON key
 * and can only be set in code.
 */
data class InfoRailType4Data(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData?,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData?,
    @Expose
    @SerializedName("toggle_button")
    val toggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>?,
    @Expose
    @SerializedName("should_round_corner")
    val shouldRoundCorner: Boolean? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null
) : InteractiveBaseSnippetData(), 
    ImageDataProvider, 
    TitleDataProvider, 
    UniversalRvData, 
    SpanLayoutConfigHolder, 
    ToggleButtonProvider, 
    ItemSpanProvider, 
    IdentifiableData {
    /**
     * The key is ignored, so every lookup returns the same single toggleButton, or null when the
     * payload had no toggle_button.
     */
    override fun getToggleButton(key: String?): ToggleButtonData? {
        return toggleButton
    }
}
