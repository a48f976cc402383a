/*
 * When run, sets two of the view model's live data values in order: first the category's flag and
 * quantity, then the item's count.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData

class MenuItemUpdateRunnable(private val viewModel: MenuFragmentViewModelImpl, private val categoryId: String?, private val updateModel: UpdateItemEventModel, private val quantity: Int, private val itemId: String, private val count: Int) : Runnable {

    override fun run() {
        // Only an updateActionType of 1 gives true; any other value gives false.
        viewModel.dynamicCartCategoryLiveData.setValue(DynamicCartCategoryData(categoryId, updateModel.updateActionType == 1, quantity))
        viewModel.itemIdCountLiveData.setValue(Pair(itemId, count))
    }
}
