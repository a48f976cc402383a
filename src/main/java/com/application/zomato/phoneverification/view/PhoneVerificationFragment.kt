package com.application.zomato.phoneverification.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** The phone number form; [selectedCountryId] is the country picked for the number's code. */
class PhoneVerificationFragment : Fragment() {
    val selectedCountryId: MutableLiveData<Int> = MutableLiveData()

    @get:JvmName("viewModelLazy") private val viewModel by lazy { androidx.lifecycle.ViewModelProvider(this)[com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel::class.java] }

    fun getViewModel(): com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel = viewModel

    companion object
}
