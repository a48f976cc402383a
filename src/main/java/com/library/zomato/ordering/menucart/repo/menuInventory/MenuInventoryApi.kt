/*
 * Declares the per-item inventory fetch, which runs in the caller's scope, and the live data its
 * results land in.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import androidx.lifecycle.LiveData

import kotlinx.coroutines.CoroutineScope

interface MenuInventoryApi {
    fun fetchInventoryDetailsForItemId(coroutineScope: CoroutineScope, itemId: String, menuInventoryRequest: MenuInventoryRequest)
    fun getInventoryLiveData(): LiveData<List<InventoryItemDTO>?>
}
