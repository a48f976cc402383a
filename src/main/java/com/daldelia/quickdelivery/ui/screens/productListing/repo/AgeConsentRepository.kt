package com.daldelia.quickdelivery.ui.screens.productListing.repo

/**
 * Where the age consent sheet's data comes from. Each view model that needs it makes its own
 * (nothing is shared between them).
 */
class AgeConsentRepository
