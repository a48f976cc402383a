package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepository

/** The add-on recommendations sheet's view model: the cart it adds to ([cartHelper]) and its checkout button's label. */
class AddOnRecommendationViewModel(val cartHelper: CartHelper) : ViewModel() {

    /** The checkout button: its label and whether it is enabled. */
    val checkoutButtonData = MutableLiveData<Pair<CharSequence?, Boolean>>()

    /** Counts the add-ons chosen in the sheet. */
    fun interface SelectionCounter {
        fun getCount(): Int
    }

    /** The number of add-ons chosen so far: the cart's selected items. */
    val selectionCounter = SelectionCounter { cartHelper.getSelectedItemCount() }

    /** The cart the sheet adds to, as the menu page gives it. */
    interface CartHelper {
        val cartRepository: MenuCartRepository
        val selectedItems: Map<String, List<OrderItem>>
        fun isTrackingEnabled(): Boolean
        fun getSelectedItemCount(): Int
        fun onCheckout()
    }
}
