/*
 * Runnable for one polling tick. When the network is available and polling is not paused, it
 * records the current time with the request time and refetches crystal data.
 */
package com.zomato.crystal.v3.viewmodel

import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.PollDataTrackingDTO

class PollTrackingTask(
    private val viewModel: CrystalFragmentV3VMImpl,
    private val requestTime: Long
) : Runnable {
    override fun run() {
        if (!NetworkUtils.isNetworkAvailable() || viewModel.isPollingPaused()) return
        viewModel.pollTrackingData.add(PollDataTrackingDTO(System.currentTimeMillis(), requestTime))
        viewModel.fetchCrystalData(false, null)
    }
}
