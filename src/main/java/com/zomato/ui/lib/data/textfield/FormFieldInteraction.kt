package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears a form's fields: a field's value changed, its focus, a dropdown or field action tap, and whether its submit button may be on. */
interface FormFieldInteraction {
    /** [formField] now holds a new value. */
    fun handleFormField(formField: FormFieldData)

    fun onFocusChange(hasFocus: Boolean)

    /** The form's button is to be enabled ([enable]) or disabled. */
    fun updateButtonState(enable: Boolean)

    /** A dropdown field was tapped: its [actionItem] opens the choices. */
    fun handleDropdownClick(actionItem: ActionItemData?)

    /** A field's own [actionItem] (e.g. its info icon) was tapped. */
    fun handleClickAction(actionItem: ActionItemData)
}
