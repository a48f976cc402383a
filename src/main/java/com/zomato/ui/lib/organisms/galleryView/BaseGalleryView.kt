/*
 * A horizontally paging gallery that shows its items through a universal adapter built from two
 * masthead renderers, auto-scrolls them on a handler, and tells item views when they gain or lose
 * focus. setData builds the adapter, sizes the pager, optionally adds a page indicator and selects
 * page 0. setViewPagerItem then attaches the selected page, detaches its neighbours and sends it
 * ON_RESUME 150 ms later. The page-change callback registered in init routes selections and drags
 * to the same attach and detach calls, while touches, window detach and ON_PAUSE stop the pending
 * auto-scroll step.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.setViewGravity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfigUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1Contract
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadType1VR
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetAttachView
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerRecyclerUtils
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPagerIndicator

/**
 * Binds BaseGalleryData and forwards host lifecycle events to the visible page only, so off-screen
 * pages stay paused.
 */
class BaseGalleryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), SnippetDataBinder<BaseGalleryData>, LifecycleStateListenerView {
    private val viewPager: ViewPager2
    private val indicatorContainer: FrameLayout
    /**
     * Holds whichever indicator setData last created, and is reset on every intercepted touch.
     */
    private var indicatorView: ViewPager2OverflowIndicator? = null
    private var currentData: BaseGalleryData? = null
    private var viewPagerAdapter: UniversalAdapter? = null
    private var defaultInteraction: BaseGalleryInteraction? = null
    /**
     * One handler carries every auto-scroll step, and each scheduling path first clears its queue,
     * so at most one step is pending at a time.
     */
    private val scrollHandler: Handler = Handler()
    /**
     * Both delays are 5000 ms: this one waits before the first step, the next one between steps,
     * and each applies only when the layout data gives no value.
     */
    private val DEFAULT_INITIAL_AUTO_SCROLL_DELAY = (5 * 1000).toLong()
    private val DEFAULT_AUTO_SCROLL_DELAY = (5 * 1000).toLong()
    private var pageChangeCallback: OnPageChangeCallback

    /**
     * Inflation must come first so that the requireViewById lookups find the pager and indicator
     * container, and the callback is built before it is registered.
     */
    init {
        View.inflate(context, R.layout.layout_base_gallery, this)
        viewPager = requireViewById<ViewPager2>(R.id.pager)
        indicatorContainer = requireViewById(R.id.indicator_container)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pageChangeCallback = getPageChangeCallBack()
        ViewPagerRecyclerUtils.getRecyclerView(viewPager)?.addOnChildAttachStateChangeListener(GalleryRecyclerListener())
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Indexes the raw data list by the pager's current page, and gives null when there is no data
     * or no list.
     */
    private fun getCurrentGalleryItemData(): BaseGalleryItemData? {
        return currentData?.data?.let {
            ListUtils2.getItemSafely<BaseGalleryItemData?>(
                viewPager.currentItem, it
            )
        }
    }

    /** The current page's view, when it takes attach and detach calls. */
    private fun currentAttachView(): SnippetAttachView? =
        ViewPagerRecyclerUtils.getRecyclerView(viewPager)?.findViewHolderForAdapterPosition(viewPager.currentItem)?.itemView as? SnippetAttachView

    private fun getPageChangeCallBack(): OnPageChangeCallback {
        return object : OnPageChangeCallback() {
            /**
             * -1 means no drag is in progress; otherwise it is the page that was showing when the
             * drag began.
             */
            private var dragStartPosition = -1

            override fun onPageSelected(position: Int) {
                setViewPagerItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The page being dragged away from stops its attached content
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    dragStartPosition = viewPager.currentItem
                    currentAttachView()?.onDetachFromWindow()
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Settling back on the page the drag started from selects no page, so it is attached again here
                    if (dragStartPosition == viewPager.currentItem) currentAttachView()?.onAttachToWindow()
                    dragStartPosition = -1
                }
            }
        }
    }

    /**
     * Reads the interaction once, and each renderer gets it cast to its own interface, or null if
     * it does not implement it. The list is rebuilt on each setData, so an interaction set later
     * reaches the renderers only on the next setData.
     */
    private fun getRendererList(): MutableList<UniversalViewRenderer<out UniversalRvData>> {
        val defaultInteraction = this.defaultInteraction
        return mutableListOf<UniversalViewRenderer<out UniversalRvData>>().apply {
            add(MastHeadVideoType1VR(defaultInteraction as? MastHeadVideoType1VH.Interaction))
            add(MastHeadType1VR(defaultInteraction as? MastHeadType1Contract.Interaction))
        }
    }

