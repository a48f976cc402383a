package com.zomato.reviewsFeed

import androidx.appcompat.app.AppCompatActivity

/** The page where the user writes a review. */
class ReviewActivity : AppCompatActivity() {
    /** The page's snippets, once the page set up their loading. */
    var snippetData: ReviewSnippetData? = null

    /** Loads the page's snippets again. */
    fun refreshView() {
        snippetData?.getData()
    }
}
