package com.zomato.restaurantkit.newRestaurant.view

import androidx.appcompat.app.AppCompatActivity

/** The restaurant's menu pages shown as a gallery; its back button leaves it. */
class ZMenuGallery : AppCompatActivity() {

    /** The pager of the menu's pages. */
    lateinit var viewPager: androidx.viewpager.widget.ViewPager

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager = androidx.viewpager.widget.ViewPager(this).also {
            it.id = android.view.View.generateViewId()
            setContentView(it)
        }
    }
}
