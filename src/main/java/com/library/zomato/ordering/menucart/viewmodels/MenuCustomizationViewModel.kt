package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel

/** The dish customisation sheet's state; the sheet's close goes to [customizationListener]. */
class MenuCustomizationViewModel(val customizationListener: CustomizationListener) : ViewModel() {
    interface CustomizationListener {
        fun onCloseClicked()
    }
}
