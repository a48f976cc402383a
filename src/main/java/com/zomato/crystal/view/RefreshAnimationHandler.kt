package com.zomato.crystal.view


/** Of the order-tracking screen V2: Spins the refresh button while a fetch is under way. */
class RefreshAnimationHandler(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        fragment.isRefreshInProgress = value == true
        if (value == true) {
            val hasAlerts = fragment.viewModel?.crystalResponseLiveData?.value?.headerData?.refreshButtonData != null
            fragment.startPulseAnimation(false, hasAlerts)
        }
    }
}
