package com.zomato.reviewsFeed.feedback

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the feedback page; the intent's "source" extra names the page to fetch. */
class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = FeedbackFragment().apply { arguments = Bundle().apply { putString("source", intent.getStringExtra("source")) } }
            supportFragmentManager.beginTransaction().add(R.id.content, fragment).commitNow()
        }
    }
}
