/*
 * Draws one customisation section for each MenuCustomisationSectionData. Each bind clears the
 * holder's vertical LinearLayout and adds the section title as child 0. It then calls
 * CustomizationCheckboxViewHolder.bind to append one checkbox per choice of the group, keeping the
 * title. Boxes are ticked for the ids the repository stores under the section's id.
 */
package com.library.zomato.ordering.menucart.rv.renderers.customisation

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomizationCheckboxViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/**
 * A section of the customisation sheet: its group's name and one box a choice, ticked when the
 * [repository] has it picked; taps on the boxes go to [interaction].
 */
class CustomisationSectionRenderer(
    private val repository: MenuRepoImpl?,
    private val interaction: CustomizationCheckboxViewHolder.Interaction?
) : UniversalViewRenderer<MenuCustomisationSectionData>(MenuCustomisationSectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CustomizationCheckboxViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // Full width so the title and boxes span the list; the height wraps however many boxes
            // the group has.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }, interaction)

    override fun bindView(item: MenuCustomisationSectionData, holder: RecyclerView.ViewHolder) {
        val root = holder.itemView as LinearLayout
        // Without this clear, a recycled holder would keep the previous section's title and boxes.
        root.removeAllViews()
        root.addView(ZTextView(root.context).apply { text = item.title })
        val groupId = item.id ?: return
        // With no id or no group, the row shows only the title. keep = 1 stops bind from removing
        // the title. With no repository, or no entry for this id, the empty set leaves every box
        // unticked.
        val group = item.menuGroup ?: return
        (holder as CustomizationCheckboxViewHolder).bind(group, repository?.selectedChoices?.get(groupId).orEmpty(), 1)
    }
}
