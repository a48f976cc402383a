// Stands for a shortened click listener of the shipped app (…snippets.imagetext.interactiveType1.g_2):
// case 19, a tap on the payment options' sticky header, toggles its checkbox.
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.view.View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

class g_2(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            19 -> (target as PaymentOptionsFragment).stickyHeaderCheckBox?.toggle()
        }
    }
}
