/*
 * Fetches inventory details for one menu item at a time and publishes each non-empty result on one
 * shared live data. Each fetch runs in the caller's scope on the IO dispatcher after a 500 ms
 * wait. A new call for the same item id cancels the earlier job first, so only the latest request
 * in a burst reaches the service. One process-wide instance is available through getInstance.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuInventoryDataSource(
    private val apiService: InventoryApiService,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : MenuInventoryApi {

    private val inventoryItemsLiveData = MutableLiveData<List<InventoryItemDTO>>()
    override fun getInventoryLiveData(): LiveData<List<InventoryItemDTO>?> {
        return inventoryItemsLiveData
    }

    companion object {
        private var instance: MenuInventoryDataSource? = null

        /**
         * Later calls return the first instance and ignore the apiService they pass.
         */
        fun getInstance(apiService: InventoryApiService): MenuInventoryDataSource {
            return instance ?: synchronized(this) {
                instance ?: MenuInventoryDataSource(apiService).also { instance = it }
            }
        }
    }

    private val fetchJobs = HashMap<String, Job>()
    override fun fetchInventoryDetailsForItemId(
        coroutineScope: CoroutineScope,
        itemId: String,
        menuInventoryRequest: MenuInventoryRequest
    ) {
        fetchJobs[itemId]?.cancel()

        // Ignores any exception, so a failed fetch simply posts nothing.
        val handler = CoroutineExceptionHandler { _, _ -> }

        fetchJobs[itemId] = coroutineScope.launch(ioDispatcher + handler) {
            kotlinx.coroutines.delay(500)
            val response = withContext(ioDispatcher) {
                apiService.getInventoryDetailsForItemId(menuInventoryRequest)
            }
            // A null or empty list leaves the previously posted items in place.
            response?.items?.let { items ->
                if (items.isNotEmpty())
                    inventoryItemsLiveData.postValue(items)

            }
        }
    }
}
