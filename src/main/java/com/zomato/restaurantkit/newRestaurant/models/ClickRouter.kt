package com.zomato.restaurantkit.newRestaurant.models

/** A restaurant feed item that a tap on its card is routed with (to the feed's item listener). */
interface ClickRouter
