package com.library.zomato.ordering.searchv14

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestionV14ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/**
 * The search page's suggestions while the user types: the bar ([searchView]), the suggestions'
 * list ([searchRecyclerView]), a progress bar while they load and a note when there are none.
 */
class AutoSuggestionV14Fragment : Fragment() {
    var searchView: VSearchBar? = null
    lateinit var searchRecyclerView: RecyclerView
    var searchAdapter: UniversalAdapter? = null
    var vm: AutoSuggestionV14ViewModel? = null
    private var progressBar: View? = null
    private var noResultsView: View? = null

    /** Whether the suggestions show in tabs: [tabsListener] then hears each new tab snippet. */
    var isTabsEnabled = false

    interface TabsListener {
        fun onTabSnippetUpdated(data: BaseTabSnippet?)
    }

    var tabsListener: TabsListener? = null

    /** Told while the suggestions load (the page's host, when it shows a loader for them). */
    interface LoadingListener {
        fun setLoading(loading: Boolean)
    }

    var loadingListener: LoadingListener? = null

    /** The overlay over the suggestions' list (loader or failure; type 0 hides it). */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadingListener = (parentFragment ?: context) as? LoadingListener
    }

    /** The first suggestion of the last results (the one a submitted search picks). */
    var firstResult: UniversalRvData? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val adapter = UniversalAdapter(emptyList()).also { searchAdapter = it }
        searchRecyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(VSearchBar(context).also { searchView = it })
            addView(ProgressBar(context).also { progressBar = it; it.visibility = View.GONE })
            addView(ZTextView(context).also { noResultsView = it; it.visibility = View.GONE })
            addView(FrameLayout(context).apply {
                addView(searchRecyclerView)
                addView(NitroOverlay<NitroOverlayData>(context).also { this@AutoSuggestionV14Fragment.overlay = it })
            })
        }
    }

    /** Shows ([visible]) or hides the suggestions' list. */
    fun toggleResultsVisibility(visible: Boolean) {
        searchRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Whether a fetch of the suggestions waits for the page to show again. */
    var isRefreshPending = false

    /** Whether the page is shown to the user now. */
    val isFragmentVisible: Boolean
        get() = isResumed && isVisible

    /** What is typed in the bar (null before the bar exists). */
    val currentQuery: String?
        get() = searchView?.getSearchBar()?.text?.toString()

    /** Back on screen: a fetch that waited for the page runs now. */
    override fun onResume() {
        super.onResume()
        if (isRefreshPending) {
            isRefreshPending = false
            vm?.triggerAutoSuggestionFetch(currentQuery, false)
        }
    }

    fun showLoading(show: Boolean = true) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        if (show) noResultsView?.visibility = View.GONE
    }

    fun hideLoading() = showLoading(false)

    fun hideProgress() = hideLoading()

    /** No suggestion matches: the list empties and the note shows. */
    fun showNoResults() {
        searchAdapter?.clearData()
        noResultsView?.visibility = View.VISIBLE
    }

    /** The blank state (nothing typed yet) came: the list shows its items, or the note when it has none. */
    fun handleBlankStateResponse(response: SearchBlankStateAPIResponse) {
        hideLoading()
        val items = response.items
        if (items.isNullOrEmpty()) showNoResults() else searchAdapter?.setData(items)
    }

    /** The results start with [item]: it is kept as the first result and the list shows it. */
    fun showFirstResult(item: UniversalRvData) {
        firstResult = item
        noResultsView?.visibility = View.GONE
        toggleResultsVisibility(true)
        searchRecyclerView.scrollToPosition(0)
    }

    companion object {
        /** Whether [text] asks for nothing (blank). */
        @JvmStatic
        fun isEmptyQuery(text: CharSequence): Boolean = text.isBlank()
    }
}
