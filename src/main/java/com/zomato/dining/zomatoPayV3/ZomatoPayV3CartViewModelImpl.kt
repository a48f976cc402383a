package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.ViewModel

/** The Zomato Pay cart's state: [cartRepository] holds the cart page that the cart shows. */
class ZomatoPayV3CartViewModelImpl(val cartRepository: ZomatoPayV3CartRepository) : ViewModel()
