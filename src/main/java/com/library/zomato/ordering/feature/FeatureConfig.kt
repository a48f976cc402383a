package com.library.zomato.ordering.feature

/** Ordering features the app turns on: [isSnapEnabled] lets the home list animate new rows in. */
class FeatureConfig(val isSnapEnabled: Boolean = false)
