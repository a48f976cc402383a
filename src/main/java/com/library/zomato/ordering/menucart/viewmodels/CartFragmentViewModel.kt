package com.library.zomato.ordering.menucart.viewmodels

/**
 * The cart screen's view model. Its mappings of the cart's resources live in the drawer's shared
 * mapper classes (DrawerButtonMapper, DrawerIconMapper, DrawerStateMapper), which read
 * [STATIC_INIT_VALUE] first so that this class is initialised before they run.
 */
class CartFragmentViewModel {
    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
