package com.zomato.crystal.view


/** Of the order-tracking screen V2: Gives the bottom sheet its new peek height. */
class ModifyBottomSheetHeightHandler(private val fragment: CrystalFragmentV2) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        value ?: return
        fragment.lastBottomSheetHeight = value
        fragment.bottomSheetBehavior?.setPeekHeight(value, true)
    }
}
