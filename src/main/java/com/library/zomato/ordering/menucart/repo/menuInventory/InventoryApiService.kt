package com.library.zomato.ordering.menucart.repo.menuInventory

import retrofit2.http.Body
import retrofit2.http.POST

/** The menu's inventory endpoint: the stock left of one item. */
interface InventoryApiService {
    @POST("getInventoryDetailsForItemId")
    suspend fun getInventoryDetailsForItemId(@Body menuInventoryRequest: MenuInventoryRequest): MenuInventoryResponse?
}
