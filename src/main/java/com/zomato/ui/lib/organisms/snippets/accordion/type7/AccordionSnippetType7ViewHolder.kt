package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Accordion 7: a header whose icon expands or collapses the body; the tap goes to [interaction],
 * the arrow turns with the state.
 */
class AccordionSnippetType7ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var snippetData: AccordionSnippetDataType7? = null
    var arrowIcon: ImageView? = null

    /** Set once the header was tapped. */
    var isExpanded: Boolean = false

    /** The body below the header, shown while expanded. */
    var bodyView: View? = null

    interface Interaction {
        fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)
    }

    fun setExpandedState(expanded: Boolean) {
        bodyView?.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /** Tells [list]'s adapter that this row changed (its height may have: [expandedChanged]). */
    fun notifyChanged(expandedChanged: Boolean) {
        val position = adapterPosition
        if (position != RecyclerView.NO_POSITION) list?.adapter?.notifyItemChanged(position, expandedChanged)
    }

    /** The list that shows this row. */
    var list: RecyclerView? = null

    companion object
}

/** Accordion 7's data (from the server): its title, toggle icon and whether it is open. */
class AccordionSnippetDataType7(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("icon") val icon: IconData? = null,
    @SerializedName("expanded") private var expanded: Boolean? = null
) : Serializable {
    fun getExpanded(): Boolean = expanded == true

    fun setExpanded(value: Boolean) {
        expanded = value
    }
}
