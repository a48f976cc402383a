package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import androidx.lifecycle.ViewModel

/** The quick-delivery tips cart's view model; its page's retry loads the cart again. */
abstract class TipsCartVMImpl : ViewModel() {
    abstract fun loadCart()
}
