/*
 * Reacts to any event by either signalling an empty cart or recalculating the cart, depending on
 * the state of the cart repository.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

internal class BaseCartFragmentDefaultImpls62(private val fragment: BaseCartFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val cartFragmentViewModel: CartFragmentViewModel? = fragment.getCartViewModel()
        // With no view model, the event is ignored.
        if (cartFragmentViewModel != null) {
            val repo: CartRepoImpl = cartFragmentViewModel.cartRepo
            // An empty cart only emits cartEmptyEvent with a null value; the calculation runs only
            // when the cart has items.
            if (repo.isCartEmpty()) {
                cartFragmentViewModel.cartEmptyEvent.setValue(null)
            } else {
                repo.calculateCart()
            }
        }
    }
}
