/*
 * Performs one poll, but only when online and refresh is not blocked: it logs the current and
 * previous poll times, then calls refreshData(false, null). Otherwise it does nothing, and it
 * never reschedules itself.
 */
package com.zomato.crystal.viewmodel

import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.PollDataTrackingDTO

class PollingRunnable(val viewModel : CrystalFragmentV2VMImpl, val lastPollTime : Long) : Runnable {
    override fun run() {
        // Poll only when online and refresh is not blocked
        if(NetworkUtils.isNetworkAvailable() && !viewModel.isRefreshBlocked) {
            viewModel.pollDataTracking.add(PollDataTrackingDTO(System.currentTimeMillis(), lastPollTime))
            viewModel.refreshData(false, null)
        }
    }
}
