package com.zomato.android.zcommons.referralScratchCard.domain

import android.view.View

/** The retry of the scratch card page's bottom container: asks for its page's last reward again. */
class DetailedBottomContainerRetry(private val viewModel: DetailedScratchCardViewModelV2) : View.OnClickListener {
    override fun onClick(v: View?) = retryLastReward(viewModel)
}

/** The retry of the scratch card page's top container: asks for its page's last reward again. */
class DetailedTopContainerRetry(private val viewModel: DetailedScratchCardViewModelV2) : View.OnClickListener {
    override fun onClick(v: View?) = retryLastReward(viewModel)
}

private fun retryLastReward(viewModel: DetailedScratchCardViewModelV2) {
    viewModel.repo.lastRequest?.let { (id, src) -> viewModel.fetchLoyaltyReward(id, src) }
}
