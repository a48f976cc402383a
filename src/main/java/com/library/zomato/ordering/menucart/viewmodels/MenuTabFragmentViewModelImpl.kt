package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl

/** A menu tab's view model, over the menu's repository. */
class MenuTabFragmentViewModelImpl(val menuRepository: MenuRepoImpl?) {
    /** The sections that the server asks the tab to scroll to. */
    val autoScrollToSectionLD = MutableLiveData<AutoScrollToSection>()

    /** The order items of the cart, as the last stepper change that added some gave them. */
    val orderItemsLD = MutableLiveData<List<*>?>()

    fun updateOrderItems(orderItems: List<*>?) {
        orderItemsLD.value = orderItems
    }
}
