package com.zomato.restaurantkit.newRestaurant.view

import androidx.appcompat.app.AppCompatActivity

/** The restaurant's menu pages shown as a gallery; its back button leaves it. */
class ZMenuGallery : AppCompatActivity()
