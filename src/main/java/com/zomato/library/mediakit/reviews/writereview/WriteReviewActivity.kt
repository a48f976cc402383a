package com.zomato.library.mediakit.reviews.writereview

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The page that holds [WriteReviewFragment] (the restaurant and rating come in its extras). */
class WriteReviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, WriteReviewFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
