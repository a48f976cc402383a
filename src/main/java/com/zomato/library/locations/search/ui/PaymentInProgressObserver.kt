package com.zomato.library.locations.search.ui

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Shows a payment in progress; [type] picks the page ([target]): 3 the wallet cart, whose processing text shows the data (none hides it). */
class PaymentInProgressObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            3 -> {
                val fragment = target as ZWalletCartFragment
                val text = value as ZTextData?
                AtomicViewUtils.setTextData(fragment.processingPaymentText, text)
                fragment.processingPaymentText?.visibility = if (text != null) View.VISIBLE else View.GONE
            }
        }
    }
}