    /**
     * Returns early when there is no adapter or it has no items. For example, at position 2 of 5,
     * page 2 is attached and pages 1 and 3 are detached. Position 0 skips the left neighbour and
     * the last position skips the right one.
     */
    private fun setViewPagerItem(position: Int) {
        if (viewPagerAdapter?.itemCount == null || viewPagerAdapter?.itemCount == 0) {
            return
        }
        viewPager.currentItem = position
        val viewHolder = ViewPagerRecyclerUtils.getRecyclerView(viewPager)?.findViewHolderForAdapterPosition(position);
        (viewHolder?.itemView as? SnippetAttachView)?.onAttachToWindow()
        if (position != 0) {
            val viewHolder = ViewPagerRecyclerUtils.getRecyclerView(viewPager)?.findViewHolderForAdapterPosition(position - 1);
            (viewHolder?.itemView as? SnippetAttachView)?.onDetachFromWindow()
        }
        if (position != viewPagerAdapter?.itemCount!! - 1) {
            val viewHolder = ViewPagerRecyclerUtils.getRecyclerView(viewPager)?.findViewHolderForAdapterPosition(position + 1);
            (viewHolder?.itemView as? SnippetAttachView)?.onDetachFromWindow()
        }
        // The 150 ms wait gives the newly selected page time to settle before
        // dispatchLifecycleEvent resumes it.
        postDelayed({
            dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }, 150)
    }

    /**
     * Advances one page, or wraps to 0 from the last page (with 3 items, page 2 goes to 0), then
     * schedules itself again after autoScrollDuration or 5000 ms. With exactly one item it returns
     * without rescheduling, so the loop ends.
     */
    fun autoScroll() {
        if (viewPagerAdapter?.itemCount == null) {
            return
        }
        if (viewPagerAdapter?.itemCount == 1) {
            return
        }
        if (viewPager.currentItem <
            viewPagerAdapter?.itemCount!! - 1
        ) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        } else {
            viewPager.setCurrentItem(0, true)
        }
        scrollHandler.removeCallbacksAndMessages(null)

