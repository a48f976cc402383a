package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository

/** The product listing page's model: its own [repository], and the loads the page is asked to run. */
class ProductListingViewModel(val repository: ProductListingRepository) : ViewModel() {
    /** Each value asks the page to load its products (again). */
    val loadEvent = MutableLiveData<Unit>()

    /** The error overlay's retry: loads the products again. */
    fun retry() {
        loadEvent.value = Unit
    }
}
