package com.library.zomato.ordering.dine.paymentStatus.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The dine-in payment's status page; [pageTitleContainer] is its title row, which takes taps. Its
 * buttons' payment actions go to [interaction] (the screen that hosts it). Under the header (with
 * the [crossButton]) sit the [topContainer] (an animation over a title and subtitles), the list
 * [rv] of the page's rows and the [bottomButton]; the [overlay] and the refresh loader
 * ([refreshLoaderView]) cover the page.
 */
class DinePaymentStatusFragment : Fragment() {
    lateinit var pageContainer: View
    lateinit var pageTitleContainer: View
    lateinit var crossButton: ZIconFontTextView

    /** The header's icon and title, the active orders' list with the icon over it, and the veil over the page. */
    lateinit var pageHeaderIcon: View
    lateinit var pageHeaderTitle: ZTextView

    /** Shows the page's tour tips (e.g. how to switch between orders, on its title). */
    val tourNitroTooltipHelper: Lazy<NitroTooltipHelper> = lazy { NitroTooltipHelper(requireContext()) }
    lateinit var activeOrdersRv: View
    lateinit var activeOrderRvTopIcon: View
    lateinit var pageAlphaView: View

    /** Whether the active orders' list shows (slid in). */
    var isAnimatedIn = false

    /** The top container: its animation, title and subtitles. */
    lateinit var topContainer: View
    lateinit var topContainerLottieView: ZLottieAnimationView
    lateinit var topContainerTitle: ZTextView
    lateinit var topContainerSubtitle: ZTextView
    lateinit var topContainerSubtitle1: ZTextView
    lateinit var topContainerSubtitle2: ZTextView
    lateinit var topContainerSubtitle3: ZTextView

    /** The animation the top container shows now (none: null). */
    var currentAnimationData: AnimationData? = null

    /** The page's rows, in [rv]; the list's top padding is [rvTopPadding] while no top container shows. */
    val adapter = UniversalAdapter(emptyList())
    lateinit var rv: RecyclerView
    var rvTopPadding = 0

    /** Whether the next rows that the list shows come in with its layout animation. */
    var animateRvItems = false

    lateinit var bottomButton: ZButton
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /** The refresh loader: the spinner [refreshLoader] over [refreshLoaderBgView], the page's colour. */
    lateinit var refreshLoaderView: View
    lateinit var refreshLoaderBgView: View
    lateinit var refreshLoader: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
        val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT
        crossButton = ZIconFontTextView(context).apply { setText(R.string.icon_font_cross) }
        pageHeaderTitle = ZTextView(context)
        pageHeaderIcon = ZIconFontTextView(context).apply { setText(R.string.icon_font_chevron_down_large) }
        pageTitleContainer = LinearLayout(context).apply {
            addView(pageHeaderTitle)
            addView(pageHeaderIcon)
        }
        val header = LinearLayout(context).apply {
            addView(crossButton)
            addView(pageTitleContainer)
        }
        topContainerLottieView = ZLottieAnimationView(context)
        topContainerTitle = ZTextView(context)
        topContainerSubtitle = ZTextView(context)
        topContainerSubtitle1 = ZTextView(context)
        topContainerSubtitle2 = ZTextView(context)
        topContainerSubtitle3 = ZTextView(context)
        topContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(topContainerLottieView, ViewGroup.LayoutParams(wrapContent, wrapContent))
            addView(topContainerTitle)
            addView(topContainerSubtitle)
            addView(topContainerSubtitle1)
            addView(topContainerSubtitle2)
            addView(topContainerSubtitle3)
        }
        rvTopPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        rv = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DinePaymentStatusFragment.adapter
            layoutAnimation = LayoutAnimationController(AlphaAnimation(0f, 1f).apply { duration = ANIMATION_MS })
            setPadding(0, rvTopPadding, 0, 0)
        }
        bottomButton = ZButton(context).apply { visibility = View.GONE }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(topContainer)
            addView(rv, LinearLayout.LayoutParams(matchParent, 0, 1f))
            addView(bottomButton)
        }
        pageAlphaView = View(context).apply {
            setBackgroundColor(0x80000000.toInt())
            visibility = View.GONE
        }
        activeOrderRvTopIcon = ZIconFontTextView(context).apply { setText(R.string.icon_font_chevron_down_large) }
        activeOrdersRv = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            visibility = View.GONE
        }
        refreshLoaderBgView = View(context)
        refreshLoader = ProgressBar(context)
        refreshLoaderView = FrameLayout(context).apply {
            visibility = View.GONE
            addView(refreshLoaderBgView, FrameLayout.LayoutParams(matchParent, matchParent))
            addView(refreshLoader, FrameLayout.LayoutParams(wrapContent, wrapContent, Gravity.CENTER))
        }
        overlay = NitroOverlay(context)
        return FrameLayout(context).apply {
            addView(content, FrameLayout.LayoutParams(matchParent, matchParent))
            addView(pageAlphaView, FrameLayout.LayoutParams(matchParent, matchParent))
            addView(activeOrdersRv, FrameLayout.LayoutParams(matchParent, wrapContent))
            addView(activeOrderRvTopIcon, FrameLayout.LayoutParams(wrapContent, wrapContent))
            addView(refreshLoaderView, FrameLayout.LayoutParams(matchParent, matchParent))
            addView(this@DinePaymentStatusFragment.overlay, FrameLayout.LayoutParams(matchParent, matchParent))
        }.also { pageContainer = it }
    }

    /** Stops the top container's animation and rewinds it to its first frame. */
    fun resetLottieAnimation() {
        topContainerLottieView.cancelAnimation()
        topContainerLottieView.progress = 0f
    }

    /**
     * The animation that hides ([isAnimatedIn]: it shows now) or shows the active orders' list
     * ([forList]: it slides; [forTopIcon]: the icon turns); it lasts longer the more [items] the list has.
     */
    fun createAnimation(isAnimatedIn: Boolean, items: List<Any?>, forList: Boolean, forTopIcon: Boolean): Animation {
        val from = if (isAnimatedIn) 1f else 0f
        val to = 1f - from
        val set = AnimationSet(true)
        set.addAnimation(AlphaAnimation(from, to))
        if (forList) {
            set.addAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF, from))
        }
        if (forTopIcon) {
            set.addAnimation(RotateAnimation(180f * from, 180f * to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        }
        set.duration = ANIMATION_MS + items.size * ANIMATION_PER_ITEM_MS
        set.fillAfter = true
        return set
    }

    /** Runs the page's payment actions (e.g. pay again). */
    interface Interaction {
        fun handlePaymentAction(clickAction: ActionItemData?)

        /** The page's action (its title row) was tapped. */
        fun onActionClicked()
    }

    var interaction: Interaction? = null

    /** The page's host (its parent fragment, else its activity) as a [clazz], if it is one. */
    fun <T> get(clazz: Class<T>): T? = (parentFragment?.takeIf { clazz.isInstance(it) } ?: activity?.takeIf { clazz.isInstance(it) })?.let { clazz.cast(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = parentFragment as? Interaction ?: context as? Interaction
    }

    private companion object {
        const val ANIMATION_MS = 250L
        const val ANIMATION_PER_ITEM_MS = 30L
    }
}
