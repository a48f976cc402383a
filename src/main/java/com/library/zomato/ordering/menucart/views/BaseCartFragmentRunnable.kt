package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.core.view.children
import com.library.zomato.ordering.menucart.tours.CartTour
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import kotlin.jvm.internal.Ref

/**
 * The cart's tour once its list has scrolled: the row the tour points at is looked up among the
 * list's laid out rows (kept in [tourView]) and the tour shows by it, while [activity] lives.
 */
class BaseCartFragmentRunnable(
    private val fragment: BaseCartFragment,
    private val tourView: Ref.ObjectRef<View>,
    private val tourData: TourData,
    private val activity: Activity,
    private val window: Window?
) : Runnable {

    override fun run() {
        if (activity.isFinishing) return
        val tour = CartTour.of(tourData.id) ?: return
        val list = fragment.recyclerView
        tourView.element = list.children.firstOrNull {
            tour.rowClass.isInstance(fragment.adapter.items.getOrNull(list.getChildAdapterPosition(it)))
        }
        tourView.element?.let { tour.show(activity, it, window, tourData) }
    }
}
