/*
 * Draws a story rail as a horizontal list nested inside one row of the outer list. The outer
 * renderer builds one inner RecyclerView per holder, with its own UniversalAdapter whose only
 * renderer is StoryVR, and each bind swaps in the rail's items. Each story is a fixed-size grey
 * circle whose tap hands the story's id, action type and open-story data to the shared
 * interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** Renders a story line: a rail ([HorizontalRvData]) of stories, each opened on a tap through [interaction]'s openStory. */
class StoryLineVR(private val interaction: SnippetInteractionListener?) :
    UniversalViewRenderer<HorizontalRvData>(HorizontalRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rail = RecyclerView(parent.context).apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each holder gets its own adapter, so recycled rails never share data; bindView
            // depends on this adapter being a UniversalAdapter when it casts.
            adapter = UniversalAdapter(listOf(StoryVR(interaction)))
        }
        return object : RecyclerView.ViewHolder(rail) {}
    }

    /**
     * A null item list becomes an empty one, which clears the rail instead of keeping old stories.
     */
    override fun bindView(item: HorizontalRvData, holder: RecyclerView.ViewHolder) {
        ((holder.itemView as RecyclerView).adapter as UniversalAdapter).setData(item.horizontalListItems.orEmpty())
    }

    /** One story: its image (a plain circle), which opens it. */
    private class StoryVR(private val interaction: SnippetInteractionListener?) :
        UniversalViewRenderer<V2ImageTextSnippetDataType17>(V2ImageTextSnippetDataType17::class.java) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // Converts 64 dp to pixels, e.g. a density of 2.0 gives 128 px.
            val size = (64 * parent.resources.displayMetrics.density).toInt()
            val image = ProgressiveImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                setImageDrawable(GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.LTGRAY) })
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun bindView(item: V2ImageTextSnippetDataType17, holder: RecyclerView.ViewHolder) {
            // The listener is set again on every bind, so a recycled view opens the story it now
            // shows rather than the one it showed before.
            holder.itemView.setOnClickListener {
                // If the click action's data is not OpenStoryClickActionData, null is passed as
                // the story data.
                interaction?.openStory(item.id, item.clickAction?.actionType, item.clickAction?.actionData as? OpenStoryClickActionData)
            }
        }
    }
}
