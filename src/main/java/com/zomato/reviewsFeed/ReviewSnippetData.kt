package com.zomato.reviewsFeed

/** The review page's snippets: [getData] (re)loads them through the page's [loader]. */
class ReviewSnippetData(private val loader: Runnable) {
    fun getData() = loader.run()
}
