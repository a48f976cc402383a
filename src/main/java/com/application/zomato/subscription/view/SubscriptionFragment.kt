package com.application.zomato.subscription.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A subscription's page: its header, toolbar, content and footer, which share the page's colour. */
class SubscriptionFragment : BaseFragment() {
    var headerContainer: View? = null
    var toolbarContainer: View? = null
    var contentContainer: View? = null
    var footerContainer: View? = null
    var viewModel: SubscriptionViewModel? = null

    /** The page's list, its rows, and the overlay (loading, errors) over it. */
    var recyclerView: RecyclerView? = null
    val adapter = UniversalAdapter()
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /** Whether the page sits above the host's bottom navigation bar (its arguments' [ARG_HAS_BOTTOM_NAVIGATION]). */
    fun hasBottomNavigation(): Boolean = arguments?.getBoolean(ARG_HAS_BOTTOM_NAVIGATION) == true

    /** The header's image, subtitle, title and back icon, the app bar (or the space left when it hides). */
    var headerImage: ImageView? = null
    lateinit var subtitleView: ZTextView
    lateinit var titleView: ZTextView
    var backIcon: TextView? = null
    var appBarLayout: View? = null
    var headerSpace: View? = null

    /** The header bar's colour; setting it paints the toolbar. */
    var headerBgColor: Int = 0
        set(value) {
            field = value
            toolbarContainer?.setBackgroundColor(value)
        }

    /**
     * The footer and its parts: the title over its button, the gradient button ([button], its text
     * in [descLayLl]) or the plain [profilePageButton], the second button and its label, and the
     * background image. The footer shows once the page has scrolled [shouldHideScrollListener] px
     * (-1: always).
     */
    var footerView: View? = null
    var shouldHideScrollListener: Int = -1
    var footerTextView: ZTextView? = null
    var profilePageButton: ZButton? = null
    var button: View? = null
    var descLayLl: ZTextView? = null
    var bottomButton2: ZButton? = null
    var bottomButton2Label: ZTextView? = null
    var bgImageView: ImageView? = null

    /** Pads the page's content at its bottom by the footer's height, so the footer covers none of it. */
    fun adjustListBottomPadding() {
        val content = contentContainer ?: return
        val footerHeight = footerView?.takeIf { it.visibility == View.VISIBLE }?.height ?: 0
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, footerHeight)
    }

    /** A [RefreshSubscriptionPage] event asked the page to load again: its view model loads it. */
    fun onRefreshPage(data: RefreshSubscriptionPage) {
        viewModel?.loadPage()
    }

    companion object {
        const val ARG_HAS_BOTTOM_NAVIGATION = "has_bottom_navigation"

        /** Whether [color] is dark enough to need light text over it. */
        @JvmStatic
        fun isColorDark(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5
    }
}
