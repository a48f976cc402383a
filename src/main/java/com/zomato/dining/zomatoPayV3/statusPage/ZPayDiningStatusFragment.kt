package com.zomato.dining.zomatoPayV3.statusPage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3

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
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    var overlayView: View? = null
    val adapter = UniversalAdapter()

    /**
     * The page's collapsing header: the app bar ([appBarLayout], [collapsingToolbar]) over the list,
     * its back button, the expanded header (image, background image, texts, tag, bottom block or
     * animated block) and the collapsed one (texts and icons), and the shimmer over it.
     */
    var appBarLayout: AppBarLayout? = null
    var collapsingToolbar: CollapsingToolbarLayout? = null
    var recyclerView: RecyclerView? = null
    var backButton: ZIconFontTextView? = null
    var expandedHeaderContainer: View? = null
    var headerImage: HeaderImageView? = null
    var defaultImageSize: Int = 0
    var bgImageView: ImageView? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var subtitle2View: ZTextView? = null
    var subtitle3View: ZTextView? = null
    var subtitle4View: ZTextView? = null
    var headerTag: ZTag? = null
    var bottomContainerBackground: View? = null
    var bottomContainerCard: View? = null
    var bottomTitle: ZTextView? = null
    var bottomSubtitle: ZTextView? = null
    var bottomImage: ImageView? = null
    var bottomButtonImage: ImageView? = null
    var bottomSeparator: ZSeparator? = null
    var bottomButtonTitle: ZTextView? = null
    var bottomButtonLayout: View? = null
    var bottomTag: ZTag? = null
    var animatedContainer: View? = null
    var animatedTag: ZTag? = null
    var animatedTitle: ZTextView? = null
    var animatedSubtitle: ZTextView? = null
    var animatedSubtitle2: ZTextView? = null
    var animatedButtonTitle: ZTextView? = null
    /** The page's full animation (its container, with the animation's snippet), shown for the animation's duration. */
    var animationContainer: FrameLayout? = null
    var animatedSnippet: ZAnimatedSnippetType1? = null
    /** Whether the animated block's fade ran (it runs once). */
    var isAnimationShown = false
    var collapsedTitle: ZTextView? = null
    var collapsedSubtitle: ZTextView? = null
    var collapsedIconsContainer: ViewGroup? = null
    val collapsedIconViews = mutableListOf<View>()
    var shimmerView: View? = null

    /** The page's bottom: its snackbar (while the page has one) and its button. */
    var snackbarView: SnackbarSnippetType3? = null
    var bottomButton: ZButton? = null

    /** The expanded header fades out as the app bar collapses. */
    val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { bar, offset ->
        val range = bar.totalScrollRange
        if (range > 0) expandedHeaderContainer?.alpha = 1f - kotlin.math.abs(offset).toFloat() / range
    }

    /** Paints the expanded header (and the app bar behind it) with [colorData]. */
    fun setHeaderBgColor(colorData: ColorData?) {
        val color = context?.let { AtomicViewUtils.resolveColor(it, colorData) } ?: return
        expandedHeaderContainer?.setBackgroundColor(color)
        appBarLayout?.setBackgroundColor(color)
    }

    /** Paints the collapsed header (the toolbar once the app bar collapsed) with [colorData]. */
    fun setCollapsedHeaderColor(colorData: ColorData?) {
        val color = context?.let { AtomicViewUtils.resolveColor(it, colorData) } ?: return
        collapsingToolbar?.setContentScrimColor(color)
    }

    /** The header's image: a picture, or its Lottie animation when the image has one. */
    class HeaderImageView(context: Context) : FrameLayout(context) {
        val imageView = ZRoundedImageView(context)
        val lottieAnimationView = ZLottieAnimationView(context)

        init {
            addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(lottieAnimationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        /** Shows [data]'s picture (the animation hides). */
        fun setData(data: ZImageData?) {
            lottieAnimationView.visibility = GONE
            AtomicViewUtils.loadImage(imageView, data?.imageData, null)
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this)[ZPayDiningStatusViewModel::class.java]
        viewModel = vm
        vm.actionEvent.observe(this) { (action, extra) -> interaction?.handleClickAction(action, extra) }
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
        listener = null
    }
}
