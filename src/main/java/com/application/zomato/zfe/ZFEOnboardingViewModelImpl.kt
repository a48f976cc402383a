package com.application.zomato.zfe

import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent

/** The onboarding page's logic: a tap on its decision button ([decisionButtonClickedEvent]) lets the page go on. */
class ZFEOnboardingViewModelImpl : ViewModel() {
    val decisionButtonClickedEvent = SingleLiveEvent<Unit>()

    fun onDecisionButtonClicked() {
        decisionButtonClickedEvent.value = Unit
    }
}
