package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * An info rail: a row of cards ([container]) that moves on by one card every few seconds while
 * its page shows; [onPause] stops it.
 */
class InfoRailSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The row of cards. */
    val container: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }.also { addView(it) }

    private val step = object : Runnable {
        override fun run() {
            val count = container.adapter?.itemCount ?: 0
            val first = (container.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
            if (count > 1) container.smoothScrollToPosition((first + 1) % count)
            postDelayed(this, STEP_DELAY_MS)
        }
    }

    /** Starts moving the rail on by itself. */
    fun onResume() {
        removeCallbacks(step)
        postDelayed(step, STEP_DELAY_MS)
    }

    /** Stops the rail moving by itself (its page is hidden). */
    fun onPause() {
        removeCallbacks(step)
    }

    private companion object {
        const val STEP_DELAY_MS = 3000L
    }
}
