package com.zomato.library.locations.address.v2.rv

import com.application.zomato.R
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * Turns the "Save as" input of a default tag ([inputLayout]) on or off as the tags are enabled;
 * while off, the input's [AddressTagTextInput.disabledView] covers it.
 */
class TagDisableHandler(val inputLayout: AddressTagTextInput) {

    /** The input's field takes typing only while [enabled]. */
    fun updateEnabledState(enabled: Boolean) {
        inputLayout.requireViewById<ZTextInputField>(R.id.text_layout).setEditable(enabled)
    }
}
