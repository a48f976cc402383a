package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.ActionRunnable3
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.application.zomato.R
import com.application.zomato.language.sideProfile.ViewClickDispatcher
import com.library.zomato.ordering.home.HomeActivityCallbacks
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.location.LocationHeaderViewData
import com.zomato.library.locations.views.LocationSnippet
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.setViewMargins

/**
 * One home tab's page: a header (the tab's title, the language button and an optional
 * animation) above the list of the tab's subtabs, covered by a curtain until the page is drawn.
 * Scrolling the list collapses the header and scrolling back expands it: the header slides away
 * with the list, or, while it shows its animation, the list slides over it.
 */
class TabsFragment : Fragment() {

    var bannerContainer: View? = null
        private set

    /** The list's top margin: the part of the header that is still shown. */
    var baseTopMargin: Int = 0

    var adapter: UniversalAdapter? = null
        private set

    private var coordinator: View? = null
    private var curtain: View? = null
    private var headerAnimation: LottieAnimationView? = null
    private var headerCollapsed = false
    private var headerAnimator: ValueAnimator? = null

    /** The header's location bar (null until [resetLocationSnippet] builds it). */
    var locationSnippet: LocationSnippet? = null
        private set

    /** Builds the header's location bar again, in place of the old one, at the header's top. */
    fun resetLocationSnippet() {
        val header = bannerContainer as? ViewGroup ?: return
        locationSnippet?.let { header.removeView(it) }
        locationSnippet = LocationSnippet(header.context).also { header.addView(it, 0) }
    }

    /** The location bar's data from the search snippet's header: its first two buttons, image and location texts. */
    fun buildLocationHeader(data: SearchSnippetHeaderData): LocationHeaderViewData = LocationHeaderViewData(
        leftSecondData = data.rightButtons?.getOrNull(0),
        rightFirstData = data.rightButtons?.getOrNull(1),
        bgImage = data.image,
        subTitle = data.locationHeaderData?.subtitle,
        title = data.locationHeaderData?.title,
        leftImageData = data.locationHeaderData?.leftImage,
        shouldHideBottomDashLine = data.locationHeaderData?.shouldHideBottomDashLine,
        locationTagData = data.locationHeaderData?.locationTag,
        fadeOutTime = data.locationHeaderData?.tagFadeOutTime,
        accessibilityData = data.locationHeaderData?.contentDescription,
        overlayAnimationData = data.image?.overlayAnimation
    )

    /** The header's search bar, and the bar's data that the page was given (its hint wins over the header's). */
    var searchBar: VSearchBar? = null
    var searchBarData: SearchBarData? = null

    /** The screen that hosts the page, which tells it when its own view is inflated (null: none). */
    var hostCallback: HostCallback? = null

    interface HostCallback {
        fun setViewInflatedCallback(listener: ViewInflatedListener)
    }

    val tab: Tab? get() = arguments?.getSerializable(ARG_TAB) as Tab?

    /** The container of the tab's header video (null while the page shows none), its reveal animator and whether it runs. */
    var videoContainer: View? = null
    var valueAnimator: ValueAnimator? = null
    var isAnimating = false

