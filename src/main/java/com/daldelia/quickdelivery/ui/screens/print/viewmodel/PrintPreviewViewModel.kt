package com.daldelia.quickdelivery.ui.screens.print.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The print being previewed: its id and product, its preview image, the price of all copies
 * ([currentPrice], null until priced), the copies and pages, the chosen settings, and whether it
 * was added to the cart.
 */
class PrintPreviewViewModel : ViewModel() {
    var printId: String? = null
    var productId: String? = null
    val previewImageUrlLiveData = MutableLiveData<String?>()
    var currentPrice: Int? = null
    var copies: Int = 1
    var pages: Int = 1
    var orientationSelection: String? = null
    var colorSelection: String? = null
    var sideSelection: String? = null
    var addedToCart: Boolean = false
}
