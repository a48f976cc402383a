package com.zomato.reviewsFeed

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment

/** The reviews page: hosts [ReviewDisplayFragment] (the review list and its pages). */
class ReviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.content, ReviewDisplayFragment()).commitNow()
        }
    }

    /** The page's snippets, once the page set up their loading. */
    var snippetData: ReviewSnippetData? = null

    /** Loads the page's snippets again. */
    fun refreshView() {
        snippetData?.getData()
    }
}
