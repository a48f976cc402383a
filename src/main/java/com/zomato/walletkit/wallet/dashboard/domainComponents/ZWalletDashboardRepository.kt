package com.zomato.walletkit.wallet.dashboard.domainComponents

import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.dashboard.data.ZWalletDashboardResponse

/** Loads the wallet dashboard through [api], reading its snippets with the wallet's snippet types. */
class ZWalletDashboardRepository(private val api: ZWalletApi) {
    suspend fun fetchDashboard(params: Map<String, String>): ZWalletDashboardResponse =
        ZWalletUtil.gson.fromJson(api.fetchDashboard(params), ZWalletDashboardResponse::class.java)
}
