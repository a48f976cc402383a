package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.SerializedName

/** The server's answer to an inventory request. */
class MenuInventoryResponse(
    @SerializedName("items")
    val items: List<InventoryItemDTO>? = null
)
