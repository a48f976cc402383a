package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.CustomizationHelperData

/** The sheet where the user picks which of an item's customisations in the cart to change. */
class ChangeCustomizationFragment : BottomSheetDialogFragment() {
    /** The screen that shows the change-customisation sheet. */
    interface Communicator

    /** The sheet's rows (the item's customisations in the cart). */
    private val rowsAdapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter()

    fun getAdapter(): com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter = rowsAdapter


    /** What the sheet asks of its view model. */
    interface CustomizationViewModel {
        /** The item to change arrived: its customisations are listed. */
        fun onCustomizationDataReceived(data: CustomizationHelperData)

        /** The user picked the customisation [data] (an item of the cart) to change. */
        fun onCustomizationSelected(data: CustomizationHelperData)
    }

    lateinit var viewModel: CustomizationViewModel

    fun getCustomizationViewModel(): CustomizationViewModel = viewModel
}
