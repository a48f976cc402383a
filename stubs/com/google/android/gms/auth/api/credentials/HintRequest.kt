// Stands for Google Play services' hint request (play-services-auth), under the shortened builder
// field names the app uses: a asks for e-mail addresses, c the account types, d the picker config.
package com.google.android.gms.auth.api.credentials

class HintRequest(
    val isEmailAddressIdentifierSupported: Boolean,
    val accountTypes: Array<String>,
    val hintPickerConfig: CredentialPickerConfig?,
) {
    class Builder {
        @JvmField
        var a: Boolean = false

        @JvmField
        var c: Array<String> = emptyArray()

        @JvmField
        var d: CredentialPickerConfig? = null

        fun build(): HintRequest = HintRequest(a, c, d)
    }
}
