/*
 * Builds the list view holder for V3ImageTextSnippetType34Data rows, wrapping a new
 * ZV3ImageTextSnippetType34 in a SnippetViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** Draws [V3ImageTextSnippetType34Data] items as [ZV3ImageTextSnippetType34]s that report taps to [interaction]. */
class ZV3ImageTextSnippetType34Renderer(val interaction: V3ImageTextSnippetType34Interaction?) :
    BaseSnippetViewRenderer(V3ImageTextSnippetType34Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every view this renderer creates gets the same interaction, which may be null.
        val view = ZV3ImageTextSnippetType34(parent.context, interaction = interaction)
        return SnippetViewHolder(view, view)
    }
}
