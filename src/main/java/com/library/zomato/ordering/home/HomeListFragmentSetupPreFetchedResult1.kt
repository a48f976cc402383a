/*
 * Callback that receives the RecyclerView and shows pre-fetched rows. It acts only while the
 * fragment is added and its activity is neither finishing nor destroyed, so a call that arrives
 * after teardown does nothing. Inside, page defaults are loaded with the adapter invalidated
 * before any rows go in.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView

import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import kotlin.jvm.internal.Lambda

internal class HomeListFragmentSetupPreFetchedResult1(
    private val fragment: HomeListFragment,
    private val list: List<UniversalRvData>?,
) : Lambda<Unit>(1), Function1<RecyclerView, Unit> {

    override fun invoke(it: RecyclerView) {
        fragment.takeIf { it.isAdded }?.activity?.takeUnless { it.isFinishing || it.isDestroyed }?.apply {
            val isTabRefresh = fragment.getHomeListViewModel().requestType === RequestType.TAB_REFRESH
            // Defaults are loaded before the rows, so the tab section is written into a freshly
            // invalidated adapter.
            HomeListFragment.loadPageDefaults(fragment, invalidateAdapter = true)
            // The rows replace the tab section; with no list, load-more is marked finished and
            // nothing is appended.
            list?.let(fragment::replaceTabSection) ?: run {
                fragment.getAdapter().setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                fragment.getAdapter().addData(list.orEmpty())
            }
        }
    }
}
