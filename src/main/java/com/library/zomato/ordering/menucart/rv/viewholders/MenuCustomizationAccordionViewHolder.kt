package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A customisation group of a dish shown as an accordion: a tap on its header opens or closes it
 * ([AccordionData.currentlyExpanded]); the rows below the header show only while it is open.
 */
class MenuCustomizationAccordionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The accordion's state. */
    class AccordionData(var currentlyExpanded: Boolean = false)

    var snippet: AccordionData? = null

    /** Shows the accordion open ([expanded] true) or closed; [animate] fades the rows in. */
    fun updateExpandedState(expanded: Boolean?, animate: Boolean) {
        val group = itemView as? ViewGroup ?: return
        val visibility = if (expanded == true) View.VISIBLE else View.GONE
        for (i in 1 until group.childCount) {
            val child = group.getChildAt(i)
            child.visibility = visibility
            if (animate && expanded == true) {
                child.alpha = 0f
                child.animate().alpha(1f).start()
            }
        }
    }
}
