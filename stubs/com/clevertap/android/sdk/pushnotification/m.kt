// Stands for CleverTap's push providers (com.clevertap.android.sdk.pushnotification.PushProviders) under its
// shortened name m: a_5 the push types the app enables, c the providers that are available, d the push
// types that still need a provider.
package com.clevertap.android.sdk.pushnotification

class m(@JvmField val a_5: List<String>, @JvmField val c: List<Provider>) {
    @JvmField val d: MutableList<String> = mutableListOf()

    /** A push provider (CTPushProvider) and the push type it serves. */
    class Provider(val pushType: String)
}
