package com.zomato.walletkit.wallet.cart

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.commons.events.Event
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * The wallet screens' observer, of their view models and of the event bus; [type] picks the screen
 * ([target]): 0 the cart, which shows a posted message as a toast; 1 the dashboard, which loads
 * again on its refresh event (the bus hands over the [Event]).
 */
class WalletCartEventListener(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val message = value as String? ?: return
                val context = (target as ZWalletCartFragment).context ?: return
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            1 -> (target as ZWalletDashboardFragment).viewModel?.onRefreshEvent((value as? Event<*>)?.content as? GenericRefreshData)
        }
    }
}
