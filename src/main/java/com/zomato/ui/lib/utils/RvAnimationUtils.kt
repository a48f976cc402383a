package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

/** Layout animations of lists. */
object RvAnimationUtils {

    /**
     * Plays the layout animation [animRes] (a layoutAnimation resource) on [recyclerView]'s items at
     * its next layout, each item's animation lasting [duration] ms.
     */
    @JvmStatic
    fun runLayoutAnimation(animRes: Int, recyclerView: RecyclerView?, duration: Long) {
        recyclerView ?: return
        val controller = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
        controller.animation?.duration = duration
        recyclerView.layoutAnimation = controller
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }
}
