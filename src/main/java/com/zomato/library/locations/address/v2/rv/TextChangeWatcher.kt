/*
 * Copies an AddressTagTextInput's edited text, trimmed, into its currentText and reports each
 * change to the input's listener.
 */
package com.zomato.library.locations.address.v2.rv

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(val item: AddressTagTextInput): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Null text becomes an empty string, and trimming turns "  abc " into "abc".
        item.currentText = s?.toString()?.trim() ?: ""
        // Sends the identifier, the new text and the field's own stored text.
        item.tagData?.addressField?.let { item.interactionListener?.onAddressFieldTextChanged(it.identifier, item.currentText, it.text) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
