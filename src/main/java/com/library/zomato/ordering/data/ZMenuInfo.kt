package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.social.SocialButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

/** The server's answer to a menu load: the restaurant's menus, their filters, the id of its cart and how the menu reacts to scrolling. */
class ZMenuInfo(
    @SerializedName("cart_id") val cartId: String? = null,
    @SerializedName("menus") val menus: List<ZMenu>? = null,
    /** The items an offer of the restaurant gives for free with an order. */
    @SerializedName("freebie_items") val freebieItems: List<ZMenuItem>? = null,
    @SerializedName("filter") val menuFilter: MenuFilter? = null,
    @SerializedName("bottom_sticky_text") val bottomStickyText: BottomStickyText? = null,
    /** How many fast scrolls may open the fast-scroll sheet (none: no limit). */
    @SerializedName("max_fast_scroll_count") val maxFastScrollCount: Int? = null,
    /** Items that block ordering until the user deals with them. */
    @SerializedName("blocker_items") val blockerItems: List<BlockerItemData>? = null,
    @SerializedName("restaurant") val restaurant: Restaurant? = null,
    /** The dishes' social buttons by kind ("share" …). */
    @SerializedName("social_button_map") val socialButtonMap: Map<String, SocialButtonData>? = null,
    /** The looks of the offers' item selection sheets, by template. */
    @SerializedName("item_select_sheet_configs") val itemSelectSheetConfigs: List<ItemSelectSheetConfig>? = null,
    /** The sheet that lists the cart's items the menu cannot serve now. */
    @SerializedName("unavailable_items_bottom_sheet") val unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData? = null,
    /** Whether the menu's rows come above its filters (the list then keeps the rows it has). */
    @SerializedName("populate_above_filter") val populateAboveFilter: Boolean? = null,
    @SerializedName("menu_color_config") val menuColorConfig: MenuColorConfig? = null,
    /** How the menu checks out (its checkout type, its mini cart). */
    @SerializedName("menu_config") val menuConfig: MenuConfig? = null,
    /** The menu's tabs, each with its own menus (empty: one list of [menus]). */
    @SerializedName("menu_tabs") val menuTabs: List<ZMenuTab>? = null,
    /** The most items one cart may hold (no limit when absent), and the action to run when it is reached. */
    @SerializedName("cart_max_quantity") val cartMaxQuantity: Int? = null,
    @SerializedName("cart_max_quantity_reached_action") val cartMaxQuantityReachedAction: ActionItemData? = null,
    /** Whether the customisation sheet's header shows the item's description. */
    @SerializedName("show_description_in_customisation_header") val showDescriptionInCustomisationHeader: Boolean? = null,
) : Serializable {
    /** The pages of the menu: one per tab, or without tabs one page listing all [menus]. */
    val tabs: List<ZMenuTab>
        get() = menuTabs?.takeIf { it.isNotEmpty() } ?: listOf(ZMenuTab(null, menus))

    /** All the restaurant's menus: those of its tabs, else [menus]. */
    val allMenus: List<ZMenu>
        get() = tabs.flatMap { it.menus.orEmpty() }
}
