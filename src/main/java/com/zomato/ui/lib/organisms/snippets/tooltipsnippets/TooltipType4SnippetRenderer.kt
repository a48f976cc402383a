/*
 * Builds one TooltipType4Snippet per holder, gives it the renderer's interaction, and sizes it
 * full width by content height. The view is passed to SnippetViewHolder as both the item view and
 * its own data binder.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** Draws [TooltipDataType4] items as [TooltipType4Snippet]s that report picked actions to [interaction]. */
class TooltipType4SnippetRenderer(val interaction: TooltipInteraction?) :
    BaseSnippetViewRenderer(TooltipDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TooltipType4Snippet(parent.context)
        view.setInteraction(interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Because the view is its own binder, each bind reaches the view's setData directly.
        return SnippetViewHolder(view, view)
    }
}
