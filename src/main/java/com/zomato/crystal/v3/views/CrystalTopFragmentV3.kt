package com.zomato.crystal.v3.views

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.viewmodel.CrystalTopViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalRadarView
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView

/**
 * The masthead of the order-tracking screen: CrystalFragmentV3 places one (tag
 * "CrystalTopFragmentV3") in its base_fragment_container, above the toolbar. Its view is the
 * container the masthead content is laid into; it fills the space the parent gives it.
 */
class CrystalTopFragmentV3 : Fragment() {
    /** The masthead's map, the offer snippets shown over it, and how their entrance is spaced (ms). */
    var crystalMapView: CrystalMapView? = null
    var offerSnippets: List<View>? = null
    val handler = Handler(Looper.getMainLooper())
    val offerAnimationInterval = 100L
    val offerAnimationStartDelay = 50L

    /** The masthead's state (its height, whether the offers were shown). */
    var viewModel: CrystalTopViewModel? = null

    /** The layer over the map that holds the offer cards, and the cards placed in it. */
    var offersContainer: FrameLayout? = null

    /** The page's view model (the parent CrystalFragmentV3's), which runs the masthead's actions. */
    val crystalViewModelImpl: CrystalFragmentV3VMImpl?
        get() = (parentFragment as? CrystalFragmentV3)?.viewModel as? CrystalFragmentV3VMImpl

    /**
     * The layer over the map where the offers' radar ([radarView]) pulses (shown once it starts); its
     * pulses start [radarAnimationDelay] ms in, each lasting [radarAnimationDuration] ms.
     */
    var radarContainer: FrameLayout? = null
    var radarView: CrystalRadarView? = null
    val radarAnimationDelay = 0L
    val radarAnimationDuration = 1000L

    /** The loader shown over the masthead while it loads. */
    var loaderView: View? = null
    var offerViews: MutableList<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CrystalTopViewModel::class.java]
    }

    /** The view whose entrance is animated when the masthead gets its data; [skipNextAnimation] skips that once. */
    var animatedView: View? = null
    var skipNextAnimation = false

    /** Whether the offers' entrance over the map has played (it plays once). */
    var isOffersAnimationShown = false

    /** Readies the masthead for new offers: the offer snippets and the offer layer are hidden. */
    fun prepareForOffers() {
        collapseOffers()
        offersContainer?.visibility = View.GONE
    }

    /** The map let go of the offer shown over it: its direction button and the offer snippets show again. */
    fun onDelayedUpdate() {
        crystalMapView?.setDirectionButtonVisibility(true)
        offerSnippets?.forEach { it.visibility = View.VISIBLE }
    }

    /** The page's toolbar [pair].second now reaches [pair].first px down: the offer layer keeps clear of it. */
    fun onPairUpdated(pair: Pair<Int, View>) {
        offersContainer?.setPadding(0, pair.first, 0, 0)
    }

    /** The top data [pair]: how far down the page's toolbar (its second) reaches (its first), as [onPairUpdated] takes it. */
    fun setTopData(pair: Pair<*, *>?) {
        val top = pair?.first as? Int ?: return
        val toolbar = pair.second as? View ?: return
        onPairUpdated(Pair(top, toolbar))
    }

    /** Lays the masthead out again (its new height then goes to the view model). */
    fun updateLayout() {
        view?.requestLayout()
    }

    /** Whether the map was drawn again since the masthead showed it. */
    var isMapRefreshed = false

    /** Readies the masthead's views for the map: the loader goes and the map shows. */
    fun setupViews() {
        loaderView?.visibility = View.GONE
        crystalMapView?.visibility = View.VISIBLE
    }

    /** The masthead's line with the order's time (hidden while there is none). */
    var orderTimeView: ZTextView? = null

    /**
     * The order's time changed: [update]'s first value is the time's text (a TextData; null hides
     * the line), its second the colour of the text (a ColorData, null: as the text says), its third
     * whether the line fades in (a Boolean).
     */
    fun triggerOrderTimeUpdate(update: Triple<*, *, *>) {
        val timeView = orderTimeView ?: return
        val text = update.first as? TextData
        if (text == null) {
            timeView.visibility = View.GONE
            return
        }
        (update.second as? ColorData)?.let { text.color = it }
        AtomicViewUtils.setTextData(timeView, text)
        timeView.visibility = View.VISIBLE
        if (update.third == true) {
            timeView.alpha = 0f
            timeView.animate().alpha(1f).setDuration(radarAnimationDuration).start()
        }
    }

    /** Hides the offer snippets (the map then shows the offer). */
    fun collapseOffers() {
        offerSnippets?.forEach { it.visibility = View.GONE }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        FrameLayout(inflater.context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            offersContainer = FrameLayout(inflater.context).also {
                it.visibility = View.GONE
                addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            radarContainer = FrameLayout(inflater.context).also {
                it.visibility = View.GONE
                addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            orderTimeView = ZTextView(inflater.context).also {
                it.visibility = View.GONE
                addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            }
            animatedView = this
            addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> viewModel?.onHeightChanged(v.height) }
        }

    companion object {
        /**
         * Places an offer card for [data] in [fragment]'s offer layer, [dx]/[dy] px away from the
         * map's marker [point]; its button shimmers at most [shimmerMaxCount] times. No data, no card.
         */
        @JvmStatic
        fun addOfferView(fragment: CrystalTopFragmentV3, data: CrystalOfferSnippetData?, shimmerMaxCount: Int?, point: Point, dx: Float, dy: Float) {
            val container = fragment.offersContainer ?: return
            if (data == null) return
            val view = CrystalOfferSnippetView(container.context).apply {
                shimmerMaxCount?.let { buttonShimmerMaxPlayCount = it }
                setData(data)
                translationX = point.x + dx
                translationY = point.y + dy
            }
            container.addView(view)
            (fragment.offerViews ?: mutableListOf<View>().also { fragment.offerViews = it }).add(view)
        }

        /** The new offer cards grow out of the marker at [point]. */
        @JvmStatic
        fun onOfferViewsAdded(fragment: CrystalTopFragmentV3, point: Point) {
            fragment.offerViews?.forEach { view ->
                view.pivotX = point.x - view.translationX
                view.pivotY = point.y - view.translationY
                view.scaleX = 0f
                view.scaleY = 0f
                AnimatorUtil.scaleAnimator(view, OFFER_GROW_MS, 1f).start()
            }
        }

        private const val OFFER_GROW_MS = 300L
    }
}
