package com.application.zomato.legendsCalendar.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The Legends dining calendar page: its content, and the [nitroOverlay] over it while it loads or failed;
 * its header: the [headerImage] under a [headerOverlay], the [backIcon] and [headerTitle] on a bar of [headerBgColor].
 */
class LegendsCalendarFragment : BaseFragment() {
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    var contentView: View? = null
    var headerContainer: View? = null
    var headerImage: ImageView? = null
    var headerOverlay: View? = null
    var backIcon: TextView? = null
    var headerTitle: TextView? = null
    /** The app bar and the footer, which take the page's colour with the header. */
    var appBarView: View? = null
    var footerView: View? = null
    /** The weeks of the calendar and their adapter. */
    var legendsCalendarList: RecyclerView? = null
    var calendarAdapter: UniversalAdapter? = null

    /** The header bar's colour; setting it paints [headerContainer]. */
    var headerBgColor: Int = 0
        set(value) {
            field = value
            headerContainer?.setBackgroundColor(value)
        }

    fun setContentVisible(visible: Boolean) {
        contentView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
