package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The sheet that offers more of a product; its button ([buttonData]) adds them. */
class ProductBuyMoreBottomSheet : BottomSheetDialogFragment() {
    var buttonData: ButtonData? = null
}
