package com.zomato.android.zcommons.aerobar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/** The aerobar shown now: its view holder, and whether it holds several restaurants' carts. */
object AeroBarHelper {

    /** The holder of the aerobar row on screen, if any. */
    @JvmStatic
    var aeroBarViewHolder: RecyclerView.ViewHolder? = null

    /** Gives the id of the page in front, which the aero bar's actions are for; null while no page gives one. */
    var pageIdProvider: PageIdProvider? = null

    /** Shows the aerobar's items again (e.g. in a new language); [source] names who asked. */
    @JvmStatic
    fun refreshAerobar(source: String) {
        val bars = AerobarController.instance.aeroBarsLiveData
        bars.postValue(bars.value)
    }

    /** Slides an aero bar's view into sight. */
    class ViewAnimator {
        /** Shows [view], sliding it up from below its place. */
        fun show(view: View) {
            view.visibility = View.VISIBLE
            view.translationY = view.height.toFloat()
            view.animate().translationY(0f).setDuration(300).start()
        }
    }

    @JvmStatic
    val viewAnimator = ViewAnimator()

    @JvmStatic
    fun isMultiCartAeroBarEnabled(): Boolean = AerobarController.isMultiCartAeroBarEnabled()

    /** The holder of the aerobar row on screen (the same as [aeroBarViewHolder]). */
    @JvmStatic
    val currentViewHolder: RecyclerView.ViewHolder?
        get() = aeroBarViewHolder

    /** The frame of [activity] that holds the aero bar (its view of id aerobar_container); null when it has none. */
    @JvmStatic
    fun getAeroBarContainer(activity: Activity?): ViewGroup? =
        activity?.findViewById(R.id.aerobar_container)

    /** The aero bar in [container]; null while it holds none. */
    @JvmStatic
    fun getAeroBarView(activity: Activity?, container: ViewGroup): View? =
        if (container.childCount > 0) container.getChildAt(0) else null

    /** Shows the aero bar of [activity], or hides it with [isHidden]. */
    @JvmStatic
    fun updateAeroBarVisibility(activity: Activity?, isHidden: Boolean, animate: Boolean) {
        val container = getAeroBarContainer(activity) ?: return
        container.animate().cancel()
        if (animate && !isHidden) {
            viewAnimator.show(container)
        } else if (animate) {
            container.animate().translationY(container.height.toFloat()).setDuration(300)
                .withEndAction { container.visibility = View.GONE }.start()
        } else {
            container.translationY = 0f
            container.visibility = if (isHidden) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows the aero bar of [activity]; [animate] (null: no) when it slides in, [isForced] (null:
     * no) when it shows even over a page that hides it. Either way the bar's container shows.
     */
    @JvmStatic
    fun showAeroBar(activity: Activity?, animate: Boolean?, isForced: Boolean?) =
        updateAeroBarVisibility(activity, false, animate == true)

    /** Hides the aero bar of [activity]. */
    @JvmStatic
    fun hideAeroBar(activity: Activity?) = updateAeroBarVisibility(activity, true, false)

    /** The overlay (by its tag) that covers the page now and hides the aero bar; null while none does. */
    @JvmStatic
    var overlayTag: String? = null
        private set

    /** An overlay of [tag] shows over [activity]'s page: the aero bar hides under it ([animate]: it slides). */
    @JvmStatic
    fun onOverlayShown(activity: Activity?, tag: String?, animate: Boolean) {
        overlayTag = tag
        updateAeroBarVisibility(activity, true, animate)
    }

    /** The overlay over [activity]'s page went: the aero bar shows again. */
    @JvmStatic
    fun onOverlayHidden(activity: Activity?) {
        overlayTag = null
        updateAeroBarVisibility(activity, false, false)
    }
}
