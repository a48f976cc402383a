package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment

/** A home list page under a generic header, whose buttons run their actions through the base page. */
class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment() {
    /** The header's action button (its data's action runs on a tap). */
    var actionButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The page's model: a pull down asks for the list again ([isRefreshing] until it loads). */
    class ViewModel : androidx.lifecycle.ViewModel() {
        val isRefreshing = androidx.lifecycle.MutableLiveData(false)

        fun onSwipeRefresh() {
            isRefreshing.value = true
        }
    }

    fun getViewModel() = androidx.lifecycle.ViewModelProvider(this)[ViewModel::class.java]

    /** The page's rows (the answer's snippets) under its overlay, which shows while they load or when they fail. */
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(emptyList())
    var overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View =
        android.widget.FrameLayout(inflater.context).apply {
            addView(androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
                adapter = this@HomeListGenericHeaderFragment.adapter
            })
            this@HomeListGenericHeaderFragment.overlay = com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(inflater.context).also { addView(it) }
        }

    /** The page failed to load: its failure shows (no connection, or a failure), and the pull to refresh stops. */
    fun handleError() {
        getViewModel().isRefreshing.value = false
        overlay?.setItem(com.zomato.android.zcommons.overlay.NitroOverlayData().apply {
            overlayType = 1
            ncvType = if (com.zomato.commons.network.utils.NetworkUtils.isNetworkAvailable()) 1 else 0
        })
    }

    /** The page is loading: the loader shows unless rows are already shown (a refresh). */
    fun handleLoading() {
        if (adapter.itemCount == 0) overlay?.setOverlayType(2)
    }

    /** The page loaded: the answer's snippets are its rows. */
    fun handleSuccess(resource: com.zomato.commons.network.Resource<com.zomato.ui.lib.snippets.SnippetResponseData?>) {
        getViewModel().isRefreshing.value = false
        overlay?.setOverlayType(0)
        adapter.setItems(com.library.zomato.ordering.searchv14.source.curators.SnippetCurator.curateSnippets(listOfNotNull(resource.data)))
    }

    companion object
}
