package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * The UI kit's list: a [Container] (so videos in it play as they scroll into view) that screens
 * use for every snippet list.
 */
open class ZTouchInterceptRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Container(context, attrs, defStyleAttr) {
    /** Scales the speed of every fling (1 leaves it as the finger gave it). */
    private var flingVelocityMultiplier = 1f

    fun setFlingVelocityMultiplier(multiplier: Float) {
        flingVelocityMultiplier = multiplier
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean =
        super.fling((velocityX * flingVelocityMultiplier).toInt(), (velocityY * flingVelocityMultiplier).toInt())
}
