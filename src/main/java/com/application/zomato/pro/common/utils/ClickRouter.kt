package com.application.zomato.pro.common.utils

import android.view.View
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment

/** A click listener shared by screens; [type] picks the screen ([target]): 3 the wallet dashboard's retry, which loads the page again. */
class ClickRouter(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            3 -> (target as ZWalletDashboardFragment).viewModel?.loadData(RequestType.NORMAL, null)
        }
    }
}
