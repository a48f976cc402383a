package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import androidx.camera.view.MultiScreenObserver
import com.application.zomato.feedingindia.cartPage.view.LiveDataObserverDispatcher
import com.application.zomato.tabbed.home.HomeDispatchObserver
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemRenderer
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.android.sticky.StickyHeaderDecoration
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.ExpandCollapseViewUtil
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import java.io.Serializable

/** A tab of the menu page: its rows in a list under a sticky header. */
class MenuTabFragment : Fragment() {

    var adapter: UniversalAdapter? = null
    lateinit var recyclerView: ZTouchInterceptRecyclerView
    lateinit var stickyHeaderContainer: FrameLayout
    val handler = Handler(Looper.getMainLooper())
    var viewModel: MenuTabFragmentViewModelImpl? = null

    /** Shows the list's current section header in [stickyHeaderContainer] (set up with the page's views). */
    var stickyHeaderHelper: MenuStickyHeaderHelper? = null

    /** Hears how the tab's list scrolls. */
    interface Listener {
        /** The tab's header pins (true) once rows past [scrollThreshold] show, and unpins when they go. */
        fun onPinnedStateChanged(pinned: Boolean)

        /** The list left its first row (true) or came back to it. */
        fun onScrolledDownStateChanged(scrolledDown: Boolean)
    }

    /** The tab's options: [disableStickyDecoration] replaces the sticky headers by highlighting the nearest one. */
    class InitModel(val disableStickyDecoration: Boolean = false) : Serializable

    var listener: Listener? = null
    var initModel: InitModel? = null

    /**
     * The tab rail that sticks over the list ([stickyTabSnippetType5], its measured [stickyTabHeight] the
     * height that [expandCollapseViewUtil] opens it to), its container, and the search and filter bar
     * that is padded by [topPadding] below it.
     */
    lateinit var stickyTabSnippetType5: ZTabSnippetType5
    var tabContainer: View? = null
    lateinit var searchFilterView: View
    var topPadding: Int? = null
    var stickyTabHeight: Int? = null
    var expandCollapseViewUtil: ExpandCollapseViewUtil? = null

    /** The list's sticky header decoration (none when [InitModel.disableStickyDecoration]). */
    var stickyDecoration: StickyHeaderDecoration? = null

    /** The last row that may show before the header pins (null counts as 0). */
    var scrollThreshold: Int? = null
    var pinned = false
    var scrolledDown = false

    /** Whether the bottom sticky text was shown (it shows once). */
    var hasScrollTriggered = false
    var hasScrolledPastTop = false

    /** Fast scrolls seen, counted against the server's maximum. */
    var scrollCount = 0

    /** The row to highlight next and the row highlighted. */
    var toHighlightItemId = -1
    var hightlightPosition = -1

    /** The first row that showed before the last change of the first row. */
    var previousIndex = -1
    private var firstVisibleIndex = -1

    /** How long an auto-add waits for the scroll to settle when the init model is ready, and otherwise. */
    val delayWithInit = 300L
    val delayDefault = 800L

    /** The tab's root view (while it exists). */
    val root: View
        get() = requireView()

    /** The menu-cart screen that hosts the tab; it hears when the tab's menu is drawn. */
    var menuCommunicator: MenuCartUiCallbacks? = null

    /** The row of the first dish (its shimmer plays there; -1: the list has no dish). */
    var shimmerItemPosition = -1

    /** The row of the first dish or dish rail (-1: neither; null: the list has no rows yet). */
    var firstItemPosition: Int? = null

