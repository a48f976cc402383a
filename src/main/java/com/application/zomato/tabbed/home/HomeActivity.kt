package com.application.zomato.tabbed.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.application.zomato.app.ZomatoApp
import com.application.zomato.brandreferral.view.DispatchObserver
import com.application.zomato.app.uikit.SignOutWithoutSplashAction
import com.application.zomato.login.UserSession
import com.application.zomato.databinding.ActivityHomeBinding
import com.application.zomato.feedingindia.cartPage.view.LiveDataObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.MultiTypeObserver
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.google.android.material.snackbar.Snackbar
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.library.zomato.ordering.home.HomeActivityCallbacks
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleViewHolder
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.data.Subtab
import com.zomato.android.zcommons.tabbed.data.TabEnum

/** The page type of the offers sub-tab. */
private const val OFFER_PAGE_TYPE = "PAGE_OFFERS"

/**
 * The launcher: the home screen. It shows one page per home tab, a bottom bar to switch between
 * them, a side drawer that the menu button opens, a floating video when the layout has one, and
 * the failure view while the home layout fails to load.
 */
class HomeActivity : AppCompatActivity(), HomeActivityCallbacks, HomeListFragment.RefreshCallback, DrawerFragment.Callback {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var viewModel: HomeViewModel

    var pagerAdapter: HomePagerAdapter? = null
        private set

    fun getHomeBinding(): ActivityHomeBinding = binding

    /** The same as [getHomeBinding]. */
    fun homeBinding(): ActivityHomeBinding = binding

    /** The gold toggle floating over the tabs, and its view (set while it shows). */
    var toggleData: ToggleData? = null
    var goldToggleViewHolder: GoldToggleViewHolder? = null
    private val toggleState = MutableLiveData<Boolean>()

    /** Whether the floating gold toggle is on (each tap posts its new state). */
    fun getToggleStateLiveData(): MutableLiveData<Boolean> = toggleState

    /** What the home's loading overlay ([ActivityHomeBinding.nitroOverlay]) shows. */
    val nitroOverlayData = NitroOverlayData()

    fun getHomeViewModel(): HomeViewModel = viewModel

    /** Starts fetching the device's location (without asking for the permission). */
    fun initLocation() = LocationUtils.getInstance().fetchCurrentLocation(this, false)

    /** The offers sub-tab is the page of type [OFFER_PAGE_TYPE]. */
    override fun isOfferPage(pageName: String): Boolean = pageName == OFFER_PAGE_TYPE

    override fun getHomeEventsLD(): LiveData<ActionItemData> = viewModel.actionLiveData

    override fun onSearchRequested(searchId: String?, pageName: String) = AutoSuggestionV14Activity.start(
        this, null, AutoSuggestionV14Activity.Companion.TrackingInitModel(searchId, pageName), null, null
    )

    /** Held here: the update helper keeps it only weakly. */
    private val onUpdateDownloaded: () -> Unit = { showUpdateDownloaded() }

