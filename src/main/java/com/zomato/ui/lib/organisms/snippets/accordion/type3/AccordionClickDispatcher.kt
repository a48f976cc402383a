package com.zomato.ui.lib.organisms.snippets.accordion.type3

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment

/** One click listener for several views; clickType picks the case and the type target must be. */
class AccordionClickDispatcher(val target: Any, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            // The gift card pin's eye icon: shows the typed pin, or hides it again.
            22 -> (target as GiftCardClaimFragment).pinFields.forEach {
                it.editText.transformationMethod =
                    if (it.editText.transformationMethod == null) PasswordTransformationMethod.getInstance() else null
            }
        }
    }
}
