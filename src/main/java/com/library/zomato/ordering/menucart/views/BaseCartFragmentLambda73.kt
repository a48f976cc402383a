/*
 * Refreshes the cart view model from its own repository whenever it receives any value. It then
 * reposts the cart header, but only in full_page mode. It also refetches the cart for single-serve
 * flows, and does nothing when the fragment has no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper

internal class BaseCartFragmentLambda73(private val fragment: BaseCartFragment) : (Any) -> Unit {

    override fun invoke(it: Any) {
        val model = fragment.getCartViewModel()
        if (model != null) {
            val cartRepo = model.cartRepo
            model.refreshFromRepo(cartRepo)
            val configMode = model.cartConfigMode
            if (configMode == CartConfigMode.full_page) {
                // The header is rebuilt from the repository's selected location and the model's
                // header config, and postValue lets the update come from a background thread.
                val data = MenuCartUIHelper.getCartHeaderData(cartRepo.getSelectedLocation(), configMode, model.getHeaderConfig())
                model.cartHeaderLiveData.postValue(data)
            }
            if (cartRepo.isFlowSingleServe()) {
                cartRepo.fetchCart()
            }
        }
    }
}
