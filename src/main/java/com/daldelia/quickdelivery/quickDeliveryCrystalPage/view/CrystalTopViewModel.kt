package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.lifecycle.ViewModel

/** The quick-delivery tracking page's top part: the space kept under its delivery background. */
class CrystalTopViewModel : ViewModel() {
    /** The space in px kept under the background (over the page's sheet). */
    var deliveryBgDataBottomPadding: Int = 0
}
