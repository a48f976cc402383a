package com.zomato.dining.zomatoPayV3.statusPage

import android.content.Context
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining payment's status page; its host (the parent fragment, else the activity) runs its actions. */
class ZPayDiningStatusFragment : Fragment() {

    /** What the page asks of its host. */
    interface Interaction {
        /** Runs [action]; [extra] is what the page hands with it, if anything. */
        fun handleClickAction(action: ActionItemData?, extra: Any?)

        /** The page's animated header block started to show. */
        fun onAnimationStarted()
    }

    var interaction: Interaction? = null
        private set

    /** Hears the page's retry of a payment that did not go through. */
    interface Listener {
        fun onRetry()
    }

    var listener: Listener? = null
        private set

    /** The page's loading/error overlay, the view behind it, and the list of the page's rows (while the page shows them). */
    var nitroOverlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
    var overlayView: android.view.View? = null
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter()

    /**
     * The page's collapsing header: the app bar ([appBarLayout], [collapsingToolbar]) over the list,
     * its back button, the expanded header (image, background image, texts, tag, bottom block or
     * animated block) and the collapsed one (texts and icons), and the shimmer over it.
     */
    var appBarLayout: com.google.android.material.appbar.AppBarLayout? = null
    var collapsingToolbar: com.google.android.material.appbar.CollapsingToolbarLayout? = null
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var backButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView? = null
    var expandedHeaderContainer: android.view.View? = null
    var headerImage: HeaderImageView? = null
    var defaultImageSize: Int = 0
    var bgImageView: android.widget.ImageView? = null
    var titleView: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var subtitleView: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var subtitle2View: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var subtitle3View: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var subtitle4View: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var headerTag: com.zomato.ui.atomiclib.atom.ZTag? = null
    var bottomContainerBackground: android.view.View? = null
    var bottomContainerCard: android.view.View? = null
    var bottomTitle: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var bottomSubtitle: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var bottomImage: android.widget.ImageView? = null
    var bottomButtonImage: android.widget.ImageView? = null
    var bottomSeparator: com.zomato.ui.atomiclib.atom.ZSeparator? = null
    var bottomButtonTitle: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var bottomButtonLayout: android.view.View? = null
    var bottomTag: com.zomato.ui.atomiclib.atom.ZTag? = null
    var animatedContainer: android.view.View? = null
    var animatedTag: com.zomato.ui.atomiclib.atom.ZTag? = null
    var animatedTitle: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var animatedSubtitle: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var animatedSubtitle2: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var animatedButtonTitle: com.zomato.ui.atomiclib.atom.ZTextView? = null
    /** The page's full animation (its container, with the animation's snippet), shown for the animation's duration. */
    var animationContainer: android.widget.FrameLayout? = null
    var animatedSnippet: com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetType1? = null
    /** Whether the animated block's fade ran (it runs once). */
    var isAnimationShown = false
    var collapsedTitle: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var collapsedSubtitle: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var collapsedIconsContainer: android.view.ViewGroup? = null
    val collapsedIconViews = mutableListOf<android.view.View>()
    var shimmerView: android.view.View? = null

    /** The page's bottom: its snackbar (while the page has one) and its button. */
    var snackbarView: com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3? = null
    var bottomButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The expanded header fades out as the app bar collapses. */
    val offsetChangedListener = com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { bar, offset ->
        val range = bar.totalScrollRange
        if (range > 0) expandedHeaderContainer?.alpha = 1f - kotlin.math.abs(offset).toFloat() / range
    }

    /** Paints the expanded header (and the app bar behind it) with [colorData]. */
    fun setHeaderBgColor(colorData: com.zomato.ui.atomiclib.data.ColorData?) {
        val color = context?.let { com.zomato.ui.atomiclib.utils.AtomicViewUtils.resolveColor(it, colorData) } ?: return
        expandedHeaderContainer?.setBackgroundColor(color)
        appBarLayout?.setBackgroundColor(color)
    }

    /** Paints the collapsed header (the toolbar once the app bar collapsed) with [colorData]. */
    fun setCollapsedHeaderColor(colorData: com.zomato.ui.atomiclib.data.ColorData?) {
        val color = context?.let { com.zomato.ui.atomiclib.utils.AtomicViewUtils.resolveColor(it, colorData) } ?: return
        collapsingToolbar?.setContentScrimColor(color)
    }

    /** The header's image: a picture, or its Lottie animation when the image has one. */
    class HeaderImageView(context: Context) : android.widget.FrameLayout(context) {
        val imageView = com.zomato.ui.atomiclib.atom.ZRoundedImageView(context)
        val lottieAnimationView = com.zomato.ui.atomiclib.animation.ZLottieAnimationView(context)

        init {
            addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(lottieAnimationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        /** Shows [data]'s picture (the animation hides). */
        fun setData(data: com.zomato.ui.atomiclib.data.image.ZImageData?) {
            lottieAnimationView.visibility = GONE
            com.zomato.ui.atomiclib.utils.AtomicViewUtils.loadImage(imageView, data?.imageData, null)
        }
    }

    /** The page's state; the actions it asks for go to [interaction]. */
    var viewModel: ZPayDiningStatusViewModel? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = (parentFragment ?: context) as? Interaction
        listener = (parentFragment ?: context) as? Listener
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = androidx.lifecycle.ViewModelProvider(this)[ZPayDiningStatusViewModel::class.java]
        viewModel = vm
        vm.actionEvent.observe(this) { (action, extra) -> interaction?.handleClickAction(action, extra) }
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
        listener = null
    }
}
