package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The callbacks of the address form's tag inputs. */
interface TagInputCallbacks {
    /** Told what the user does with a tag's input (named by its field's identifier). */
    interface AddressFieldInteraction {
        fun onRightButtonClicked(actionData: ActionItemData?)
        fun onTagDisabledClicked(identifier: String)
        fun onAddingTagStarted(identifier: String, text: String)
        fun onAddingTagEnded(identifier: String, text: String)
        fun onDefaultTagTextChanged(identifier: String, text: String, oldText: String)
    }
}
