package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import java.util.HashMap

/**
 * The choices of a customisation group, one box a choice, ticked when picked; a tap goes to
 * [interaction], which refuses a new pick once a group of several picks holds its most.
 */
class CustomizationCheckboxViewHolder(
    private val container: LinearLayout,
    private val interaction: Interaction?
) : RecyclerView.ViewHolder(container) {

    interface Interaction {
        /** A box could not be ticked: its group already holds its most picks. */
        fun onInvalidSelection()

        /** The box at [position] of [zMenuGroup]'s choices was tapped ([modifiersMap]: the choices' settings by id). */
        fun onSelectionChanged(zMenuGroup: ZMenuGroup, position: Int, modifiersMap: HashMap<String, ModifierItemConfigData>?)
    }

    /** Shows [group]'s choices after the row's first [keep] views, those in [chosen] ticked. */
    fun bind(group: ZMenuGroup, chosen: Set<String>, keep: Int) {
        container.removeViews(keep, container.childCount - keep)
        group.items.orEmpty().forEachIndexed { position, choice ->
            val choiceId = choice.id ?: return@forEachIndexed
            val picked = choiceId in chosen
            container.addView(CheckBox(container.context).apply {
                text = choice.name
                isChecked = picked
                setOnClickListener {
                    if (!picked && group.max > 1 && chosen.size >= group.max) {
                        isChecked = false
                        interaction?.onInvalidSelection()
                    } else {
                        interaction?.onSelectionChanged(group, position, null)
                    }
                }
            })
        }
    }
}
