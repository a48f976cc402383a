package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A carousel of gallery items; its screen runs the actions tapped in it. */
class CarouselGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCarouselGalleryActionClicked(data: ZCarouselGalleryRvData?, action: ActionItemData)
    }

    /** An update of the carousel held until the view is ready for it (run by [handleDelayedUpdate]). */
    var pendingUpdate: Runnable? = null

    /** The carousel's pages. */
    val viewPager = ViewPager(context).also { addView(it) }

    /** The carousel's page indicator, under its pages. */
    val dotsIndicator: View = AnimatedDotDashPagerIndicator(context).also { addView(it) }

    companion object {
        /** Runs [view]'s pending update, once. */
        @JvmStatic
        fun handleDelayedUpdate(view: CarouselGalleryView) {
            val update = view.pendingUpdate ?: return
            view.pendingUpdate = null
            update.run()
        }

        /** Turns [view] to its next page (back to the first after the last); nothing without pages. */
        @JvmStatic
        fun scrollToNext(view: CarouselGalleryView) {
            val count = view.viewPager.adapter?.count ?: 0
            if (count > 0) view.viewPager.setCurrentItem((view.viewPager.currentItem + 1) % count, true)
        }

        /** Hands a tapped [action] of [data] to [view]'s screen; nothing without an action. */
        @JvmStatic
        fun handleAction(data: ZCarouselGalleryRvData?, view: CarouselGalleryView?, action: ActionItemData?) {
            action ?: return
            view?.interaction?.onCarouselGalleryActionClicked(data, action)
        }
    }
}