    /** Whether the list starts under a top offset (the search and filter bar's [topPadding]). */
    fun hasTopOffset(): Boolean = (topPadding ?: 0) > 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        menuCommunicator = context as? MenuCartUiCallbacks
    }

    /**
     * A page of the menu page ([MenuFragment]) makes its view model over the menu's repository, for
     * its tab, and lists its rows with the dish rows' renderer, whose taps go to the menu's view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val menuViewModel = (parentFragment as? MenuFragment)?.viewModel ?: return
        if (viewModel == null) {
            viewModel = MenuTabFragmentViewModelImpl(menuViewModel.getRepository() as? MenuRepoImpl)
                .apply { tabPosition = arguments?.getInt(TAB_POSITION) ?: 0 }
        }
        if (adapter == null) adapter = UniversalAdapter(listOf(MenuItemRenderer(menuViewModel.getRepository(), menuViewModel)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.requireViewById<ZTouchInterceptRecyclerView>(R.id.menu_tab_rv)
        stickyHeaderContainer = view.requireViewById<FrameLayout>(R.id.sticky_header_container)
        stickyHeaderHelper = MenuStickyHeaderHelper(stickyHeaderContainer)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(MenuTabScrollListener(this, recyclerView))
        viewModel?.autoScrollToSectionLD?.observe(viewLifecycleOwner, MenuTabSectionObserver(this, 0))
        // The tab's rows are drawn as each load gives them; a change of the cart draws them again with its counts.
        viewModel?.menuItems?.observe(viewLifecycleOwner, MultiScreenObserver(this, 21))
        viewModel?.menuRepository?.let { repository ->
            repository.getMenuInfoLiveData().observe(viewLifecycleOwner) {
                if (it.status == Resource.Status.SUCCESS) viewModel?.loadMenuItems()
            }
            repository.getCartStateLiveData().observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 10))
        }
        (parentFragment as? MenuFragment)?.viewModel?.getMenuColorConfigLD()?.observe(viewLifecycleOwner, HomeDispatchObserver(this, 14))
    }

    /** Shows the sticky header while a section header ([header], else the nearest above the first row) has scrolled off the top. */
    fun manageStickyHeaderVisibility(recyclerView: RecyclerView, adapter: UniversalAdapter, header: MenuHeaderData?) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        val current = header ?: (first downTo 0).asSequence().mapNotNull { adapter.getItem(it) as? MenuHeaderData }.firstOrNull()
        stickyHeaderContainer.visibility = if (current != null && first > 0) View.VISIBLE else View.GONE
    }

    /** A scroll ends the row animations running, so rows do not animate while they move. */
    fun onRvScrollAnimation() {
        recyclerView.itemAnimator?.endAnimations()
    }

    /** Records a scroll by [dy] whose first fully shown row is [firstVisible] ([fromTabClick]: the tab bar scrolled it). */
    fun scrollCallback(dy: Int, firstVisible: Int, fromTabClick: Boolean) {
        if (firstVisible != firstVisibleIndex) {
            previousIndex = firstVisibleIndex
            firstVisibleIndex = firstVisible
        }
    }

    /** The tab's rows before a search narrowed them (null while no search is typed). */
    private var unfilteredItems: List<UniversalRvData>? = null

    /** Where the last search came from. */
    var searchSource: String? = null

    /**
     * The menu search's [query] (typed in [source]) narrows the list to the dishes whose name has it;
     * an empty query shows every row again.
     */
    fun onSearchQueryChanged(query: CharSequence?, source: String?) {
        val adapter = adapter ?: return
        searchSource = source
        val allItems = unfilteredItems ?: adapter.items.toList().also { unfilteredItems = it }
        if (query.isNullOrBlank()) {
            unfilteredItems = null
            adapter.setData(allItems)
        } else {
            adapter.setData(allItems.filter { (it as? MenuItemData)?.menuName?.contains(query, ignoreCase = true) == true })
        }
    }

    /** The menu item of the row at [position], if that row is one. */
    fun getMenuItem(position: Int): MenuItemData? = adapter?.getItem(position) as? MenuItemData

    /** Hides the separator under the dish row that [payload] names, and redraws that row with it. */
    fun hideSeparator(payload: MenuItemHideSeparatorPayload) {
        val adapter = adapter ?: return
        for (index in 0 until adapter.itemCount) {
            val item = adapter.getItem(index) as? MenuItemData ?: continue
            if (item.id == payload.itemId) {
                item.showSeparator = false
                adapter.notifyItemChanged(index, payload)
            }
        }
    }

    /** Hands a stepper change to every row, whose renderer applies it. */
    fun updateStepper(payload: Any) {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, payload) }
    }

    /** The screen that hosts the menu tabs. */
    interface MenuTabHost {
        /** Whether a stepper change also hands the cart's order items to the tab's view model. */
        fun shouldAutoAdd(): Boolean
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val MenuTabObserverTypeId0: Int = 0

        private const val TAB_POSITION = "tab_position"

        /** The page of the menu's tab at [position] among its pages. */
        @JvmStatic
        fun newInstance(position: Int): MenuTabFragment =
            MenuTabFragment().apply { arguments = Bundle().apply { putInt(TAB_POSITION, position) } }

        /** The menu's search was cleared: [fragment] lists all of its rows again. */
        @JvmStatic
        fun clearSearch(fragment: MenuTabFragment) {
            fragment.adapter?.setData(fragment.viewModel?.menuItems?.value)
        }

        /** The cart changed: every row of [fragment] is drawn again with the new quantities. */
        @JvmStatic
        fun handleCartEvent(fragment: MenuTabFragment) {
            fragment.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        }

        /** Whether the tabs still offer the similar-restaurants menu; off once the user tapped it. */
        @JvmStatic
        var showSimilarResMenuOnTab = true
    }
}
