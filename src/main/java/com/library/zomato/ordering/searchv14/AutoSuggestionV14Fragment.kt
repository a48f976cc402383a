package com.library.zomato.ordering.searchv14

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.camera2.internal.DispatchRunnable4
import androidx.camera.view.MultiScreenObserver
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.SwitchingLiveDataObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher2
import com.application.zomato.gold.newgold.history.GoldHistoryClickListener
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestionV14ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestFooterView
import com.zomato.android.zcommons.search.viewholders.AutoSuggestViewHolder
import com.zomato.android.zcommons.utils.PrimarySearchRefreshEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.zdatakit.utils.Utils
import payments.zomato.paymentkit.common.ViewModelFactory

/**
 * The search page's suggestions while the user types: the bar ([searchView]), the suggestions'
 * list ([searchRecyclerView]), a progress bar while they load and a note when there are none.
 * Each change of the text asks for its suggestions (an empty text: the blank state's); a tapped
 * suggestion opens its deep link, then runs its secondary actions.
 */
class AutoSuggestionV14Fragment : Fragment(), AutoSuggestViewHolder.Listener, AutoSuggestFooterView.Listener {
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
        val adapter = UniversalAdapter(listOf(SuggestionVR(this), FooterVR(this))).also { searchAdapter = it }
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

    /** The search's refresh event fetches the suggestions again (or once the page shows again). */
    private val refreshObserver = SwitchingLiveDataObserver(this, 17)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = activity as? AutoSuggestionV14Activity
        val model = ViewModelProvider(this, ViewModelFactory { AutoSuggestionV14ViewModel(host?.pageSource) })
            .get(AutoSuggestionV14ViewModel::class.java)
        vm = model
        model.suggestions.observe(viewLifecycleOwner, MultiScreenObserver(this, 22))
        model.loading.observe(viewLifecycleOwner, ObserverDispatcher2(this, 13))
        model.blankState.observe(viewLifecycleOwner) { searchRecyclerView.post(DispatchRunnable4(7, this, it)) }
        EventBus.subscribe(PrimarySearchRefreshEvent, refreshObserver)
        val field = searchView!!.getSearchBar()
        host?.setUpSearchField(field)
        field.doAfterTextChanged { model.triggerAutoSuggestionFetch(it?.toString(), true) }
        if (savedInstanceState == null) model.triggerAutoSuggestionFetch(currentQuery, true)
    }

    override fun onDestroyView() {
        EventBus.unsubscribe(PrimarySearchRefreshEvent, refreshObserver)
        super.onDestroyView()
    }

    override fun onSuggestionClicked(deeplink: String, secondaryClickActions: List<ActionItemData>?, postbackParams: String?) {
        val context = context ?: return
        Utils.openDeeplink(context, deeplink, null)
        secondaryClickActions?.forEach { ActionItemResolver.resolve(it, context) }
    }

    override fun onFooterClicked(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, context)
    }

    /** A suggestion row: its title; a tap hands its deep link to the page. */
    private class SuggestionVR(private val listener: AutoSuggestViewHolder.Listener) :
        UniversalViewRenderer<AutoSuggestViewHolder.Data>(AutoSuggestViewHolder.Data::class.java) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            AutoSuggestViewHolder(ZTextView(parent.context), listener).also { it.itemView.setOnClickListener(ClickDispatcher2(it, 20)) }

        override fun bindView(item: AutoSuggestViewHolder.Data, holder: RecyclerView.ViewHolder) {
            (holder as AutoSuggestViewHolder).data = item
            (holder.itemView as TextView).text = item.title?.text
        }
    }

    /** The footer under the suggestions: its button's text; a tap runs the button's (or the footer's) action. */
    private class FooterVR(private val listener: AutoSuggestFooterView.Listener) :
        UniversalViewRenderer<AutoSuggestFooterView.FooterData>(AutoSuggestFooterView.FooterData::class.java) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val footer = AutoSuggestFooterView(parent.context).apply {
                addView(ZTextView(context))
                listener = this@FooterVR.listener
                setOnClickListener(GoldHistoryClickListener(this, 21))
            }
            return object : RecyclerView.ViewHolder(footer) {}
        }

        override fun bindView(item: AutoSuggestFooterView.FooterData, holder: RecyclerView.ViewHolder) {
            val footer = holder.itemView as AutoSuggestFooterView
            footer.data = AutoSuggestFooterView.FooterViewData(item)
            (footer.getChildAt(0) as TextView).text = item.button?.text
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
