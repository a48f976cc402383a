package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A slide-to-unlock button: its handle slides over the background; once unlocked the loader shows
 * while the background shrinks, and [interaction] hears the end.
 */
class ZUnlockButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The button's views, back to front. */
    class Binding(context: Context) {
        val backgroundView = View(context)
        val unlockText = TextView(context)
        val shimmerView = View(context)
        val slideHandle = View(context)
        val loaderContainer = FrameLayout(context).apply { visibility = View.GONE }
        val loader = ProgressBar(context).also { loaderContainer.addView(it) }
    }

    interface Interaction {
        fun onUnlocked()
    }

    var interaction: Interaction? = null

    val binding = Binding(context).also {
        for (view in listOf(it.backgroundView, it.unlockText, it.shimmerView, it.slideHandle, it.loaderContainer)) addView(view)
    }
}
