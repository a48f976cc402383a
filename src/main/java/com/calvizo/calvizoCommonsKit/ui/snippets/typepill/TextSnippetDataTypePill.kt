/*
 * Describes a pill-shaped text snippet as a Gson-mapped data object whose properties read from the
 * snake_case JSON keys named in SerializedName. The implemented interfaces let list, click,
 * background and span-layout code consume the same object.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionsProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigProvider

/**
 * Only textData lacks a default, so every other key may be missing from the JSON and stay null.
 * bgColor and spanLayoutConfig are var, so unlike the other fields they can be reassigned after
 * parsing.
 */
data class TextSnippetDataTypePill(
    @SerializedName("text")
    @Expose
    val textData: TextData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("border_width")
    @Expose
    val borderWidth: Int? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,
    @SerializedName("span_layout_config")
    @Expose
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutConfigData: LayoutConfigData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, BgColorProvider, ClickActionsProvider, SpanLayoutConfigProvider
