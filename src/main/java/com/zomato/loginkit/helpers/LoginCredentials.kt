package com.zomato.loginkit.helpers

/** What the user signs in with: a phone number and its country code. */
class LoginCredentials(
    @JvmField var countryCode: String? = null,
    @JvmField var phoneNumber: String? = null
)
