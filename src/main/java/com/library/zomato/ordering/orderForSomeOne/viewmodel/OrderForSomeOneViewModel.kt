package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** State of the order-for-someone page: [apiCall] holds the server call its page makes next. */
class OrderForSomeOneViewModel : ViewModel() {
    val apiCall = MutableLiveData<ApiCallActionData>()

    /** A button's api-call action; null (a button without one) does nothing. */
    fun onOrderForSomeOneAction(data: ApiCallActionData?) {
        data?.let { apiCall.value = it }
    }
}
