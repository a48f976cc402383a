package com.zomato.restaurantkit.newRestaurant.view

import androidx.appcompat.app.AppCompatActivity

/** The restaurant's menu pages shown as a gallery; its back button leaves it. */
class ZMenuGallery : AppCompatActivity() {

    /** The pager of the menu's pages. */
    lateinit var viewPager: androidx.viewpager.widget.ViewPager

    /** The menu page shown now. */
    val currentIndex: Int
        get() = viewPager.currentItem

    /** Draws the gallery's pages again. */
    fun renderGallery() {
        viewPager.adapter?.notifyDataSetChanged()
    }

    /** Goes back to the menu at page [index]: the caller gets it as the result [EXTRA_PAGE_INDEX]. */
    fun openMenuPage(index: Int) {
        setResult(RESULT_OK, android.content.Intent().putExtra(EXTRA_PAGE_INDEX, index))
        finish()
    }

    companion object {
        const val EXTRA_PAGE_INDEX = "page_index"
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager = androidx.viewpager.widget.ViewPager(this).also {
            it.id = android.view.View.generateViewId()
            setContentView(it)
        }
    }
}
