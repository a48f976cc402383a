package com.zomato.gamification.handcricket.teamselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The hand-cricket team selection page's view model: the error its page shows. */
class HCTeamSelectionViewmodel : ViewModel() {
    val errorLiveData = MutableLiveData<String>()

    /** Set to true when the user goes ahead with the chosen team. */
    val proceedLiveData = MutableLiveData<Boolean>()

    fun onProceedClicked() {
        proceedLiveData.value = true
    }
}
