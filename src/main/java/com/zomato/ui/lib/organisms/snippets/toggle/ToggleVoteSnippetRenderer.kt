/*
 * Builds one ToggleVoteSnippet per holder and sets the renderer's interaction on it once, at
 * creation. The SnippetViewHolder gets a binder that forwards each bound item to the view's
 * setData.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** Draws [ToggleVoteSnippetData] items as [ToggleVoteSnippet]s that report taps to [interaction]. */
class ToggleVoteSnippetRenderer(val interaction: ToggleVoteInteraction?) :
    BaseSnippetViewRenderer(ToggleVoteSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ToggleVoteSnippet(parent.context)
        view.setInteraction(interaction)
        // This adapter object is the holder's binder, and its only job is to pass the data on to
        // the view.
        return SnippetViewHolder(view, object : SnippetDataBinder<ToggleVoteSnippetData> {
            override fun setData(data: ToggleVoteSnippetData?) = view.setData(data)
        })
    }
}
