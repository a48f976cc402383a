package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository

/**
 * The view model of a menu item's customisation sheet: the sheet's contract over the menu's data
 * ([repository]), for an order of [getOrderType].
 */
abstract class MenuCustomisationViewModel : ViewModel(), CustomisationViewModelContract {
    abstract val repository: MenuCustomisationRepository?

    abstract fun getOrderType(): OrderType?
}
