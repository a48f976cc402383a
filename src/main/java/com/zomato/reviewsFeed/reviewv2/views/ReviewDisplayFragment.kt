package com.zomato.reviewsFeed.reviewv2.views

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The page that shows one review; [contentContainer] holds the review below the page's bars. */
class ReviewDisplayFragment : BaseFragment() {
    var contentContainer: View? = null
}
