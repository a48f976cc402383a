package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A dish of a restaurant's menu as the server sends it; [variants] are its sizes or kinds, each a menu item of its own id. */
class ZMenuItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double = 0.0,
    /** "out_of_stock" when the restaurant cannot serve it now. */
    @SerializedName("item_state") val itemState: String? = null,
    @SerializedName("is_visible") val isVisible: Boolean = true,
    @SerializedName("variants") val variants: List<ZMenuItem>? = null,
    /** Ids of the items that the server recommends with this one. */
    @SerializedName("recommended_item_ids") val recommendedItemIds: List<String>? = null,
    /** The menu and the category of the menu that the item belongs to. */
    @SerializedName("menu_name") val menuName: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    /** The item's photos and videos, in the order the customisation sheet's carousel shows them. */
    @SerializedName("media") val media: List<MenuItemMedia>? = null,
    /** The most of this item one cart may hold (no limit when absent). */
    @SerializedName("max_quantity") val maxQuantity: Int? = null,
    /** Extra values the server asks to be sent with the item's tracking. */
    @SerializedName("additional_info") val additionalInfoData: HashMap<String, String>? = null,
    /** Whether the favourite toggle skips its interaction behaviour (tutorial, animation). */
    @SerializedName("disable_interaction_behaviour") val disableInteractionBehaviour: Boolean? = null,
    /** The item's groups of choices (sizes, toppings …) that its customisation sheet lists. */
    @SerializedName("groups") val groups: List<ZMenuGroup>? = null,
    /** The action to run when a cart reaches [maxQuantity] of this item. */
    @SerializedName("max_quantity_reached_action") val maxQuantityReachedAction: ActionItemData? = null,
) : Serializable, Cloneable {
    /** A combo's tab colours, by the tab's state. */
    @SerializedName("combo_details") val comboDetails: ComboDetails? = null

    /** The item page's tags: under its name, about the item, its food legends (veg, spicy …) and its disclaimers. */
    @SerializedName("secondary_slugs") val secondarySlugs: List<TagData>? = null
    @SerializedName("info_tags") val infoTags: List<TagData>? = null
    @SerializedName("food_legends") val foodLegends: List<TagData>? = null
    @SerializedName("disclaimer_tags") val disclaimerTags: List<TextData>? = null

    /** The field for the cook's instructions; none: the item takes none. */
    @SerializedName("special_instructions") val specialInstructions: TextFieldData? = null

    /** How the item's customisation sheets look (e.g. the titles of the sheet that repeats or changes its customisation). */
    @SerializedName("customisation_config") val customisationConfig: CustomisationConfig? = null

    /** The snippets that the item's customisation sheet shows beside its sections. */
    @SerializedName("customization_snippets") val customizationSnippets: CustomizationSnippets? = null

    /** Snippets shown after an item's customisation sections ([topSnippets]) and at the list's end ([bottomSnippets]). */
    class CustomizationSnippets(
        @SerializedName("top_snippets") val topSnippets: List<SnippetResponseData>? = null,
        @SerializedName("bottom_snippets") val bottomSnippets: List<SnippetResponseData>? = null
    ) : Serializable
    /** A shallow copy, as the item was when copied. */
    public override fun clone(): Any = super.clone()
}
