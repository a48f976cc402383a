/*
 * Wraps the views of the experience page layout in typed fields, so that the page reads each view
 * through one object instead of looking up ids itself. The only entry point, bind, takes the
 * inflated root, looks up every view once by id and spreads them over the top-level fields and
 * five small holder classes (header, header icons, media block, toolbar, toolbar layout). The root
 * CoordinatorLayout fills two fields, the binding root and the content layout, so both refer to
 * the same view. The shimmer placeholder is stored as a plain View, and shimmerLayout casts it
 * back to ShimmerView on each read.
 */
package com.zomato.dining.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView

/** The views of layout/fragment_experience_page, grouped as the page reads them. */
class ExperiencePageBinding(
    private val rootView: CoordinatorLayout,
    val contentLayout: CoordinatorLayout,
    val appbar: AppBarLayout,
    val collapsingToolbarLayout: CollapsingToolbarLayout,
    val headerContainer: FrameLayout,
    val header: Header,
    val headerIcons: HeaderIcons,
    val mediaBlock: MediaBlock,
    val toolbar: Toolbar,
    val toolbarLayout: ToolbarLayout,
    val rvExperiencePage: RecyclerView,
    val shimmerView: View,
    val overlay: BaseNitroOverlay<NitroOverlayData>,
    /** The bottom bar and its button. */
    val bottomContainerLayout: FrameLayout,
    val bottomButton: ZButton,
) : ViewBinding {
    /** The loading placeholder ([shimmerView]) as the shimmer it is. */
    val shimmerLayout: ShimmerView get() = shimmerView as ShimmerView

    /**
     * The root is the same CoordinatorLayout that contentLayout holds, because bind passes the one
     * view for both.
     */
    override fun getRoot(): View = rootView

    /** The header block that collapses with the app bar. */
    class Header(val root: ConstraintLayout)

    /** The icons over the header. */
    class HeaderIcons(val closeButton: View)

    /** The header's media (image or video), its texts, info row and right block. */
    class MediaBlock(
        val mediaImage: ZRoundedImageView,
        val playerView: PlayerView,
        val emptyMediaView: View,
        val infoContainer: LinearLayout,
        val infoTitle: ZTextView,
        val infoIcon: ZIconFontTextView,
        val title: ZTextView,
        val subtitle: ZTextView,
        val rightBlock: LinearLayout,
        val flRightBlock: FrameLayout,
        val rightBlockTitle: ZTextView,
        val rightBlockSubtitle: ZTextView,
        val rightBlockBottomTitle: ZTextView,
        val pageBackground: View,
    )

    /** The pinned toolbar: its icons, toggle button and collapsed title. */
    class Toolbar(val container: FrameLayout, val llIcons: LinearLayout, val toggleButton: ZButton, val collapsedTitle: ZTextView)

    /** The toolbar's back icon and the background it shows once collapsed. */
    class ToolbarLayout(val backIcon: ZIconFontTextView, val collapsedBackground: View)

    companion object {
        /**
         * Lets Java callers write ExperiencePageBinding.bind(view) directly, with no Companion
         * step.
         */
        @JvmStatic
        fun bind(view: View): ExperiencePageBinding {
            // The layout's root must be a CoordinatorLayout; any other root makes this cast throw
            // ClassCastException before any lookup runs.
            val root = view as CoordinatorLayout
            // Arguments go in constructor order, with root given twice (rootView, then
            // contentLayout). Each requireViewById throws IllegalArgumentException when its id is
            // missing, so a layout lacking any of these views fails here rather than leaving a
            // null field. The lookup's type comes from the parameter it fills and is not checked
            // against the real view. A view of another class fails only where it is first used as
            // that type, for example the overlay as BaseNitroOverlay or shimmerView when
            // shimmerLayout casts it.
            return ExperiencePageBinding(
                root,
                root,
                root.requireViewById(R.id.appbar),
                root.requireViewById(R.id.collapsing_toolbar_layout),
                root.requireViewById(R.id.header_container),
                Header(root.requireViewById(R.id.header)),
                HeaderIcons(root.requireViewById(R.id.close_button)),
                MediaBlock(
                    root.requireViewById(R.id.media_image),
                    root.requireViewById(R.id.player_view),
                    root.requireViewById(R.id.empty_media_view),
                    root.requireViewById(R.id.info_container),
                    root.requireViewById(R.id.info_title),
                    root.requireViewById(R.id.info_icon),
                    root.requireViewById(R.id.title),
                    root.requireViewById(R.id.subtitle),
                    root.requireViewById(R.id.right_block),
                    root.requireViewById(R.id.fl_right_block),
                    root.requireViewById(R.id.right_block_title),
                    root.requireViewById(R.id.right_block_subtitle),
                    root.requireViewById(R.id.right_block_bottom_title),
                    root.requireViewById(R.id.page_background),
                ),
                Toolbar(
                    root.requireViewById(R.id.toolbar_container),
                    root.requireViewById(R.id.ll_icons),
                    root.requireViewById(R.id.toggle_button),
                    root.requireViewById(R.id.collapsed_title),
                ),
                ToolbarLayout(root.requireViewById(R.id.back_icon), root.requireViewById(R.id.collapsed_background)),
                root.requireViewById(R.id.rv_experience_page),
                root.requireViewById(R.id.shimmer_view),
                root.requireViewById(R.id.overlay),
                root.requireViewById(R.id.bottom_container_layout),
                root.requireViewById(R.id.bottom_button),
            )
        }
    }
}
