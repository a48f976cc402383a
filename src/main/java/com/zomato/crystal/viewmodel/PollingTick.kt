/*
 * Runs on each poll tick: when online with tracking enabled, it reports the order id, status and
 * source to pollTracker, then asks schedulePoll for the next tick.
 */
package com.zomato.crystal.viewmodel

import com.zomato.commons.network.utils.NetworkUtils

class PollingTick(private val viewModel: CrystalFragmentV2VMImpl, private val source: String) : Function0<Unit> {
    override fun invoke() {
        if(NetworkUtils.isNetworkAvailable()) {
            if (viewModel.isTrackingEnabled) {
                val orderId = viewModel.crystalId
                val status = viewModel.crystalResponseLiveData.value?.orderDetails?.status?.name ?: ""
                viewModel.pollTracker.trackPoll(orderId, status, source)
            }
        }
        // Get MQTT config from the latest response
        val disconnectFrequencyInTimeDiff = viewModel.crystalResponseLiveData.value?.stateConfigData?.mqttConfig?.retryTimeDiff
        // The delay is retryTimeDiff seconds times 1000 times retryMultiplier, so 5 and 2 give
        // 10000 ms. This step runs even when offline, and a null retryTimeDiff ends the chain.
        disconnectFrequencyInTimeDiff?.let { viewModel.schedulePoll(it.toInt() * 1000 * viewModel.retryMultiplier,source) }
    }
}
