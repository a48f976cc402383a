package com.zomato.cartkit.genericcartV2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData

/**
 * A generic (tickets, events …) cart: its sub carts' data by id and the parameters of its next
 * request; [refreshCart] and [refreshSubCart] ask for the cart again ([refreshRequests]).
 */
class GenericCartViewModel : ViewModel() {
    val subCartDataMap: HashMap<String, RefreshGenericCartData> = HashMap()
    val requestParams: HashMap<String, Any> = HashMap()

    /** Each refresh to make: whether the whole page shows a loader while it loads. */
    val refreshRequests: MutableLiveData<Boolean> = MutableLiveData()

    fun refreshCart(showLoader: Boolean) {
        refreshRequests.value = showLoader
    }

    /** Refreshes with one sub cart's new [data] ([subCartId], or kept by its place [position]). */
    fun refreshSubCart(data: RefreshGenericCartData, subCartId: String?, position: Int, showLoader: Boolean, source: String) {
        subCartDataMap[subCartId ?: position.toString()] = data
        refreshCart(showLoader)
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val GenericCartObserverTypeId0: Int = 0
    }
}
