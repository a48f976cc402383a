/*
 * Makes the keyboard's Done action on the claim screen press the fragment's submit button.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class GiftCardClaimEditorActionListener(
    private val fragment: GiftCardClaimFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitButton?.performClick()
        }
        // Returns true for every action id, so all IME actions count as handled.
        return true
    }
}
