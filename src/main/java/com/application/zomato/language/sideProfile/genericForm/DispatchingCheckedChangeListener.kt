/*
 * Routes checkbox changes to one of two behaviours chosen by the integer type, with target and
 * extra cast to the classes that behaviour expects; a mismatched pair throws ClassCastException.
 * Type 0 writes the box state into the generic form's view model. Every other type updates the
 * cart header's checkbox data and view, then notifies the holder's interaction.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.widget.CompoundButton
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder

class DispatchingCheckedChangeListener(val type: Int, val target: Any, val extra: Any) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                val activity = target as GenericFormActivity
                val checkboxData = extra as CheckBoxModel
                // The state is stored as text, so the value is "true" or "false", keyed by the
                // checkbox model's id.
                activity.getViewModel().formValues.put(checkboxData.id, isChecked.toString())
            }
            else -> {
                val checkBoxData = target as CheckBoxData
                val holder = extra as CartHeaderViewHolder
                val clickActionData = checkBoxData.clickActionData
                // The safe cast yields null when there is no click action or its data is not a
                // toggle, which makes the next line fall back to the user's choice.
                val toggleData = clickActionData?.actionData as? OtofToggleData
                // A toggle action dictates the state; otherwise the user's choice is kept
                checkBoxData.setChecked(toggleData?.isSelected ?: isChecked)
                // The view is set from the data rather than from isChecked, so it shows the
                // toggle's state: an uncheck tap with a selected toggle leaves the box checked.
                holder.checkBox.isChecked = checkBoxData.isChecked!!
                // The interaction receives the click action even when it is null.
                holder.interaction?.onCheckboxStateChanged(clickActionData)
            }
        }
    }
}
