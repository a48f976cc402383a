package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.SerializedName

/** The stock of one menu item, as the inventory endpoint sends it. */
class InventoryItemDTO(
    @SerializedName("item_id")
    val itemId: String? = null
)
