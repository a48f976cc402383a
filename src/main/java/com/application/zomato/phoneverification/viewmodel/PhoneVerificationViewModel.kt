package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The phone verification page's state: the number being verified ([countryId], [phoneNumber]),
 * whether a request runs, the error to show, and the one-time password request's outcome
 * ([otpRequestSuccessEvent]: the number, the request's id and the success message).
 */
class PhoneVerificationViewModel : ViewModel() {
    var countryId: Int? = null
    var phoneNumber: String? = null
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /** The error the page shows under the number (null: none). */
    val errorState = MutableLiveData<String?>()
    val isOtpRequestSuccessful = MutableLiveData<Boolean>()
    val otpRequestSuccessEvent = MutableLiveData<Triple<String?, Int, String?>>()

    /** Each ask for a one-time password for [phoneNumber] (the page's observer sends it). */
    val requestOtpEvent = MutableLiveData<String?>()

    /** The page's button: clears the error and asks for a one-time password for the number. */
    fun onActionButtonClicked() {
        errorState.value = null
        isLoading.value = true
        requestOtpEvent.value = phoneNumber
    }
}
