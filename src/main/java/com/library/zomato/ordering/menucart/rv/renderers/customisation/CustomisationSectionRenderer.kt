package com.library.zomato.ordering.menucart.rv.renderers.customisation

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/**
 * A section of the customisation sheet: its group's name and one box a choice, ticked when the
 * [repository] has it picked; a tap on a box goes to [onChoiceClicked] (group id, choice id).
 */
class CustomisationSectionRenderer(
    private val repository: MenuRepoImpl?,
    private val onChoiceClicked: (String, String) -> Unit
) : UniversalViewRenderer<MenuCustomisationSectionData>(MenuCustomisationSectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

    override fun bindView(item: MenuCustomisationSectionData, holder: RecyclerView.ViewHolder) {
        val root = holder.itemView as LinearLayout
        root.removeAllViews()
        root.addView(ZTextView(root.context).apply { text = item.title })
        val groupId = item.id ?: return
        val chosen = repository?.selectedChoices?.get(groupId).orEmpty()
        item.menuGroup?.items.orEmpty().forEach { choice ->
            val choiceId = choice.id ?: return@forEach
            root.addView(CheckBox(root.context).apply {
                text = choice.name
                isChecked = choiceId in chosen
                setOnClickListener { onChoiceClicked(groupId, choiceId) }
            })
        }
    }
}
