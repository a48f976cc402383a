package com.zomato.reviewsFeed.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayViewModel

/**
 * The page that shows one review; [contentContainer] holds the review below the page's bars, and
 * [pillView] its filter pills above a [pillDivider].
 */
class ReviewDisplayFragment : BaseFragment(), ReviewListFragment.LoadMoreListener {
    var contentContainer: View? = null
    var pillView: HorizontalPillView? = null
    var pillDivider: View? = null
    /** The bar under the review. */
    var footerView: View? = null

    /** The page's two views that its view model shows or hides together (the review and its secondary part). */
    var primaryView: View? = null
    var secondaryView: View? = null

    /** Shows the page's loader and its empty/error state. */
    var noContentView: NoContentView? = null

    /** The card about the reviewed place (its title and image on a gradient), hidden without data. */
    var reviewAboutContainer: View? = null

    /** The page's view model, which loads its list (shared with the review list inside it). */
    var viewModel: ReviewDisplayViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_review_display, container, false)

    /** Puts the review list (which shows the view model's list updates) in [contentContainer] and loads its first page. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentContainer = view.findViewById(R.id.review_list_container)
        val vm = ViewModelProvider(this).get(ReviewDisplayViewModel::class.java)
        viewModel = vm
        vm.listUpdateLD.observe(viewLifecycleOwner, DispatchingObserver(this, 0))
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.review_list_container, ReviewListFragment(), "ReviewListFragment").commit()
        }
        if (savedInstanceState == null || vm.listUpdateLD.value == null) {
            vm.loadReviewData(false)
        }
    }

    /** The review list reached its end: loads its next page. */
    override fun onLoadMoreRequested() {
        viewModel?.loadReviewData(true)
    }

    companion object
}
