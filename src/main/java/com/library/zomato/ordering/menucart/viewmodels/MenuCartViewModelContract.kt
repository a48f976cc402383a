/*
 * Declares the contract for a view model backing the menu cart list: updating, setting and
 * removing item quantities, building list rows for a given refresh count, and LiveData streams for
 * toasts, selection state, cart, items and loading.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.commons.common.DataWrapper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface MenuCartViewModelContract {
    fun updateItemAt(index: Int, item: MenuItemData, incrementedBy: Int, triggerSearch: Boolean)

    fun getRvItems(refreshCount: Int): List<UniversalRvData>

    fun updateItemQuantity(data: MenuItemData, newQuantity: Int)

    fun setItemQuantity(data: MenuItemData, newQuantity: Int)

    fun showItemMessage(refreshCount: Int, message: String)

    val toastEvent: LiveData<DataWrapper<String>>

    fun removeItem(data: MenuItemData)

    val indexedSelectionState: LiveData<EDVIndexedData<Pair<Int, Boolean>>>

    /**
     * Nullable, whereas cartItemsLiveData below is not, so callers must check this one before
     * observing.
     */
    val cartLiveData: MutableLiveData<*>?

    val cartItemsLiveData: MutableLiveData<*>

    val menuCartHelper: MenuCartHelper?

    val loadingLiveData: MutableLiveData<*>

    fun onItemRemoved(data: MenuItemData)

    val repo: CartRepository?
}
