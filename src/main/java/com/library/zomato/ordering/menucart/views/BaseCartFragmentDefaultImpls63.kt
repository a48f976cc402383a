/*
 * Maps a network Resource status onto the cart repository's calculation LiveData, either by
 * posting a loading or error resource or by starting a fresh calculation. The branches match on
 * enum ordinals, so reordering the Resource.Status entries would change which branch runs.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.commons.network.Resource

internal class BaseCartFragmentDefaultImpls63(private val fragment: BaseCartFragment) : (Resource.Status) -> Unit {
    override fun invoke(it: Resource.Status) {
        val cartFragmentViewModel: CartFragmentViewModel? = fragment.getCartViewModel()
        if (cartFragmentViewModel != null) {
            val repo: CartRepoImpl = cartFragmentViewModel.cartRepo
            // Mirrors the given status onto the cart calculation state
            when (it.ordinal) {
                // Ordinal 2 only posts a loading resource with no data and starts no calculation.
                2 -> {
                    repo.calculateCartLiveData.postValue(Resource.loading(null))
                }
                // Ordinal 0 starts the calculation and then clears awaitingCartCalculation, so the
                // flag is reset only on this branch.
                0 -> {
                    repo.calculateCart()
                    cartFragmentViewModel.awaitingCartCalculation = false
                }
                1 -> {
                    // Ordinal 1 posts an error resource with no data; any other ordinal leaves the
                    // state untouched.
                    repo.calculateCartLiveData.postValue(Resource.error(null, ""))
                }
            }
        }
    }
}
