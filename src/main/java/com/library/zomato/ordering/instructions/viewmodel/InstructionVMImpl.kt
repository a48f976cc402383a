package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.DataWrapper

/** The view model of the order's instructions page. */
class InstructionVMImpl : ViewModel() {

    /** Fires (with true) each time a request of the page failed, so that the page shows its error. */
    val errorEvent = MutableLiveData<DataWrapper<Boolean>>()
}
