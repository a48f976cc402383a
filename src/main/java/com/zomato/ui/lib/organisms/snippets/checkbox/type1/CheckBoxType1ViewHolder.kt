package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A form's checkbox row; its changes go to the form through [formFieldInteraction]. */
class CheckBoxType1ViewHolder(itemView: View, val formFieldInteraction: FormFieldInteraction?) : RecyclerView.ViewHolder(itemView) {
    interface FormFieldInteraction {
        fun handleClickAction(clickAction: ActionItemData)
        fun handleFormField(model: CheckBoxModel)
    }
}
