package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

/** Loads the restaurant page's data. */
interface RestaurantRepository
