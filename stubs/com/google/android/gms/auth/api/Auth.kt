// Stands for Google Play services' auth entry point (play-services-auth): CredentialsApi gives the
// pending intent of the hint picker, a screen of the device's accounts of the request's types.
package com.google.android.gms.auth.api

import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient

object Auth {
    const val ACTION_HINT_PICKER = "com.google.android.gms.auth.api.credentials.PICKER"

    @JvmField
    val CredentialsApi = CredentialsApiImpl()

    class CredentialsApiImpl {
        fun getHintPickerIntent(client: GoogleApiClient?, request: HintRequest): PendingIntent {
            val context = client?.context ?: throw IllegalStateException("no Google API client")
            val intent = Intent(ACTION_HINT_PICKER)
                .putExtra("account_types", request.accountTypes)
                .putExtra("email_supported", request.isEmailAddressIdentifierSupported)
                .putExtra("show_add_account", request.hintPickerConfig?.showAddAccountButton == true)
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
