package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionBarStripView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The dining table's review page: its tabs ([tabsContainer], shown with more than one tab) over
 * their pages ([pagerAdapter]), its strip of actions ([actionStripView]) at the bottom, and its
 * [nitroOverlay] over all while it loads or fails.
 */
class DineTableReviewFragment : Fragment() {
    var actionStripView: ActionBarStripView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var tabsContainer: TabLayout? = null
    var pagerAdapter: DineTableReviewPagerAdapter? = null

    /** The screen hosting the page, which shows the page's bottom buttons. */
    interface Interaction {
        /** The bottom container's buttons now read [leftButtonText] and [rightButtonText] (null: that button hides). */
        fun updateBottomContainerButtons(leftButtonText: ZTextData?, rightButtonText: ZTextData?)
    }

    /** The host screen when it shows the page's bottom buttons (null otherwise). */
    val interaction: Interaction?
        get() = activity as? Interaction

    /** Set once the page showed its failure: the action strip then stays moved down. */
    var hideActionStrip = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tabsContainer = TabLayout(context).apply { visibility = View.GONE }.also { content.addView(it) }
        pagerAdapter = DineTableReviewPagerAdapter(this)
        val pager = ViewPager2(context).apply { adapter = pagerAdapter }
        content.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        actionStripView = ActionBarStripView(context).also { content.addView(it) }
        return FrameLayout(context).apply {
            addView(content)
            nitroOverlay = NitroOverlay<NitroOverlayData>(context).also { addView(it) }
        }
    }
}
