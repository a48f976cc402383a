package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** A feedback checkbox row ([rootLayout]); its text sits in [container], which takes the row's left-over width. */
class FeedbackSnippetViewHolder(val rootLayout: LinearLayout) : RecyclerView.ViewHolder(rootLayout) {
    val container = LinearLayout(rootLayout.context).also { rootLayout.addView(it) }

    /** The row's data: the icon after its text (with its click action). */
    class FeedbackCheckboxSnippetData(val suffixIcon: com.zomato.ui.atomiclib.data.IconData? = null)

    /** Told when the suffix icon ([view]) is tapped, with its action and icon. */
    interface Interaction {
        fun onSuffixIconClicked(view: android.view.View, clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData, iconData: com.zomato.ui.atomiclib.data.IconData?)
    }

    var checkboxData: FeedbackCheckboxSnippetData? = null
    var interaction: Interaction? = null
    val suffixIconView = com.zomato.ui.atomiclib.atom.ZTextView(rootLayout.context).also { rootLayout.addView(it) }
}
