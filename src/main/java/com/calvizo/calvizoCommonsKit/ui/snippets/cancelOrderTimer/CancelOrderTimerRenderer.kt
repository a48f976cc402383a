/*
 * Builds the view holders for CancelOrderTimerData snippets. Each holder wraps a new
 * CancelOrderTimerView that gets this renderer's interaction, fills the parent's width and wraps
 * its content's height.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

class CancelOrderTimerRenderer(val interaction: CancelOrderTimerInteraction): BaseSnippetViewRenderer(
    CancelOrderTimerData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = CancelOrderTimerView(context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view is passed twice because CancelOrderTimerView is both the holder's item
        // view and the SnippetDataBinder that receives the data.
        return SnippetViewHolder(view, view)
    }
}
