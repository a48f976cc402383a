package com.library.zomato.ordering.home

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.utils.CartPageActionEvent
import com.library.zomato.ordering.utils.CartPageEvent
import com.library.zomato.ordering.utils.CartPageScrollEvent
import com.library.zomato.ordering.utils.CartUtils
import com.library.zomato.ordering.utils.CollectionsEvent
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.helpers.ShakeDetector
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.utils.ActionSheetEvent
import com.zomato.android.zcommons.utils.BrandReferralEvent
import com.zomato.android.zcommons.utils.BrandReferralRefreshEvent
import com.zomato.android.zcommons.utils.CameraPreviewEvent
import com.zomato.android.zcommons.utils.CartPageUpdateEvent
import com.zomato.android.zcommons.utils.CollectionsScrollEvent
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.notifications.permission.areNotificationsDisabled
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.data.interfaces.PermissionInterface
import com.zomato.ui.atomiclib.data.interfaces.PermissionPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseViewHelper
import com.zomato.ui.lib.utils.TooltipHelper
import com.zomato.ui.lib.utils.ZInfoRailType1LifecycleObserver

import java.util.HashMap

import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.d0
import kotlinx.coroutines.k1

open class HomeListFragment : LazyStubFragment(), HomeListViewModel.Callback,
    com.zomato.android.zcommons.search.SearchInteractionListener, com.zomato.ui.lib.data.interfaces.PageListener,
    com.library.zomato.ordering.searchv14.SearchResultListener, SharedPreferences.OnSharedPreferenceChangeListener,
    com.zomato.ui.lib.data.interfaces.DataListener, d0, com.zomato.ui.lib.data.action.ActionItemListener,
    com.zomato.ui.android.sticky.StickyHeaderHelper.Callback, com.zomato.ui.lib.data.action.ActionPerformer,
    SearchTabListener, com.zomato.ui.lib.utils.autoscroll.AutoScrollListener,
    com.zomato.ui.lib.data.interfaces.SnippetListener,
    com.zomato.ui.lib.data.interfaces.ListScrollInterface, com.zomato.ui.lib.data.action.ActionCallback,
    com.zomato.ui.lib.data.action.ActionHandler, com.zomato.ui.lib.data.action.ActionObserver,
    com.zomato.ui.atomiclib.data.action.AtomicActionListener {

    private val bounceBackManager = BounceBackManagerImpl()
    private lateinit var repository: HomeRepository2
    private var viewModel: HomeListViewModel? = null
    private val dataCurator = HomeListDataCurator()

    private var isLoadingMore: Boolean = false
    private var shakeDetector: ShakeDetector? = null

    private var callbacks: HomeActivityCallbacks? = null

    private var isLoading = false
    private var pageName: String? = null
    private var hasPendingScroll = false
    private var handler: Handler? = null
    private var tabSnippetView: BaseTabSnippetView? = null
    private var stickyHeader: StickyHeadContainer? = null
    private var autoScrollHelper: TooltipHelper? = null
    private var tabSnippetType8: ZTabSnippetType8? = null
    private var searchResultType: SearchResultType? = null

    /**
     * Pill rows and type-8 tab snippets get their own spacing; every other item gets none.
     */
    override fun getItemSpacing(position: Int) = when (getAdapter().getItem(position) as UniversalRvData?) {
        is HorizontalPillRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        is TabSnippetType8Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_10)
        else -> 0
    }

    open fun createViewModel(): HomeListViewModel {
        // Query params are optional; a missing or wrongly typed argument leaves the map null.
        val queryMap = arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<String, String>
        val repo = repository
        val interactionProvider = getSnippetInteractionProvider()
        // A missing page name is passed as an empty string, matching the default set in onCreate.
        val isOfferPage = callbacks?.isOfferPage(pageName ?: "") == true

        val homeListViewModelFactory = HomeListViewModel.Factory(
            repo,
            dataCurator,
            this, interactionProvider, isOfferPage
        )

        // Scoped to this fragment, so the same view model survives configuration changes. The
        // setters below run on every call and overwrite the values from the arguments each time.
        val model = ViewModelProvider(this, homeListViewModelFactory).get(
            HomeListViewModel::class.java
        )
        val extrasBody = arguments?.getString("KEY_EXTRA_POST_BODY_PARAMS")
        model.setExtraQueryParams(queryMap)
        model.setPostBodyParams(extrasBody)
        model.subTabPageType = pageName
        model.searchResultType = searchResultType
        return model
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement HomeActivityCallbacks; attaching to any other context
        // fails immediately rather than leaving callbacks null.
        if (context is HomeActivityCallbacks) {
            callbacks = context
        } else
            throw RuntimeException("Activity must implement " + HomeActivityCallbacks::class.java.name)
    }

    interface HomeListCallbacks {
        fun onDataLoaded(id: String?, resource: Resource<Pair<String?, *>?>)

        fun onResourceUpdate(currentResource: Resource<*>)

        fun onStoriesLoaded(data: Resource<Pair<String?, ZStoriesResponseData?>?>)

        fun onSearchHeader(data: SearchHeaderData?, onResult: Function0<Unit>)

        fun setSearchBarTop(data: SearchBarTopData?)

        fun setLocationHeaderPill(data: LocationHeaderPillData?)

        fun hasPendingItems(): Boolean

        fun openDelightFlow(model: OpenDelightFlowActionData)

        fun onTabSelected(position: Int?, errorText: String?)
    }

    interface HomeListListener {
        fun onHomeListUpdated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageName = arguments?.getString("KEY_SUB_TAB_PAGE_TYPE") ?: ""
        // Gives the bounce-back manager this fragment's lifecycle before any resume reaches it.
        bounceBackManager.lifecycle = lifecycle
    }

    private val coroutineContext: CoroutineContext

    private val cartPageCallback: com.application.zomato.feedingindia.cartPage.view.DispatchingObserver

    private val collectionsListener: com.application.zomato.collections.v14.views.CollectionsObserver

    private val actionSheetListener: com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3

    private val cartPageUpdateListener: com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher

    private val cartPageActionListener: com.application.zomato.feedingindia.cartPage.view.EventObserver

    private val brandReferralActionListener: com.application.zomato.brandreferral.view.ObserverDispatcher2

    private val collectionsScrollListener: com.application.zomato.collections.v14.views.ObserverDispatcher

    private val brandReferralListener: com.application.zomato.brandreferral.view.DispatchObserver

    private val cameraPreviewListener: androidx.camera.view.g_2

    private val brandReferralRefreshListener: com.application.zomato.brandreferral.view.ObserverDispatcher

    private val cartPageScrollListener: com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher2

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutine context's job, so work launched in this scope stops with the
        // fragment.
        k1.b(coroutineContext)
        // Registration is tied to the fragment, not the view, so it is undone in onDestroy.
        BasePreferencesManager.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Every subscription is dropped when the view goes away, so events never reach listeners
        // bound to a destroyed view. Each event must be paired with the same listener instance it
        // was subscribed with.
        with(EventBus) {
            unsubscribe(CartPageEvent, cartPageCallback)
            unsubscribe(CollectionsEvent, collectionsListener)
            unsubscribe(ActionSheetEvent, actionSheetListener)
            unsubscribe(CartPageUpdateEvent, cartPageUpdateListener)
            unsubscribe(CartPageActionEvent, cartPageActionListener)
            unsubscribe(CartUtils, brandReferralActionListener)
            unsubscribe(CollectionsScrollEvent, collectionsScrollListener)
            unsubscribe(BrandReferralEvent, brandReferralListener)
            unsubscribe(CameraPreviewEvent, cameraPreviewListener)
            unsubscribe(BrandReferralRefreshEvent, brandReferralRefreshListener)
            unsubscribe(CartPageScrollEvent, cartPageScrollListener)
        }

        // The shake detector observes the view lifecycle, so it is removed here along with the
        // view.
        shakeDetector?.let { viewLifecycleOwner?.lifecycle?.removeObserver(it) }
        handler?.removeCallbacksAndMessages(null)
        lifecycle.removeObserver(ZInfoRailType1LifecycleObserver)
        // release the snippet helpers; a failure is only reported
        try {
            com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3ViewHelper.release()
            com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3MediaHelper.release()
            VideoShowcaseViewHelper.release()
            com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextV2Type16ViewHelper.release()
            com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.CarouselViewHelper.release()
            com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.VideoViewHelper.release()
            com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextType13ViewHelper.release()
            com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.ImageTextV2Type33ViewHelper.release()
            com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextV2Type19ViewHelper.release()
        } catch (e: Exception) {
            androidx.compose.foundation.text.selection.c_2.g?.logException(e)
        }
    }


    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detaching.
        callbacks = null
    }

    override fun onPause() {
        super.onPause()
        TooltipManager.hideTooltip(autoScrollHelper)
        // Leaving resumed is reported as STARTED, since the fragment is still started while
        // paused.
        notifyVisibilityChanged(Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so a load-more that was in flight when leaving cannot block paging
        // afterwards.
        isLoadingMore = false
        refreshIfGoldChanged()
        notifyVisibilityChanged(Lifecycle.State.RESUMED)
        bounceBackManager.onResume()

        // store the permission state and update permission snippets when it changed
        val prevPermissionState =
            BasePreferencesManager.getBoolean(
                "current_app_notification_permission",
                false
            )
        // Holds true when the stored permission flag differs from the live state, i.e. the user
        // toggled notifications while away. Example: stored false and notifications now enabled
        // gives false != false, which is false... so read it as "stored != enabled": stored false,
        // enabled true gives true.
        val currentPermissionState = prevPermissionState != !areNotificationsDisabled()
        // The preference is rewritten only on a change, so the next resume compares against the
        // state seen here and stays false until the user toggles again.
        if (currentPermissionState) {
            BasePreferencesManager.putBoolean(
                "current_app_notification_permission",
                !areNotificationsDisabled()
            )
        }
        // Snippets are refreshed only when both the permission changed and a scroll is pending;
        // the pending flag is cleared afterwards so one change triggers one round of payload
        // updates.
        if (currentPermissionState && hasPendingScroll) {
            getAdapter().items.forEachIndexed { index, iRvDataType ->
                if (iRvDataType is PermissionInterface) {
                    // Re-read from preferences rather than using the live check, so every snippet
                    // receives the value just stored above.
                    val currentState =
                        BasePreferencesManager.getBoolean(
                            "current_app_notification_permission",
                            false
                        )
                    // A payload update lets each permission snippet rebind partially instead of
                    // being fully recreated.
                    getAdapter().notifyItemChanged(index, PermissionPayload(currentState))
                }
            }
            hasPendingScroll = false
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the gold mode key passes through; any other key, including null, maps to null and
        // ends the chain.
        key.let {
            when (it) {
                "gold_mode_status" -> it
                else -> null
            }
        }?.let {
            // only offer pages react to the gold mode change
            val isOfferPage = callbacks?.isOfferPage(pageName ?: "") == true
            if (isOfferPage) {
                val newGoldStatus = BasePreferencesManager.getBoolean(
                    "gold_mode_status",
                    false
                )
                // The request is fetched at once only if the page is visible, resumed and the gold
                // state actually differs from the last one the view model used. Otherwise the page
                // is marked as loading and left for a later refresh.
                if (userVisibleHint && isResumed && newGoldStatus != getViewModel().lastGoldToggleState) {
                    fetchNormalRequest(this)
                } else {
                    isLoading = true
                }
                // The delayed runnable is queued on every gold change of an offer page, whichever
                // branch ran. It is cleared in onDestroyView along with all other pending handler
                // messages.
                handler?.postDelayed(androidx.camera.camera2.internal.t(this, 7), 200)
            }
        }
    }
}
