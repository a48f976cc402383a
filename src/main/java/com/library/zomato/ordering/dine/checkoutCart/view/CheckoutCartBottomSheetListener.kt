package com.library.zomato.ordering.dine.checkoutCart.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.utils.ActionItemResolver

/** The checkout cart's dining sheet: its button's action runs in the cart's screen. */
class CheckoutCartBottomSheetListener(
    private val fragment: DineCheckoutCartFragment
) : DineBottomSheet.DineBottomSheetListener {
    override fun onButtonClick(data: ZDineBottomSheetData) {
        ActionItemResolver.resolve(data.button?.clickAction, fragment.activity, fragment)
    }
}