        scrollHandler.postDelayed({ autoScroll() }, (currentData?.layoutData?.autoScrollDuration?.toLong() ?: DEFAULT_AUTO_SCROLL_DELAY))
    }

    /**
     * Walks every adapter position but forwards the event only to the current page, and only if
     * that page's holder is bound and listens for lifecycle events.
     */
    fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        if (viewPagerAdapter?.itemCount == 0 || viewPagerAdapter?.itemCount == null) {
            return
        }
        for (i in 0..viewPagerAdapter?.itemCount!! - 1) {
            val itemView = ViewPagerRecyclerUtils.getRecyclerView(viewPager)?.findViewHolderForAdapterPosition(i)?.itemView
            if (itemView is LifecycleStateListenerView && viewPager.currentItem == i) {
                itemView.onLifecycleEventChanged(event)
            }
        }
    }

    /**
     * Any touch that reaches the intercept step, taps included, clears the data's shouldAutoScroll
     * flag. Later resumes and attaches therefore do not restart scrolling. The super result is
     * still returned, so children receive the touch as usual.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        currentData?.layoutData?.shouldAutoScroll=false
        scrollHandler.removeCallbacksAndMessages(null)
        indicatorView?.reset()
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State) {

    }

    /**
     * Reattaching to the window restarts scrolling from the initial delay rather than resuming
     * mid-interval.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoScroll()
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Only a true shouldAutoScroll flag schedules a step, but any queued step is cleared either
     * way.
     */
    private fun restartAutoScroll() {
        scrollHandler.removeCallbacksAndMessages(null)
        if(currentData?.layoutData?.shouldAutoScroll==true) {
            scrollHandler.postDelayed({ autoScroll() },
                (currentData?.layoutData?.initialAutoScrollDelay?.toLong() ?: DEFAULT_INITIAL_AUTO_SCROLL_DELAY))
        }
    }

    /**
     * The current page handles the event before auto-scroll is restarted or stopped.
     */
    override fun onLifecycleEventChanged(lifeCycleEvent: Lifecycle.Event) {
        dispatchLifecycleEvent(lifeCycleEvent)
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_RESUME -> restartAutoScroll()
            Lifecycle.Event.ON_PAUSE -> {
                scrollHandler.removeCallbacksAndMessages(null)
            }
            else -> {}
        }
    }

    /**
     * Must be called before setData, because the renderers take the interaction when the adapter
     * is built.
     */
    fun setBaseGalleryInteraction(interaction: BaseGalleryInteraction) {
        this.defaultInteraction = interaction
    }

    /**
     * A null input is stored and returns at once, leaving the existing adapter and pages in place.
     * Any other input builds a fresh adapter.
     */
    override fun setData(data: BaseGalleryData?) {
        this.currentData = data
        data ?: return

        viewPagerAdapter =
            UniversalAdapter(getRendererList()).also {
                viewPager.adapter = it
            }
        // Items without itemData are dropped, so the adapter count can be smaller than the data
        // list.
        viewPagerAdapter?.setItems(data.data?.mapNotNull { it.itemData } ?: mutableListOf())
        // Masthead snippets use a fixed aspect ratio based on the screen width
        val height =
            when (getCurrentGalleryItemData()?.type) {
                "masthead_video_snippet_1", "masthead_story_snippet_1", "masthead_image_snippet_1" -> {
                    (getScreenWidth() / 0.781f).toInt()
                }

                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }

        // With a 1080 px screen width, a masthead type gives 1080 / 0.781, truncated to 1382 px.
        // Other types, or no current item, wrap content. Both this view and the pager take the
        // same height, and both need layout params already set.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = height

        viewPager.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        viewPager.layoutParams.height = height
        // Removes the previous indicator so that repeated setData calls do not stack indicators.
        indicatorContainer.removeAllViews()
        // Without an indicatorType this whole block, including the bottom margin, is skipped and
        // control goes straight to selecting page 0.
        data.layoutData?.pagingConfig?.indicatorType?.also { _ ->
            when (data.layoutData?.pagingConfig?.let { pagingConfig ->
                PagingConfigUtils.getIndicatorStyle(pagingConfig)
            }) {
                // Style 0 uses the overflow indicator.
                0 -> {
                    indicatorView = ViewPager2OverflowIndicator(context)
                    indicatorView?.attachTo(viewPager)
                }

                // Style 4 uses the dot indicator, capped at maxIndicatorVisibleCount or 12.
                4 -> {
                    indicatorView = ViewPagerIndicator(context).let {
                        it.setMaxIndicatorShownCount(data.layoutData?.pagingConfig?.maxIndicatorVisibleCount ?: 12)
                        indicatorView = it
                        it
                    }
                    indicatorView?.attachTo(viewPager)
                }

                else -> {
                    // Any other style hides the container and selects page 0 itself, and the
                    // return skips the styling and margin steps.
                    indicatorContainer.visibility = GONE
                    setViewPagerItem(0)
                    return
                }
            }

            // Each colour falls back to a grey resource when resolveColor gives nothing for the
            // configured value.
            indicatorView?.also {
                it.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                indicatorContainer.visibility = VISIBLE
                it.visibility = VISIBLE
                indicatorContainer.addView(it)
                data.layoutData?.pagingConfig?.let { pagingConfig ->
                    PagingConfigUtils.applyPagingConfig(pagingConfig)
                }
                it.setViewGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                // The indicator receives the same style and the same step duration that autoScroll
                // uses between pages.
                it.setIndicatorConfig(
                    IndicatorConfig(
                        data.layoutData?.pagingConfig?.let { config ->
                            PagingConfigUtils.getIndicatorStyle(
                                config
                            )
                        } ?: 0, data.layoutData?.autoScrollDuration?.toLong() ?: DEFAULT_AUTO_SCROLL_DELAY
                    )
                )
                // Counts the filtered adapter items, so the dots match the pages that can be
                // shown.
                it.setCount(viewPagerAdapter?.itemCount ?: 0)
                it.setSelectedIndicatorColor(
                    it.context.resolveColor(data.layoutData?.pagingConfig?.selectedColor)
                        ?: (it.resources.getColor(R.color.sushi_grey_050))
                )
                it.setDefaultIndicatorColor(
                    it.context.resolveColor(data.layoutData?.pagingConfig?.unSelectedColor)
                        ?: (it.resources.getColor(R.color.sushi_grey_400))
                )
                it.setSelectedStateBorderColor(
                    it.context.resolveColor(data.layoutData?.pagingConfig?.selectedStateBorderColor)
                        ?: (it.resources.getColor(R.color.sushi_grey_500))
                )
            }

            // The bottom margin comes from indicatorLayoutConfig when present, and otherwise from
            // the page-side spacing dimension.
            data.indicatorLayoutConfig?.let {
                indicatorContainer.setViewMargins(
                    bottom = it.marginBottom
                )
            }
                ?: indicatorContainer.setViewMargins(
                    bottom = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                )
        }
        // Selects the first page, which attaches it, detaches page 1 and schedules its ON_RESUME.
        setViewPagerItem(0)
    }

    /** An update of the gallery held until the view is ready for it (run by [handlePendingUpdate]). */
    var pendingUpdate: Runnable? = null

    companion object {
        const val DEFAULT_STATE = 0

        /** Runs [view]'s pending update, once. */
        @JvmStatic
        fun handlePendingUpdate(view: BaseGalleryView) {
            // The field is cleared before the update runs, so an update that sets a new
            // pendingUpdate while running keeps it for the next call.
            val update = view.pendingUpdate ?: return
            view.pendingUpdate = null
            update.run()
        }
    }
}
