package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The order-for-someone page's view model over its page call, whose states feed a mediator. */
class OrderForSomeOneViewModelImpl : ViewModel() {

    companion object {
        /**
         * A new state of [viewModel]'s page call: once loaded, its data goes into [mediator]; a
         * failed call clears it; while loading (or with no state) the mediator keeps what it had.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun onSourceChanged(viewModel: OrderForSomeOneViewModelImpl, mediator: MediatorLiveData<*>, resource: Resource<*>?) {
            when (resource?.status) {
                Resource.Status.SUCCESS -> (mediator as MediatorLiveData<Any?>).value = resource.data
                Resource.Status.ERROR -> (mediator as MediatorLiveData<Any?>).value = null
                else -> Unit
            }
        }
    }
}
