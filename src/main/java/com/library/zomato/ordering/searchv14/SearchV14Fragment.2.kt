package com.library.zomato.ordering.searchv14

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetCallbacks
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.application.zomato.feedingindia.cartPage.view.CartPageCallbacks
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationCallbacks
import com.google.android.gms.internal.measurement.x3
import com.library.zomato.ordering.home.HomeRvDataFinder
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapterUpdater
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.PauseHelper
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

open class SearchV14Fragment : LocationFragment(), SearchViewModel.Communicator,
    com.zomato.android.zcommons.baseinterface.FragmentBaseInterface,
    com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator,
    com.zomato.ui.lib.data.action.ActionPerformer, SharedPreferences.OnSharedPreferenceChangeListener,
    com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback,
    com.zomato.ui.lib.data.interfaces.InteractionHandler, CoroutineScope,
    com.zomato.ui.android.sticky.StickyHelper.Callback, VoiceListeningBottomsheet.Listener,
    com.zomato.ui.lib.data.action.ActionObserver,
    com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback, com.zomato.ui.lib.data.interfaces.InteractionListener,
    com.zomato.ui.lib.data.interfaces.InteractionCallback, com.zomato.ui.lib.data.action.ActionReceiver,
    com.zomato.ui.lib.data.action.ActionConsumer, com.zomato.ui.lib.data.action.ActionDelegate,
    com.zomato.ui.atomiclib.data.action.AtomicActionHandler {

    companion object {

        @JvmStatic
        fun newInstance(initModel: SearchV14Activity.InitModel): SearchV14Fragment {
            // Picks the subclass from the page type. "v18" gives SearchV18Fragment, and any other
            // value or a null pageConfig gives this class.
            val fragment: SearchV14Fragment =
                if (initModel.pageConfig?.pageType == "v18") SearchV18Fragment() else SearchV14Fragment()
            val bundle = Bundle()
            // The init model travels in the arguments bundle, so it must stay Serializable.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", initModel)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun onItemUpdateEvent(fragment: SearchV14Fragment, event: Any?) {
            val adapter = fragment.searchAdapter
            UniversalAdapterUpdater.updateItem(adapter, event!!, fragment.searchViewModel::handleItemUpdate)
        }
    }

    var initModel: SearchV14Activity.InitModel? = null

    val bounceBackManager = BounceBackManagerImpl()

    val animController = BaseAnimControllerImpl()
    var pauseHelper: PauseHelper? = null
    /**
     * Created on first access through ViewModelProvider, so it is tied to this fragment's store.
     * initModel must be set before the first access, because the factory captures it then. The
     * fragment is passed as a WeakReference so the view model does not hold it strongly.
     */
    val searchViewModel by lazy {

        val initModel = initModel
        val curator = SearchResultCurator()
        val weakReference = WeakReference(this)
        SearchViewModel.Factory(
            initModel,
            curator,
            weakReference,
            getViewModelImpl()
        ).let {
            ViewModelProvider(this, it)[SearchViewModel::class.java]
        }
    }
    /**
     * Each adapter gets its own renderer set from createRenderers, and they are built lazily on
     * first use.
     */
    val searchAdapter by lazy {
        UniversalAdapter(createRenderers(this))
    }
    val billboardHeaderAdapter by lazy {
        UniversalAdapter(createRenderers(this))
    }
    val stickyGenericHeaderAdapter by lazy {
        UniversalAdapter(createRenderers(this))
    }
    val minItemCount = ResourceUtils.getColor(R.color.sushi_white)
    var firstActionColor = ResourceUtils.getColor(R.color.sushi_white)
    var columnCount = ResourceUtils.getColor(R.color.sushi_white)
    var selectedTabIndex : Int = ResourceUtils.getColor(R.color.sushi_black)
    var defaultTextColor = ResourceUtils.getColor(R.color.sushi_grey_100)
    var backgroundColor = ResourceUtils.getColor(R.color.sushi_grey_100)
    val minHeight = ResourceUtils.getColor(R.color.color_transparent)
    val maxWidth = ResourceUtils.getColor(R.color.color_transparent)
    var backgroundColorI = ResourceUtils.getColor(R.color.sushi_white)
    @ColorInt
    var backgroundColorJ = ResourceUtils.getColor(R.color.sushi_white)
    var primaryStatusBar = CurrentStatusBar.DARK
    var currentStatusBar = CurrentStatusBar.LIGHT
    var scrolledStatusBar = CurrentStatusBar.LIGHT
    var requestCode = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    var handler : Handler = Handler(Looper.getMainLooper())
    /**
     * Coroutines launched in this scope run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = x3.e() + Dispatchers.Main
    val stickyHeaderLogicHandler = SearchStickyHeaderLogicHandler()
    var initialized = true

    /**
     * -1 means no position has been recorded yet.
     */
    var lastPosition = -1
    val dataChangeListener = androidx.room.s(this, 12)
    /**
     * 0.15f is the fraction used as a scroll threshold; scrollDistanceThreshold below is a
     * separate distance of 10f.
     */
    val scrollThreshold = 0.15f
    val scrollDirectionListener = ScrollDirectionListener()

    var toolbar: Toolbar? = null
    var lottieView: ZLottieAnimationView? = null
    var aeroBarHidden = false
    val bottomSheetListener = SearchFragmentCallbacks(this, 0)
    val brandListener = SearchFragmentListeners(this, 0)
    val cartListener = CartPageCallbacks(this, 17)
    var overlayFrame : FrameLayout? = null
    var expandCollapseLayout : ZExpandCollapseLayout? = null

    var verticalOffset = 0
    var retryCount = 0
    var pillView: HorizontalPillView? = null
    var baseView: View? = null

    // Tracks whether an animation using this listener is currently running
    var isAnimating = false

    /**
     * isAnimating is set true on start and false on either end or cancel, so a cancelled animation
     * does not leave it stuck at true.
     */
    val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            isAnimating = false
        }

        override fun onAnimationEnd(animation: Animator) {
            isAnimating = false
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            isAnimating = true
        }
    }

    val actionSheetListener = ActionSheetCallbacks(this, 20)
    val stationListener = ChooseStationCallbacks(this, 2)

    val scrollDistanceThreshold = 10f

    var contentFrame2: FrameLayout? = null

    val rgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * Maps a sticky data type to a refresh action. For TabSnippetType6Data, the tab snippet is
     * re-bound with a partial TabUpdatePayload, and only when it is present in the list (position
     * is not -1).
     */
    val stickyViewsActionMap: HashMap<Type, () -> Unit> = HashMap<Type, () -> Unit>().apply {
        put(TabSnippetType6Data::class.java) {
            getTabSnippetPosition().takeIf { it != -1 }?.let { position ->
                searchAdapter.notifyItemChanged(position, BaseTabSnippetView.TabUpdatePayload)
            }
        }
    }

    val autoScrollListener = object : RecyclerView.OnScrollListener() {

        // Expand/collapse handling runs only when the absolute verticalOffset equals retryCount
        // and the view model asks to hide the rail on scroll down. Otherwise the layout is reset.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            pauseHelper?.onScroll()
            val verticalOffset = abs(verticalOffset)
            val retryCount = retryCount
            if (verticalOffset == retryCount
                && searchViewModel.shouldHideRailOnScrollDown(false)  == true) {

                val firstVisibleItem = (recyclerView.layoutManager as? GridLayoutManager)?.i1() ?: -1
                // With no GridLayoutManager, firstVisibleItem falls back to -1, which still counts
                // as the first row being visible.
                val isFirstRowVisible = firstVisibleItem < 1

                val expandCollapseLayout = expandCollapseLayout
                // If the layout consumes this dy itself, it is settled and handleScroll is skipped
                // for this event.
                if (expandCollapseLayout != null
                    && expandCollapseLayout.isScrollHandled(dy)) {
                    this@SearchV14Fragment.expandCollapseLayout?.settle()
                    return
                }
                this@SearchV14Fragment.expandCollapseLayout?.handleScroll(dy, isFirstRowVisible)
            } else if (abs(verticalOffset) != retryCount) {
                expandCollapseLayout?.resetState()
            }
        }

        // Visible-item notifications are sent only once scrolling has stopped, not on every scroll
        // frame.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyCompletelyVisibleItems()
            }
        }
    }


    var tabSnippetType6: ZTabSnippetType6? = null
    var tabSnippetType5: ZTabSnippetType5? = null

    val scrollListener = object : RecyclerView.OnScrollListener() {

        private var isCTAVisible: Boolean = false
        private var isInFirstShowerHalf = true

        // Hides the scroll-to-top button and resets both flags when no config is present, so a
        // config that returns later starts from the first-half state.
        override fun onScrolled(v: RecyclerView, dx: Int, dy: Int) {
            val buttonConfig = searchViewModel.scrollToTopConfigData.value
            //Hide the Top Button if config is missing from the data
            if(buttonConfig == null){
                isCTAVisible = false
                isInFirstShowerHalf = true
                statusTag?.run {
                    if(visibility == View.VISIBLE) {
                        statusTag?.setVisibility(View.GONE)
                    }
                }
                return
            }
            // Scroll steps under 10 px are ignored. Tiny jitters would otherwise flip the button
            // on every frame.
            if(abs(dy) < 10) return //scrolling speed is low below threshold

            // A null result from the finder also hides the button, through the run block at the
            // end. An index of -1 means the rank was not found among the adapter items.
            HomeRvDataFinder.findItemIndex(
                searchViewModel.scrollToTopConfigData.value?.minimumVisibilityRank,
                searchAdapter.items
            )?.let {
                if(it == -1){
                    statusTag?.setVisibility(View.GONE)
                    return
                }

                val layoutManager = v.layoutManager as? LinearLayoutManager
                val firstVisibleItem = layoutManager?.i1()
                if (firstVisibleItem == null) {
                    statusTag?.setVisibility(View.GONE)
                    return
                }

                // Past the rank, the button follows direction: it shows on an upward scroll and
                // hides on a downward one. isCTAVisible stops repeated calls to
                // setTopButtonVisible with the same value.
                if(firstVisibleItem >= it){ //if first visible item is below the minimum visibility rank
                    val isScrollingDown = dy > 0
                    if(isScrollingDown && isCTAVisible) {
                        HomeRvDataFinder.setTopButtonVisible(statusTag,false) //hide the top button
                        isCTAVisible = false
                    }else if(!isScrollingDown && !isCTAVisible){
                        HomeRvDataFinder.setTopButtonVisible(statusTag,true)
                        isCTAVisible = true
                    }
                    // Re-arms the one-time hide, so the next move back above the rank hides the
                    // button once.
                    isInFirstShowerHalf = true

                }else{ //if first visible item is above the minimum visibility rank
                    // Above the rank, the button is hidden only on the first frame after crossing.
                    // Later frames leave it alone until the list passes the rank again.
                    if(isInFirstShowerHalf) {
                        HomeRvDataFinder.setTopButtonVisible(statusTag,false) //hide the top button
                        isCTAVisible = false
                        isInFirstShowerHalf = false
                    }
                }
            } ?: kotlin.run {
                statusTag?.setVisibility(View.GONE)
            }
        }
    }

    val delayHandler = Handler(Looper.getMainLooper())
    val coreListener = androidx.core.app.a_2(this, 17)

    /**
     * Clicks on contentFrame2 are blocked while the lottie runs. On cancel, clicks are restored
     * and the view is hidden right away, while the end path delegates to lottieView.
     */
    val lottieAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            contentFrame2?.isClickable = false
        }

        override fun onAnimationEnd(animation: Animator) {
            lottieView?.b()
        }

        override fun onAnimationCancel(animation: Animator) {
            contentFrame2?.isClickable = true
            lottieView?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }
    var statusTag: ZTag? = null
    val referralListener = ObserverDispatcher2(this,14)


}
