package com.daldelia.quickdelivery.ui.screens.productListing.repo

/**
 * Where the product pages get their products from. Each view model that needs products makes its
 * own (nothing is shared between them).
 */
class ProductListingRepository
