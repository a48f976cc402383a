/*
 * Declares what a menu tab view must provide: its tab view model and helper, and LiveData streams
 * for menu, cart, boolean, error, max-quantity and item-update state. It also offers commands to
 * update, remove or clear items, set refreshing and show quantity errors or messages. Pill and
 * filter callbacks arrive through the two inherited listener interfaces.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.helpers.MenuTabHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Listener
import com.zomato.android.zcommons.filters.pills.view.PillView

interface MenuTabView : PillView.PillViewListener, FilterV14Listener {
    fun getTabViewModel(): MenuTabFragmentViewModelImpl
    fun getMenuState(): MutableLiveData<*>
    fun getItemCount(): Int
    fun isLoading(): Boolean
    fun removeItem(id: String)
    fun clearItems()
    fun getHelper(): MenuTabHelper
    fun updateItem(id: String, value: String)
    fun isCartEmpty(): Boolean
    fun getCartState(): MutableLiveData<Boolean>
    fun getBooleanState(): MutableLiveData<*>
    fun setRefreshing(refresh: Boolean)
    fun getErrorEvent(): MutableLiveData<*>
    fun getMaxQuantityAllowedEvent(): LiveData<MenuItemMaxQuantityAllowedPayload>
    fun showQuantityError(limitAvailable: Int, toastMessage: String)
    fun getUpdateItemEvent(): LiveData<Any>
    fun hasPendingUpdates(): Boolean
    fun showMessage(message: String)
}
