package com.zomato.walletkit.wallet.cart

import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment

/** The wallet screens' EventBus listener; [type] picks the screen ([target]): 1 the dashboard, which loads again on its refresh event. */
class WalletCartEventListener(private val target: Any, private val type: Int) : EventListener {
    override fun onEventReceived(event: Event<*>) {
        when (type) {
            1 -> (target as ZWalletDashboardFragment).viewModel?.onRefreshEvent(event.content as? GenericRefreshData)
        }
    }
}
