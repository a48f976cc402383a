package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.commons.helpers.BasePreferencesManager

/** The pill opened: its checksum is stored, so the same pill opens at once next time. */
class AssistedBuyingExpandAnimatorListener(private val helper: AssistedBuyingPillHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        BasePreferencesManager.putString("zpro_assisted_buying_checksum", helper.data?.checksum ?: "")
    }
}
