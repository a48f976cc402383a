// Stands for Google Play services' credential picker config (play-services-auth), under the
// shortened builder field names the app uses: a shows the add-account button.
package com.google.android.gms.auth.api.credentials

class CredentialPickerConfig(val showAddAccountButton: Boolean) {
    class Builder {
        @JvmField
        var a: Boolean = false

        fun build(): CredentialPickerConfig = CredentialPickerConfig(a)
    }
}
