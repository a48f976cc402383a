package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.SerializedName

/** The item whose inventory is asked for. */
class MenuInventoryRequest(
    @SerializedName("item_id")
    val itemId: String? = null
)
