package com.library.zomato.ordering.menucart.linkeddish

import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

/** The linked dishes the menu added to the cart along with other dishes ([addedLinkedDishes]), and their removal. */
class LinkedDishHelper(private val repo: MenuRepoImpl) {
    val addedLinkedDishes = ArrayList<AddedLinkedDishInfoModel>()

    /**
     * Takes the linked dish [actualItemId] (of [categoryId]) out of the cart and forgets it; the
     * tab's rows ([items]) show it again through the tab's view model ([viewModelRef]).
     */
    fun removeLinkedDish(items: List<UniversalRvData>?, viewModelRef: WeakReference<MenuTabFragmentViewModelImpl>, actualItemId: String?, categoryId: String?) {
        actualItemId ?: return
        repeat(repo.getItemQuantity(actualItemId)) { repo.removeItem(actualItemId) }
        addedLinkedDishes.removeAll { it.getActualItemId() == actualItemId && it.getCategoryId() == categoryId }
        items?.let { viewModelRef.get()?.menuItems?.value = it }
    }
}
