package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment

/** One editor action listener for several code fields; type picks the case and the type target must be. */
class ActivationCodeEditorActionListener(val target: Any, val type: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            // A gift card code field: Done claims (the claim button's click); Next moves on as usual.
            1 -> if (actionId == EditorInfo.IME_ACTION_DONE) {
                (target as GiftCardClaimFragment).submitButton?.performClick()
                return true
            }
        }
        return false
    }
}
