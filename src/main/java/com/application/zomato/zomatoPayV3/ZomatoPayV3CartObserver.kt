package com.application.zomato.zomatoPayV3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.w

class ZomatoPayV3CartObserver(
    val viewModel: ZomatoPayV3CartViewModelImpl,
    val resultLiveData: MediatorLiveData<Any?>
) : w<Any?> {
    /**
     * The payload is cast to String?, so any other non-null type throws here. The refresh is
     * posted first, a toast follows only for a non-empty message, and the result is then reset to
     * null.
     */
    override fun Me(t: Any?) {
        viewModel.refreshTrigger.postValue(1)
        (t as String?)?.takeIf { it.isNotEmpty() }?.let {
            viewModel.toastMessage.postValue(it)
        }
        // postValue applies asynchronously, so observers may still see the earlier value before
        // this null lands.
        resultLiveData.postValue(null)
    }
}
