package com.application.zomato.brandreferral.view

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The brand referral page's content; its back button goes back from the page. */
class BrandReferralFragment : Fragment() {
    /** The page's loading/error overlay. */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /** The page's card: its [container], with the header, the content and the list ([adapter]) inside. */
    var adapter: UniversalAdapter? = null
    var container: View? = null
    var headerView: View? = null
    var contentView: View? = null
    var listView: View? = null

    /** The page's bottom buttons: each slot a FrameLayout holding the button and its loader. */
    var buttonContainer: ViewGroup? = null

    /** What of the screen's height the card does not take (e.g. the toolbar's). */
    var heightOffset: Int = 0

    /** The header's full height, which the header grows to when the rows come. */
    var fixedHeaderHeight: Int = 0

    /** The header's running grow animation, if any. */
    var animator: ValueAnimator? = null

    /** Runs the page's delayed list updates. */
    val handler = Handler(Looper.getMainLooper())

    /** The views whose queues run the padding updates once they are laid out: the header, then the content. */
    val primaryView: View?
        get() = headerView
    val secondaryView: View?
        get() = contentView

    /** The page's bottom buttons' row (or column). */
    var containerLayout: LinearLayout? = null

    /**
     * The bottom button for [buttonData], the [index]th of the row: it shares the row's width, takes
     * [spacing] as its start and [borderMargin] as its top margin (none for the first) and runs its
     * click action when tapped. Null while the page has no context.
     */
    fun createButtonView(buttonData: ButtonData, index: Int, borderMargin: Int, spacing: Int): View? {
        val context = context ?: return null
        return ZButton(context).apply {
            setButtonData(buttonData)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1.0f
                if (index > 0) setMargins(spacing, borderMargin, 0, 0)
            }
            setOnClickListener { buttonData.clickAction?.let { com.application.zomato.app.uikit.handleClickAction(context, it, null, null, null) } }
        }
    }

    /** Shows the page's card ([container]) or hides it (while the overlay shows instead). */
    fun showContent(show: Boolean) {
        container?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The list's rows were shown: it starts at its top. */
    fun onListLoaded() {
        (listView as? RecyclerView)?.scrollToPosition(0)
    }
}
