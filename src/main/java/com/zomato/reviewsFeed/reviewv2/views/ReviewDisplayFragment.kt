package com.zomato.reviewsFeed.reviewv2.views

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayViewModel

/**
 * The page that shows one review; [contentContainer] holds the review below the page's bars, and
 * [pillView] its filter pills above a [pillDivider].
 */
class ReviewDisplayFragment : BaseFragment() {
    var contentContainer: View? = null
    var pillView: HorizontalPillView? = null
    var pillDivider: View? = null
    /** The bar under the review. */
    var footerView: View? = null

    /** The page's two views that its view model shows or hides together (the review and its secondary part). */
    var primaryView: View? = null
    var secondaryView: View? = null

    /** Shows the page's loader and its empty/error state. */
    var noContentView: com.zomato.android.zcommons.nocontentview.NoContentView? = null

    /** The card about the reviewed place (its title and image on a gradient), hidden without data. */
    var reviewAboutContainer: View? = null

    /** The page's view model, which loads its list (shared with the review list inside it). */
    var viewModel: ReviewDisplayViewModel? = null

    companion object
}