    /** The floating (picture-in-picture) video over the tabs. */
    lateinit var pipObserver: HomePipLifecycleObserver
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A session that holds a token but names no user is ended where the flag asks for it.
        if (ZomatoApp.instance.featureFlags.shouldLogoutIfUserIsEmpty && UserSession.isUserEmpty()) {
            UserSession.signOut()
            SignOutWithoutSplashAction(this).invoke()
            return
        }
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The header's location row.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.home_location_container, HomeLocationFragment()).commitNow()
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        pipObserver = HomePipLifecycleObserver(this).also { lifecycle.addObserver(it) }
        InAppUpdateHelperImpl.start(this, onUpdateDownloaded)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val itemId = TAB_ITEM_IDS.getOrNull(position) ?: return
                if (binding.bottomNavigation.selectedItemId != itemId) binding.bottomNavigation.selectedItemId = itemId
            }
        })
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            binding.viewPager.currentItem = TAB_ITEM_IDS.indexOf(item.itemId)
            true
        }
        viewModel.tabsLiveData.observe(this) { onHomeResource(it) }
        // The loading shimmer and the failure overlay (LiveDataObserverDispatcher case 6).
        viewModel.tabsLiveData.observe(this, LiveDataObserverDispatcher(this, 6))
        viewModel.clickActionLiveData.observe(this) { handleClickAction(it) }
        // Any other action of the home's own views is resolved as usual (MultiTypeObserver case 5).
        viewModel.clickActionLiveData.observe(this, MultiTypeObserver(this, 5))
        viewModel.actionLiveData.observe(this) { handleClickAction(it) }
        // A location picked for the home asks its layout again (brandreferral DispatchObserver case 6).
        viewModel.locationChangedEvent.observe(this, DispatchObserver(this, 6))
        if (viewModel.tabsLiveData.value == null) viewModel.loadHome()
    }

    /** Something changed that the home shows (an observer told of it): the home loads again. */
    fun onHomeEvent() {
        viewModel.loadHome()
    }

    private fun onHomeResource(resource: Resource<HomeData>?) {
        when (resource?.status) {
            Resource.Status.SUCCESS -> resource.data?.let { showHome(it) }
            Resource.Status.ERROR -> showError(
                LoadingErrorStateData(resource.message, object : ActionClickListener {
                    override fun onClick(view: View) = viewModel.loadHome()
                })
            )
            else -> Unit
        }
    }

    private fun showHome(data: HomeData) {
        val tabs = data.tabs.orEmpty()
        pagerAdapter = HomePagerAdapter(supportFragmentManager, tabs).also { binding.viewPager.adapter = it }
        val menu = binding.bottomNavigation.menu
        menu.clear()
        tabs.take(TAB_ITEM_IDS.size).forEachIndexed { index, tab ->
            menu.add(0, TAB_ITEM_IDS[index], index, tab.title)
        }
        binding.bottomBarTrailingImage.visibility = if (data.bottomBarData?.trailingImage != null) View.VISIBLE else View.GONE
        binding.bottomBarTrailingImage.setOnClickListener(BottomBarClickListener(data.bottomBarData, this))
        showDrawer(data.drawerData)
        hideOverlay()
        data.snappingConfig?.let { startLocationSnapping(it) }
        pipObserver.showMediaOverlay(data.mediaOverlay)
    }

    /**
     * Puts [drawerData] into the side drawer, which the menu button opens; without drawer data the
     * drawer stays shut and the button hidden.
     */
    private fun showDrawer(drawerData: HeaderDataProvider?) {
        val drawer = supportFragmentManager.findFragmentById(R.id.home_drawer) as? DrawerFragment
        if (drawerData == null) {
            drawer?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
            binding.homeMenu.visibility = View.GONE
            binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            return
        }
        if (drawer != null) {
            DrawerFragment.onDrawerDataChanged(drawer, drawerData)
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.home_drawer, DrawerFragment.newInstance(drawerData)).commitNow()
        }
        binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        binding.homeMenu.visibility = View.VISIBLE
        binding.homeMenu.setOnClickListener { binding.root.openDrawer(GravityCompat.START) }
    }

    /**
     * The failure view is the nitro overlay in [ActivityHomeBinding.overlayContainer], which
     * LiveDataObserverDispatcher case 6 shows; a tap on its message, or anywhere on it, retries as well.
     */
    private fun showError(state: LoadingErrorStateData) {
        binding.overlayContainer.animate().cancel()
        binding.overlayContainer.alpha = 1f
        binding.nitroOverlay.requireViewById<View>(R.id.nitro_overlay_message).setOnClickListener(LoadingErrorStateClickListener(state))
        binding.nitroOverlay.setOnClickListener(LoadingErrorStateTapListener(state))
    }

    /** Fades the overlay out; it is hidden when the fade ends. */
    private fun hideOverlay() {
        if (binding.overlayContainer.visibility != View.VISIBLE) return
        binding.overlayContainer.animate().alpha(0f).setListener(HomeActivityAnimatorListener(this)).start()
    }

    override fun onDestroy() {
        InAppUpdateHelperImpl.stop()
        super.onDestroy()
    }

    /** An app update has downloaded: a bar offers the restart that installs it. */
    private fun showUpdateDownloaded() {
        Snackbar.make(binding.homeRoot, R.string.app_update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.app_update_restart, LocationAnimationUpdateClickListener(APP_UPDATE_SUCCESS_CLICK))
            .show()
    }

    /**
     * A pull-to-refresh (or a refresh tag) of a home list page: the home list pages of the tab in
     * front load again from their start, keeping their rows until the answer replaces them.
     */
    override fun onRefreshRequested() {
        pagerAdapter?.getFragmentAt(binding.viewPager.currentItem)?.childFragmentManager?.fragments
            ?.filterIsInstance<HomeListFragment>()?.forEach { it.fetchInitialData(RequestType.PULL_TO_REFRESH) }
    }

    /** The drawer's change of location: the header's location row opens the location search. */
    override fun changeLocation() {
        (supportFragmentManager.findFragmentById(R.id.home_location_container) as? HomeLocationFragment)?.onLocationClicked()
    }

    /** Handles the actions that the home screen's views and tabs pass up. */
    fun handleClickAction(action: ActionItemData?) {
        when (action?.actionType) {
            OpenTabActionData.TYPE -> (action.actionData as? OpenTabActionData)?.tabId?.let { selectTab(it) }
        }
    }

    /** Shows the tab with [tabId]; an unknown id leaves the current tab. */
    /** Loads the home tabs again. */
    fun refreshTabs() = viewModel.loadHome()

    fun selectTab(tabId: String) {
        val index = pagerAdapter?.tabs?.indexOfFirst { it.id == tabId } ?: -1
        if (index >= 0) binding.viewPager.currentItem = index
    }

    /** Whether the home shows the tab [tab]. */
    fun hasTab(tab: TabEnum): Boolean = pagerAdapter?.tabs?.any { it.id == tab.getId() } == true

    /** The page of the tab in front: its first sub-tab (null while no tab shows). */
    val currentPageType: Subtab?
        get() = pagerAdapter?.tabs?.getOrNull(binding.viewPager.currentItem)?.subtabs?.firstOrNull()

    /** Snaps the user's location to the device's, within [config]'s accuracy. */
    private fun startLocationSnapping(config: ZomatoLocation.SnappingConfig) {
        LocationKitHelper.getInstance().fetchLocation(HomeLocationCallbacks(this, config), SnappingAccuracyFilter(config))
    }

    companion object {
        /** Shows the home page's [data] in [activity]. */
        @JvmStatic
        fun handleHomeData(activity: HomeActivity, data: HomeData) = activity.showHome(data)

        /** LocationAnimationUpdateClickListener's code for the app update bar's tap. */
        private const val APP_UPDATE_SUCCESS_CLICK = 1

        /** The bottom bar's item ids, by tab position. */
        private val TAB_ITEM_IDS = listOf(R.id.home_tab_0, R.id.home_tab_1, R.id.home_tab_2, R.id.home_tab_3, R.id.home_tab_4)
    }
}
