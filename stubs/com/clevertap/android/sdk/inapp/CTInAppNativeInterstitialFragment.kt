// Stands for CleverTap SDK's native interstitial in-app message fragment, with the shortened names its close path uses: cj(extras) tells the in-app's dismiss listener, m is the host's close listener (its a() runs on close).
package com.clevertap.android.sdk.inapp

import android.os.Bundle
import androidx.fragment.app.Fragment

open class CTInAppNativeInterstitialFragment : Fragment() {

    fun interface CloseListener {
        fun a()
    }

    var m: CloseListener? = null

    /** Hears that the message was dismissed, with its extras. */
    var dismissListener: ((Bundle?) -> Unit)? = null

    fun cj(extras: Bundle?) {
        dismissListener?.invoke(extras)
    }
}
