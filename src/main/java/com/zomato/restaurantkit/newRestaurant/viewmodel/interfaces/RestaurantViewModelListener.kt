package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces

/** What the restaurant page's view model asks of its screen. */
interface RestaurantViewModelListener
