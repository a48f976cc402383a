package com.application.zomato.phoneverification.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel

/** The phone number form; [selectedCountryId] is the country picked for the number's code. */
class PhoneVerificationFragment : Fragment() {
    val selectedCountryId: MutableLiveData<Int> = MutableLiveData()

    @get:JvmName("viewModelLazy") private val viewModel by lazy { ViewModelProvider(this)[PhoneVerificationViewModel::class.java] }

    fun getViewModel(): PhoneVerificationViewModel = viewModel

    companion object
}
