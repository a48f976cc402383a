/*
 * Checkbox change listener shared by two kinds of rows, chosen by eventType: 0 marks a bookmark
 * collection selection and reports it to the row's holder, and any other value updates a form
 * CheckBoxModel and routes its click action, tracking and form-field update through the
 * CheckBoxType1ViewHolder's interaction. The two Any-typed fields must match the chosen branch,
 * since each branch force-casts them.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.widget.CompoundButton
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxType1ViewHolder

class CompoundCheckedChangeListener(
    val trackingData: BaseTrackingData?,
    val listenerValue: Any?,
    val eventType : Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
        val trackingDataCasted = trackingData
        val listenerValueCasted = listenerValue
        when (eventType) {
            0 -> {
                // Throws ClassCastException if trackingData and listenerValue do not hold these
                // types for event 0.
                val selectionData = trackingDataCasted as BookmarkCollectionSelectionSnippetData
                val viewHolder = listenerValueCasted as BookmarkCollectionSelectionViewHolder
                selectionData.selected = isChecked
                viewHolder.listener?.onCollectionSelectionChanged(selectionData)
            }
            else -> {
                val model = trackingDataCasted as CheckBoxModel
                val viewHolder = listenerValueCasted as CheckBoxType1ViewHolder
                model.checked = isChecked
                // Marks the model as touched by the user before the form handler sees it.
                model.userInteracted = true
                val clickAction = if (isChecked) model.checkedClickAction else model.uncheckedClickAction
                // The checked or unchecked action is chosen from the new state; the form field
                // is updated either way.
                if (clickAction != null) {
                    // The chosen action runs before the click is tracked and before the form field
                    // is updated.
                    viewHolder.formFieldInteraction?.handleClickAction(clickAction)
                    AtomicInit.atomicUiProvider?.getTrackingProvider()?.trackClick(model)
                    viewHolder.formFieldInteraction?.handleFormField(model)
                } else {
                    viewHolder.formFieldInteraction?.handleFormField(model)
                }
            }
        }
    }
}
