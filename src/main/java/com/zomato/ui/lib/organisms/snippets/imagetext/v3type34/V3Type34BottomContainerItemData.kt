/*
 * Gson model for one item in a bottom container. It maps snake_case JSON keys onto properties that
 * fall back to defaults when a key is absent. Through its supertypes it plugs into the shared
 * interaction, selection and recycler-view data contracts.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * `isSelected` and `clickAction` are mutable overrides, so selection and action can change after
 * parsing. `shouldShowSeparator` defaults to false rather than null. `secondaryClickActions`,
 * `topContainerHeight` and `parentSnippetId` have no JSON key annotations. The last two are vars
 * that can be set after construction.
 */
data class V3Type34BottomContainerItemData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @Expose @SerializedName("should_show_separator") val shouldShowSeparator: Boolean? = false,
    @Expose @SerializedName("top_container")  val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var topContainerHeight: Int? = null,
    var parentSnippetId: String? = null
): InteractiveBaseSnippetData(), SelectableItem, UniversalRvData
