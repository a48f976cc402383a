package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feedback checkbox row ([rootLayout]); its text sits in [container], which takes the row's left-over width. */
class FeedbackSnippetViewHolder(val rootLayout: LinearLayout) : RecyclerView.ViewHolder(rootLayout) {
    val container = LinearLayout(rootLayout.context).also { rootLayout.addView(it) }

    /** The row's data: the icon after its text (with its click action). */
    class FeedbackCheckboxSnippetData(val suffixIcon: IconData? = null)

    /** Told when the suffix icon ([view]) is tapped, with its action and icon. */
    interface Interaction {
        fun onSuffixIconClicked(view: View, clickAction: ActionItemData, iconData: IconData?)
    }

    var checkboxData: FeedbackCheckboxSnippetData? = null
    var interaction: Interaction? = null
    val suffixIconView = ZTextView(rootLayout.context).also { rootLayout.addView(it) }
}
