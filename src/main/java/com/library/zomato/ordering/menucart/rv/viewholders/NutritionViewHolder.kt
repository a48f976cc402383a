package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An item's nutrition facts, expanded or collapsed by a tap; [listener] hears each change. */
class NutritionViewHolder(itemView: View, private val detailsView: View?, val listener: Listener?) :
    RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onExpandedChanged(position: Int?, expanded: Boolean)
    }

    /** The facts' data: its position among the snippets and whether it is expanded. */
    class NutritionData(val nutritionSnippetPosition: Int? = null, var currentlyExpanded: Boolean = false)

    var nutritionData: NutritionData? = null

    /** Shows the details when [expanded]; [animate] fades them in or out. */
    fun bindExpanded(expanded: Boolean, animate: Boolean) {
        val details = detailsView ?: return
        if (animate) {
            details.visibility = View.VISIBLE
            details.animate().alpha(if (expanded) 1f else 0f).withEndAction {
                details.visibility = if (expanded) View.VISIBLE else View.GONE
            }.start()
        } else {
            details.alpha = if (expanded) 1f else 0f
            details.visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }
}
