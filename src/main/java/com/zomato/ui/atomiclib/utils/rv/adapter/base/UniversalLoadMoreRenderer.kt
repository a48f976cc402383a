/*
 * Draws the load-more row that UniversalAdapter keeps at the end of a list. createViewHolder
 * builds a full-width frame holding a centred progress bar and a centred message text, and
 * bindView shows one of them or neither, by the row's state. STARTED shows only the bar, ERROR
 * only the message, and any other state leaves an empty row. A payload that implements
 * ProgressColorPayload tints the bar. Because holders are recycled, every bind sets both views'
 * visibility and the message text again.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Draws a list's load-more row: a progress bar while the next part loads ([UniversalAdapter.LoadMoreRequestState.STARTED]),
 * the failure's message when it failed, nothing once it finished.
 */
class UniversalLoadMoreRenderer : UniversalViewRenderer<UniversalLoadMoreRenderer.LoadMoreRendererData>(LoadMoreRendererData::class.java) {

    /** The row's [state], what its loading view shows ([payload]) and the failure's [message]. */
    class LoadMoreRendererData(
        var state: UniversalAdapter.LoadMoreRequestState,
        var payload: Any? = null,
        var message: String? = null,
    ) : UniversalRvData

    /** A loading payload that colours the row's progress bar. */
    interface ProgressColorPayload {
        /**
         * Taken as a colour int and applied to the bar through ColorStateList.valueOf as its
         * indeterminate tint.
         */
        val progressColor: Int
    }

    /**
     * Keeps direct references to both children so that binding needs no view lookup.
     */
    private class Holder(val root: FrameLayout, val progressBar: ProgressBar, val message: TextView) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val progressBar = ProgressBar(parent.context)
        val message = TextView(parent.context).apply { gravity = Gravity.CENTER }
        /**
         * Both children share the frame's centre; after any bind at most one of them is visible.
         */
        root.addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.addView(message, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return Holder(root, progressBar, message)
    }

    override fun bindView(item: LoadMoreRendererData, holder: RecyclerView.ViewHolder) {
        // This cast throws for a holder made elsewhere. UniversalAdapter pairs each holder with
        // the renderer at its view type, which keeps the cast valid.
        holder as Holder
        val loading = item.state == UniversalAdapter.LoadMoreRequestState.STARTED
        // GONE rather than INVISIBLE, so the bar takes no space when the row is not loading.
        holder.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        (item.payload as? ProgressColorPayload)?.let { holder.progressBar.indeterminateTintList = ColorStateList.valueOf(it.progressColor) }
        val failed = item.state == UniversalAdapter.LoadMoreRequestState.ERROR
        holder.message.visibility = if (failed) View.VISIBLE else View.GONE
        // Clearing the text when the state is not ERROR stops a recycled row from showing an old
        // failure message.
        holder.message.text = if (failed) item.message else null
    }
}
