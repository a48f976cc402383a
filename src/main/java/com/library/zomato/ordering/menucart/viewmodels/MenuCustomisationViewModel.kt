package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The view model of a menu item's customisation sheet: the sheet's contract over the menu's data
 * ([repository]), for an order of [getOrderType].
 */
abstract class MenuCustomisationViewModel : ViewModel(), CustomisationViewModelContract {
    abstract val repository: MenuCustomisationRepository

    abstract fun getOrderType(): OrderType?

    /** The sheet's rows, built afresh for each item that [setupMenuItem] sets up. */
    var itemList: MutableList<UniversalRvData> = ArrayList()
        private set

    /** The last section followed by pills or a text field, and the last text field; null: none. */
    var inputSectionIndex: Int? = null
    var textFieldIndex: Int? = null

    /** A snack bar stands over the sheet's button, so the list ends with a second footer. */
    val isBottomFooterNeeded: Boolean get() = getBottomSnackBarLD().value != null

    /** The rows of [data]'s sheet start empty. */
    fun setupMenuItem(data: ZMenuItem) {
        itemList = ArrayList()
        inputSectionIndex = null
        textFieldIndex = null
    }

    /** One section a group of [data]'s choices. */
    fun addCustomisationSections(data: ZMenuItem) {
        data.groups?.forEach { itemList.add(MenuCustomisationSectionData(it.id, it.name, it)) }
    }

    /** Drops the sections whose group, once loaded, has nothing to choose. */
    fun updateSections() {
        itemList.removeAll { it is MenuCustomisationSectionData && it.menuGroup?.items?.isEmpty() == true }
    }
}
