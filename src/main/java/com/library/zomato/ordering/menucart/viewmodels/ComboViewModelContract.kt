/*
 * Declares what a combo view model exposes: two star-projected mediator streams, a selection flag,
 * optional combo details and helper, and calls to change an item's quantity or clear the combo.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData

import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

interface ComboViewModelContract {
    val comboItemsLiveData: MediatorLiveData<*>

    val isComboSelected: Boolean

    val comboLiveData: MediatorLiveData<*>

    val comboDetails: ComboDetails?
    val menuCartHelper: MenuCartHelper?

    fun updateItemQuantity(data: MenuItemData, newQuantity: Int)

    fun clearCombo()
}
