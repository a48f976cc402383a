/*
 * Handles backspace in a row of code fields. Pressing it clears the current field if it holds
 * non-blank text, then moves focus to the previous field. Other keys are left unconsumed.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.KeyEvent
import android.view.View
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ListUtils

class GiftCardCodeKeyListener(private val fragment: GiftCardClaimFragment, private val fields: ArrayList<ZTextInputField>) : View.OnKeyListener {

    /**
     * Position of the field this listener serves. At 0, backspace can clear the field but never
     * moves focus.
     */
    var focusIndex = 0

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        // Handle backspace key presses
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {

            val editField = ListUtils.getOrNull(focusIndex, fields)
            val text = editField?.inputText

            // Whitespace-only text is left in place, and focus still moves back.
            if (editField != null && text != null && !text.isBlank()) {
                // Clear the text while the flag keeps the TextWatcher from reacting to it
                fragment.isSettingText = true
                editField.editText.setText("")
                // The flag is reset right after clearing, so the user's later typing is observed
                // again.
                fragment.isSettingText = false
            }

            if (focusIndex != 0) {
                // Get field to focus
                val editTextToFocus = ListUtils.getOrNull(focusIndex - 1, fields)
                editTextToFocus?.apply {
                    requestFocus()
                    // The cursor is placed after any text in the previous field.
                    editText.setSelection(inputText.length)
                }
            }

            // Consuming the key-down event keeps the default delete from also acting on the field.
            return true
        }

        return false
    }
}
