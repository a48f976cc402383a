package com.zomato.ui.lib.utils

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

object ViewAnimator2 {
    /** Plays the layout animation [animRes] (a layoutAnimation resource) on [recyclerView]'s items as they are laid out. */
    @JvmStatic
    fun animate(animRes: Int, recyclerView: RecyclerView?) {
        recyclerView ?: return
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, animRes)
    }
}
