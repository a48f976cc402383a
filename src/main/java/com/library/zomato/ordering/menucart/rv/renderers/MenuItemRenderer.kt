package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

/**
 * Renders a menu's dish rows ([MenuItemData]): the dish's name from [repository]'s menu, and Add
 * while the cart holds none of it, else the stepper with the count in the cart. The taps go to
 * [interaction]; a change sent with a payload draws the row again.
 */
class MenuItemRenderer(
    private val repository: MenuCartRepository,
    private val interaction: Interaction
) : TypedViewRenderer(MenuItemData::class.java) {

    /** Hears the taps on a dish row. */
    interface Interaction {
        /** Add, or the stepper's plus, of [item] (the row at [position]) was tapped. */
        fun onAddClicked(item: MenuItemData, position: Int)

        /** The stepper's minus of [item] was tapped. */
        fun onRemoveClicked(item: MenuItemData)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: ZTextView = itemView.requireViewById(R.id.menu_item_name)
        val add: ZButton = itemView.requireViewById(R.id.menu_item_add)
        val stepper: ZStepper = itemView.requireViewById<ZStepper>(R.id.menu_item_stepper).also { it.setTransitionEnabled(false) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false))

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val data = item as MenuItemData
        val row = holder as? ViewHolder ?: return
        val itemId = data.id
        row.name.text = itemId?.let { repository.getMenuItem(it) }?.name
        data.count = itemId?.let { repository.getItemQuantity(it) } ?: 0
        row.add.visibility = if (data.count == 0) View.VISIBLE else View.GONE
        row.stepper.visibility = if (data.count == 0) View.GONE else View.VISIBLE
        row.stepper.count = data.count
        row.add.setOnClickListener { interaction.onAddClicked(data, row.adapterPosition) }
        row.stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onIncrement() = interaction.onAddClicked(data, row.adapterPosition)

            override fun onDecrement() = interaction.onRemoveClicked(data)

            // The row sets no maximum, so the stepper never reports one.
            override fun onMaxLimitReached() = Unit
        })
    }

    override fun rebindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) =
        bindView(item, holder)
}
