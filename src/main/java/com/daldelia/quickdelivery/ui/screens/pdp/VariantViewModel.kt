package com.daldelia.quickdelivery.ui.screens.pdp

import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository

/** The model of a product page's variants, reading the products from its own [repository]. */
class VariantViewModel(val repository: ProductListingRepository) : ViewModel()
