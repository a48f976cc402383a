package com.zomato.restaurantkit.newRestaurant.v14respage.models

/** Holds the restaurant's details for the page's sheets. */
class RestaurantMetaDataHolder
