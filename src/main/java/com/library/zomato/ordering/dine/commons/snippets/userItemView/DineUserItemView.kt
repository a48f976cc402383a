package com.library.zomato.ordering.dine.commons.snippets.userItemView

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A diner of a shared table ([data]); a tap selects it ([selectedView] shows the check) and goes to [interaction]. */
class DineUserItemView(context: Context) : FrameLayout(context) {
    var interaction: Interaction? = null
    var data: DineUserItemData? = null
    val selectedView: View = View(context).also { addView(it) }

    interface Interaction {
        fun onUserItemClicked(clickAction: ActionItemData?, data: DineUserItemData?)
    }
}

/** A diner row's state: whether it can be picked, its tap's action and whether it is picked. */
class DineUserItemData(
    val isEnabled: Boolean? = null,
    val disableClick: Boolean? = null,
    val clickAction: ActionItemData? = null,
    var isSelected: Boolean = false
)
