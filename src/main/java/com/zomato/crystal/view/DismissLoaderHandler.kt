package com.zomato.crystal.view


/** Of the order-tracking screen V2: Fades the loader out once the action is done. */
class DismissLoaderHandler(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) fragment.dismissLoaderWithText()
    }
}
