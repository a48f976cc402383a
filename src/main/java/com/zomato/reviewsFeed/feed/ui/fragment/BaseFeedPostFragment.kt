package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.lib.utils.SwipeRefreshLayout

/**
 * A feed page of posts (reviews …): its list ([getRvAdapter], [getSpanCount] columns, spaced by
 * [createItemDecoration]) over a background, refreshed by a swipe when [isRefreshable], and its next
 * page asked ([onLoadMore]) when the list's end shows while the view model says more follow. Each
 * load's [Resource] goes to [handleResponse], by the kind of load ([BaseFeedViewModel.recyclerViewState]).
 */
abstract class BaseFeedPostFragment<VM : BaseFeedViewModel> : BaseApiFragment() {

    override val adapter: UniversalAdapter
        get() = getRvAdapter()

    override val recyclerView: RecyclerView
        get() = requireView().requireViewById(R.id.feed_recycler)


    abstract fun getViewModel(): VM
    abstract fun onRefresh()
    abstract fun onPageRefresh()
    abstract fun isRefreshable(): Boolean
    abstract fun getSpanCount(): Int
    abstract fun getRvAdapter(): UniversalAdapter
    abstract fun createItemDecoration(): ItemSpacingDecoration
    abstract fun setNormalRequestType()
    abstract fun onLoadMore()

    /** The view model, as the list's parent pages reach it. */
    val reviewsViewModel: VM get() = getViewModel()

    private lateinit var backgroundView: View

    fun getBackgroundView(): View = backgroundView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feed_post, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundView = view.requireViewById(R.id.feed_background)
        val swipe = view.requireViewById<SwipeRefreshLayout>(R.id.feed_swipe)
        swipe.isEnabled = isRefreshable()
        swipe.setOnRefreshListener {
            swipe.isRefreshing = false
            onRefresh()
        }
        val adapter = getRvAdapter()
        adapter.setListener(object : UniversalAdapter.AdapterListener {
            override fun onLoadMore() {
                val viewModel = getViewModel()
                if (viewModel.hasMore && viewModel.recyclerViewState != RequestType.LOAD_MORE) this@BaseFeedPostFragment.onLoadMore()
            }
        })
        view.requireViewById<RecyclerView>(R.id.feed_recycler).apply {
            layoutManager = GridLayoutManager(context, getSpanCount())
            this.adapter = adapter
            addItemDecoration(createItemDecoration())
        }
        addObservers()
    }

    /** Shows the view model's errors; pages add their own sources. */
    open fun addObservers() {
        getViewModel().handleError.observe(viewLifecycleOwner) { message ->
            if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /** A load of the list from its parent page: its items, when it has a list of them, go to [handleResponse]. */
    fun handleReviewsResource(resource: Resource<*>) {
        @Suppress("UNCHECKED_CAST")
        handleResponse(Resource(resource.status, resource.data as? List<UniversalRvData>, resource.message))
    }

    /**
     * A load's state: a next page's loading and failure show on the load-more row; its items are
     * added after the list (a next page) or replace it (any other load), and the load is done.
     */
    fun handleResponse(resource: Resource<List<UniversalRvData>>) {
        val adapter = getRvAdapter()
        val isLoadMore = getViewModel().recyclerViewState == RequestType.LOAD_MORE
        when (resource.status) {
            Resource.Status.LOADING -> if (isLoadMore) adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            Resource.Status.SUCCESS -> {
                val items = resource.data.orEmpty()
                if (isLoadMore) {
                    // A next page's loading row goes first, so the page follows the list's last item.
                    adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    adapter.addData(items)
                } else {
                    adapter.setData(items)
                    adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                }
                setNormalRequestType()
            }
            Resource.Status.ERROR -> if (isLoadMore) {
                adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR, message = resource.message)
                setNormalRequestType()
            } else {
                getViewModel().handleError.value = resource.message
            }
        }
    }
}
