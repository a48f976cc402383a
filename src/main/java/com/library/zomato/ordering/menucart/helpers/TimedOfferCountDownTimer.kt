package com.library.zomato.ordering.menucart.helpers

import android.os.CountDownTimer
import com.library.zomato.ordering.menucart.repo.CartRepoImpl

/**
 * Counts down the [remainingTime] (ms) of the timed offer [offerId], calling [onTick] each second;
 * once it runs out the offer leaves [helper] (its data, its end time and this timer) and [onTick]
 * runs a last time so the page drops the offer's timer.
 */
class TimedOfferCountDownTimer(
    remainingTime: Long,
    private val helper: CartRepoImpl.TimedOfferHelper,
    private val offerId: String,
    private val onTick: () -> Unit
) : CountDownTimer(remainingTime, 1000L) {

    override fun onTick(millisUntilFinished: Long) = onTick()

    override fun onFinish() {
        helper.timedOfferDataMap.remove(offerId)
        helper.offerEndTimeMap.remove(offerId)
        if (helper.countDownTimer === this) helper.countDownTimer = null
        onTick()
    }
}
