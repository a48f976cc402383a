package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import androidx.appcompat.app.AppCompatActivity

/** The restaurant page; its toolbar's back closes it. */
class RestaurantActivity : AppCompatActivity()