    /** Ends [fragment]'s video reveal: another reveal may start once this one has ended or was cancelled. */
    class VideoAnimatorListener(private val fragment: TabsFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            fragment.isAnimating = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bannerContainer = view.findViewById(R.id.bannerContainer)
        coordinator = view.findViewById(R.id.coordinator)
        curtain = view.findViewById(R.id.curtain)
        headerAnimation = view.findViewById(R.id.headerAnimation)
        searchBar = view.findViewById(R.id.tabs_search_bar)
        // A tap on the bar opens the search instead of typing in it.
        searchBar?.setDisabledWithClickListener { ViewClickDispatcher(this, 2).onClick(searchBar) }
        baseTopMargin = headerHeight()
        view.requireViewById<TextView>(R.id.headerTitle).text = tab?.title
        view.requireViewById<View>(R.id.languageButton)
            .setOnClickListener(LanguageSheetClickListener(view.findViewById(R.id.languageNudge), this))

        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_between)
        val adapter = UniversalAdapter(listOf(SubtabRenderer())).also { this.adapter = it }
        view.requireViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(ItemSpacingDecoration(SpacingConfigurationProvider(this@TabsFragment)))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) collapseHeader() else if (dy < 0) expandHeader()
                }
            })
        }
        adapter.setData(tab?.subtabs.orEmpty().map { SubtabRvData(it, SpacingConfiguration(spacing, spacing, spacing, spacing)) })
        // The tab's "home" subtab shows its page, the home list, below the subtab titles.
        tab?.subtabs?.firstOrNull { it.pageType == "home" }?.takeIf { savedInstanceState == null }?.let {
            childFragmentManager.beginTransaction().replace(
                R.id.homeListContainer,
                HomeListFragment.newInstance(null, subTabPageType = "home", locationSearchSource = LocationSearchSource.APP_LAUNCH_CACHE)
            ).commit()
        }
        loadHeaderAnimation()
        // The curtain goes once the page has had its first frame.
        view.post(TabsFragmentRunnable(this))
    }

    override fun onDestroyView() {
        headerAnimator?.cancel()
        valueAnimator?.cancel()
        videoContainer = null
        locationSnippet = null
        bannerContainer = null
        coordinator = null
        curtain = null
        headerAnimation = null
        super.onDestroyView()
    }

    private fun headerHeight(): Int = resources.getDimensionPixelSize(R.dimen.home_header_height)

    /** Loads the tab's header animation from the app's assets; a failed load hides it. */
    private fun loadHeaderAnimation() {
        val name = tab?.headerAnimation
        val context = context
        // The animation's place is kept while it loads, and only for a tab that has one.
        headerAnimation?.visibility = if (name != null && context != null) View.VISIBLE else View.GONE
        if (name == null || context == null) return
        LottieCompositionFactory.fromAsset(context, name)
            .addListener { composition ->
                headerAnimation?.apply {
                    setComposition(composition)
                    playAnimation()
                }
            }
            // The handler takes any result; a failure listener is handed only throwables.
            .addFailureListener(LottieResultHandler(this, 0) as LottieListener<Throwable>)
    }

    /** The page's list goes back to its first row (as the home loads again). */
    /** Runs a banner's (or row's) [action] in the page's activity. */
    fun handleClickAction(action: ActionItemData) {
        context?.let { com.application.zomato.app.uikit.handleClickAction(it, action, null, null, null) }
    }

    /**
     * The tab's search bar was tapped ([view]; null when tapped in code): the page's home list asks its host for
     * the search (ActionRunnable3 case 7), a page without one asks the host itself, under its first subtab's page type.
     */
    fun onSearchBarClicked(view: View?) {
        val list = childFragmentManager.findFragmentById(R.id.homeListContainer)?.takeIf { it.view != null }
        if (list is HomeListFragment) ActionRunnable3(list, 7).run()
        else (activity as? HomeActivityCallbacks)?.onSearchRequested(null, tab?.subtabs?.firstOrNull()?.pageType.orEmpty())
    }

    fun resetSelectedTab() {
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
    }

    /** The page's header shows expanded again. */
    fun resetTabViews() {
        expandHeader()
    }

    fun hideCurtain() {
        curtain?.visibility = View.GONE
    }

    /** Hides the header's animation, leaving the rest of the header. */
    fun hideHeader() {
        headerAnimation?.visibility = View.GONE
    }

    fun setCoordinatorTopMargin(margin: Int) {
        coordinator?.setViewMargins(top = margin)
    }

    /** Collapses the header (once); returns the running animation, or null when already collapsed. */
    fun collapseHeader(): ValueAnimator? {
        if (headerCollapsed) return null
        headerCollapsed = true
        return animateHeader(0, headerHeight())
    }

    /** Expands the header again; returns the running animation, or null when already expanded. */
    fun expandHeader(): ValueAnimator? {
        if (!headerCollapsed) return null
        headerCollapsed = false
        return animateHeader(headerHeight(), 0)
    }

    private fun animateHeader(from: Int, to: Int): ValueAnimator {
        headerAnimator?.cancel()
        val height = headerHeight()
        val listener = if (headerAnimation?.visibility == View.VISIBLE) {
            TabsFragmentOffsetListener(this, height, 0)
        } else {
            HeaderAnimatorListener(this, 0, height)
        }
        return ValueAnimator.ofInt(from, to).apply {
            addUpdateListener(listener)
            start()
        }.also { headerAnimator = it }
    }

    companion object {
        private const val ARG_TAB = "tab"

        /** Adds [view] over the subtab list, in the page's root frame (nothing while the page has no view). */
        @JvmStatic
        fun launchAddViewInSubtabFrame(view: View, fragment: TabsFragment) {
            (fragment.view as? ViewGroup)?.addView(view)
        }

        @JvmStatic
        fun newInstance(tab: Tab): TabsFragment = TabsFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_TAB, tab) }
        }
    }
}
