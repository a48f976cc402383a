/*
 * Shows a list of reviews inside a parent fragment, built on BaseFeedPostFragment, which calls the
 * overridden hooks to get the view model, adapter, span count and item decoration. The view model,
 * adapter and interaction handlers are built lazily on first use. The adapter needs the
 * interactions, which in turn need the view model and an attached activity. When observers are
 * added, the fragment also reads a ReviewDisplayViewModel scoped to its parent for list updates
 * and the page background colour. Load-more requests are forwarded to an ancestor implementing
 * LoadMoreListener.
 */
package com.zomato.reviewsFeed.reviewv2.views

import androidx.appcompat.widget.n
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.ReviewsKitCommunicatorImpl
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.library.zomato.commonskit.ApiServiceFactory
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.ActionItemListener
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vr.ReviewFooterRenderer
import com.zomato.restaurantkit.newRestaurant.v14respage.vr.ReviewHeaderRenderer
import com.zomato.reviewsFeed.feed.data.curator.FeedCurator
import com.zomato.reviewsFeed.feed.data.network.FeedApiService
import com.zomato.reviewsFeed.feed.data.repo.FeedRepoImpl
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.util.FeedSpacingConfigProvider
import com.zomato.reviewsFeed.review.ReviewItemsBuilder
import com.zomato.reviewsFeed.review.ReviewListInteractions
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayViewModel
import com.zomato.reviewsFeed.reviewv2.viewmodel.ReviewViewModel
import com.zomato.reviewsFeed.reviewv2.viewmodel.ReviewViewModelFactory
import com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.lib.utils.getUniversalRenderers
import kotlinx.coroutines.Dispatchers

class ReviewListFragment : BaseFeedPostFragment<ReviewViewModel>(), ActionItemListener, PostViewHolder.ActionListener {
    /**
     * Looked up through getFromParent on each onLoadMore; if no ancestor implements it, no request
     * is forwarded.
     */
    interface LoadMoreListener {
        fun onLoadMoreRequested()
    }

    /**
     * The factory runs only when this fragment's ViewModelStore has no ReviewViewModel yet;
     * otherwise the existing instance is returned with its state.
     */
    private val _viewModel by lazy {
        ViewModelProvider(
            this,
            ReviewViewModelFactory(
                FeedRepoImpl(
                    ApiServiceFactory.create(FeedApiService::class.java)
                ),
                FeedCurator(0),
                EventBus,
                ReviewUserActionObservable.getInstance(),
                Dispatchers.IO,
            ),
        ).get(ReviewViewModel::class.java)
    }

    private val _rvAdapter by lazy {
        // Header and footer renderers take this fragment as their listener, so their clicks arrive
        // in onActionItemClick and onActionItemClicked. The first access also forces
        // reviewInteractions to be built.
        val renderers = ReviewItemsBuilder.build(reviewInteractions)
        renderers.add(ReviewHeaderRenderer(this))
        renderers.add(ReviewFooterRenderer(this))
        UniversalAdapter(getUniversalRenderers(reviewInteractions, renderers))
    }

    private val reviewInteractions by lazy {
        // Uses requireActivity, so the first access must happen while the fragment is attached,
        // and the !! throws if n.f is null at that moment.
        ReviewListInteractions.buildDummyAyncInteractions(
            requireActivity(),
            getViewModel(),
            (n.f!! as ReviewsKitCommunicatorImpl).getSnippetInteractionProvider(requireActivity()),
        )
    }

    /**
     * Assigned only in addObservers and only when there is a parent fragment; otherwise it stays
     * null.
     */
    var displayViewModel: ReviewDisplayViewModel? = null

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        // The action is opened only while the host activity is neither finishing nor destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            n.f?.open(context, actionItemData)
        }
    }

    companion object {}

    override fun getViewModel(): ReviewViewModel = _viewModel

    override fun onRefresh() {
    }

    override fun onPageRefresh() {
    }

    override fun isRefreshable(): Boolean = false

    override fun getSpanCount(): Int = 6

    override fun getRvAdapter(): UniversalAdapter = _rvAdapter

    override fun onPostSelected(postKey: String) {
    }

    /**
     * Spacing is worked out from the adapter's items through the config provider.
     */
    override fun createItemDecoration(): ItemSpacingDecoration =
        ItemSpacingDecoration(FeedSpacingConfigProvider(getRvAdapter()))

    override fun setNormalRequestType() {
        // Returns the state to NORMAL after the LOAD_MORE mode set in onLoadMore.
        getViewModel().recyclerViewState = RequestType.NORMAL
    }

    override fun addObservers() {
        // Calls super first so the base observers are registered before the parent-scoped ones.
        super.addObservers()
        parentFragment?.let {
            // Scoping to the parent makes this fragment share the parent's ReviewDisplayViewModel
            // instance rather than creating its own.
            displayViewModel = ViewModelProvider(it).get(ReviewDisplayViewModel::class.java)
            // Observing with viewLifecycleOwner removes both observers when the view is destroyed.
            displayViewModel?.listUpdateLD?.observe(
                viewLifecycleOwner,
                ObserverDispatcher(this, 20),
            )
            displayViewModel?.pageConfigLD?.observe(viewLifecycleOwner) { config ->
                getBackgroundView().setBackgroundColor(
                    context?.let { ctx ->
                        ctx.getColorFromData(config?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
                    } ?: ResourceUtils.getColor(R.color.sushi_white),
                )
            }
        }
    }

    override fun onLoadMore() {
        // The state is set first, so the ancestor's request and the handleResponse call below both
        // run while it is LOAD_MORE.
        getViewModel().recyclerViewState = RequestType.LOAD_MORE
        getFromParent(LoadMoreListener::class.java)?.onLoadMoreRequested()
        // A loading Resource is handled even if no ancestor took the request.
        handleResponse(Resource.loading())
    }

    override fun onActionItemClick(clickItem: ActionItemData?) {
        // Uses the same guard as onRatingInfoClicked; a null clickItem is still passed on to open.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            n.f?.open(context, clickItem)
        }
    }

    override fun onActionItemClicked(actionItemData: ActionItemData) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            n.f?.open(context, actionItemData)
        }
    }
}
