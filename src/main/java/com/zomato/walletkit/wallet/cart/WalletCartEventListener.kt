package com.zomato.walletkit.wallet.cart

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * The wallet screens' listener, on the event bus and on their view models; [type] picks the screen
 * ([target]): 0 the cart, which shows a posted message as a toast; 1 the dashboard, which loads
 * again on its refresh event.
 */
class WalletCartEventListener(private val target: Any, private val type: Int) : EventListener, Observer<Any?> {
    override fun onEventReceived(event: Event<*>) {
        when (type) {
            1 -> (target as ZWalletDashboardFragment).viewModel?.onRefreshEvent(event.content as? GenericRefreshData)
        }
    }

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val message = value as String? ?: return
                val context = (target as ZWalletCartFragment).context ?: return
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
