package com.zomato.ui.android.restaurantCarousel

import java.io.Serializable

/** The brand a restaurant's carousel shows (its presence moves the carousel's brand row). */
class BrandDataHolder(val name: String? = null) : Serializable
