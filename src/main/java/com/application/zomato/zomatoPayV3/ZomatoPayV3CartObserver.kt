/*
 * Observer that, on each change, triggers a view model refresh and forwards non-empty string
 * values as a toast. It then posts null to the result data.
 */
package com.application.zomato.zomatoPayV3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl

class ZomatoPayV3CartObserver(
    val viewModel: ZomatoPayV3CartViewModelImpl,
    val resultLiveData: MediatorLiveData<Any?>
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        viewModel.refreshTrigger.postValue(1)
        (t as String?)?.takeIf { it.isNotEmpty() }?.let {
            viewModel.toastMessage.postValue(it)
        }
        resultLiveData.postValue(null)
    }
}
