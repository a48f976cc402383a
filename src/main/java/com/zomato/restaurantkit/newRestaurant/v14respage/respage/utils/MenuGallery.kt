package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The menu's photo gallery: the "photos" (urls) with their sections' "title"s, opened at "position"; shows the title of the photo shown. */
class MenuGallery : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titles = intent.getStringArrayExtra("title")
        setContentView(TextView(this).apply { text = titles?.getOrNull(intent.getIntExtra("position", 0)) })
    }
}
