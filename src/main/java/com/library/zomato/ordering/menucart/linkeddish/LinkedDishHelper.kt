package com.library.zomato.ordering.menucart.linkeddish

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.models.MenuCuratorModel
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

/** The linked dishes the menu added to the cart along with other dishes ([addedLinkedDishes]), and their removal. */
class LinkedDishHelper(private val repo: MenuRepoImpl) {
    val addedLinkedDishes = ArrayList<AddedLinkedDishInfoModel>()

    /**
     * Inserts the row of the linked dish of [model] right after the row of the dish that brought it
     * (same category) in [dataList], built by [dataCurator]; gives the inserted position, or -1 when
     * nothing was inserted (the dish's row is not listed, the linked dish is not on the menu, or the
     * menu is a curated one ([curatorModel]), which lists only the dishes its curation picked).
     */
    fun insertLinkedDish(
        dataList: MutableLiveData<List<UniversalRvData>>,
        dataCurator: MenuDataCurator,
        model: AddedLinkedDishInfoModel,
        curatorModel: MenuCuratorModel?
    ): Int {
        if (curatorModel != null) return -1
        val items = dataList.value ?: return -1
        val actualItemId = model.getActualItemId() ?: return -1
        val item = repo.getMenuItem(actualItemId) ?: return -1
        val anchor = items.indexOfFirst {
            it is MenuItemData &&
                it.id == model.getAddedLinkedDishId() && it.categoryId == model.getCategoryId()
        }
        if (anchor == -1) return -1
        val position = anchor + 1
        dataList.value = items.toMutableList().apply {
            add(position, dataCurator.curateLinkedDishItem(item, model.getCategoryId(), repo.getItemQuantity(actualItemId)))
        }
        return position
    }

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
