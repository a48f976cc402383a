package com.application.zomato.brandreferral.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The brand referral page's view model: the actions the page is asked to run ([actionLD], with their request code). */
class BrandReferralViewModel : ViewModel() {
    val actionLD = MutableLiveData<Pair<Int, ActionItemData>>()

    /** Asks the page to run [action] (a null action asks nothing). */
    fun resolveAction(requestCode: Int, action: ActionItemData?) {
        action?.let { actionLD.value = requestCode to it }
    }
}
