package com.zomato.android.zcommons.referralScratchCard.domain

import android.view.View

/** The retry of the scratch card page's bottom container: asks for the last reward again. */
class DetailedBottomContainerRetry(private val viewModel: DetailedScratchCardViewApi) : View.OnClickListener {
    override fun onClick(v: View?) = retryLastReward(viewModel)
}

/** The retry of the scratch card page's top container: asks for the last reward again. */
class DetailedTopContainerRetry(private val viewModel: DetailedScratchCardViewApi) : View.OnClickListener {
    override fun onClick(v: View?) = retryLastReward(viewModel)
}

private fun retryLastReward(viewModel: DetailedScratchCardViewApi) {
    ClickRouter.lastRequest?.let { (id, src) -> viewModel.fetchLoyaltyReward(id, src) }
}
