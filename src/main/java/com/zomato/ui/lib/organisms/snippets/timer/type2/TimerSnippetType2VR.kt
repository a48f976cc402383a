/*
 * Builds one TimerSnippetType2 per holder, wired to the renderer's interaction. Each bind pushes
 * the item into that view through setData.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/**
 * Draws [TimerSnippetDataType2] items as [TimerSnippetType2] countdowns that report to
 * [interaction]; [lifecycleObserver] is the screen's lifecycle observer of its list items.
 */
class TimerSnippetType2VR(
    private val interaction: TimerSnippetType2.Interaction?,
    val lifecycleObserver: LifecycleObserver?
) : UniversalViewRenderer<TimerSnippetDataType2>(TimerSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TimerSnippetType2(parent.context, interaction = interaction)
        // The item fills the list's width and is as tall as its content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Rebinding a recycled view cancels its old tick and clears its finish flag, so the countdown
     * follows the new item.
     */
    override fun bindView(item: TimerSnippetDataType2, holder: RecyclerView.ViewHolder) {
        (holder.itemView as TimerSnippetType2).setData(item)
    }
}
