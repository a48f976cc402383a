package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/**
 * Shows the feed's FAQ cards (snippet type "qd_faq_card", its layout's name) as [FaqCardView]s;
 * the card handles its own taps (a question row expands its answer), so it takes no interaction.
 */
class FaqCardRenderer : BaseSnippetViewRenderer(FaqCardData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = FaqCardView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
