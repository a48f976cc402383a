package com.application.zomato.loginConsent

import androidx.lifecycle.ViewModel

/** Holds the consent the screen asks for. */
class LoginConsentViewModel : ViewModel() {
    var currentData: LoginConsentData? = null
}
