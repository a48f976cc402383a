package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.TaskRunnable3
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData

/**
 * The customisation sheet's media carousel row; the page it turns to goes to [positionListener].
 * While [currentData] is shown, [autoScrollRunnable] turns the pager to the next page every
 * [autoScrollInterval] ms (back to the first after the last).
 */
class MenuCustomisationCarouselVH(itemView: View, val positionListener: PositionListener?) : RecyclerView.ViewHolder(itemView) {
    interface PositionListener {
        fun onPositionChanged(position: Int)
    }

    /** The row's views: the pager of the item's media. */
    class Binding(val carouselPager: ViewPager)

    val binding = Binding(ViewPager(itemView.context).also { (itemView as? ViewGroup)?.addView(it) })
    var currentData: MenuCustomisationsCarouselData? = null
    val autoScrollHandler = Handler(Looper.getMainLooper())
    val autoScrollRunnable = TaskRunnable3(this, 7)
    val autoScrollInterval = 3000L
}
