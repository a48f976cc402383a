/*
 * Forwards focus changes from a form view to that view's listener, using the viewType given at
 * construction to choose how to cast the view.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippet

class FieldFocusListener(val item: ViewGroup, val viewType: Int): View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasfocus: Boolean) {

        // viewType 0 requires an AddressTagTextInput, and any other value requires a
        // TextFieldSnippet; a mismatch throws ClassCastException on the first focus change.
        when(viewType) {
            0 -> (item as AddressTagTextInput).run {
                if (hasfocus)
                    // Sends the field identifier with the current text; nothing is reported when
                    // tagData or addressField is null.
                    tagData?.addressField?.let { interactionListener?.onAddressFieldFocused(it.identifier, currentText) }
                else
                    tagData?.addressField?.let { interactionListener?.onAddressFieldUnfocused(it.identifier, currentText) }
            }

            else -> (item as TextFieldSnippet)?.run {
                formFieldInteraction?.onFocusChange(hasfocus)
            }
        }
    }
}
