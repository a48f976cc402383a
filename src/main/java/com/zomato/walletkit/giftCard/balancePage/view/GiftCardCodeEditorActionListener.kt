/*
 * Handles keyboard actions across a row of code input fields. Next moves focus one field forward,
 * and Done presses the fragment's submit button.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ListUtils

class GiftCardCodeEditorActionListener(private val fragment: GiftCardClaimFragment,
                                       private val fields: ArrayList<ZTextInputField>) : TextView.OnEditorActionListener {

    /**
     * Index of this listener's own field within fields. Next targets the field at focusIndex + 1.
     */
    var focusIndex = 0

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                val nextField = ListUtils.getOrNull(focusIndex + 1, fields)
                // When no field comes back for that index, focus does not move.
                nextField?.apply {
                    requestFocus()
                    // The cursor lands after any text already in the next field.
                    editText.setSelection(inputText.length)
                }
            }
            EditorInfo.IME_ACTION_DONE -> {
                val submitButton = fragment.submitButton
                submitButton?.performClick()
            }
            else -> {
            }
        }
        // Every action is reported as handled, including those this listener ignores.
        return true
    }
}
