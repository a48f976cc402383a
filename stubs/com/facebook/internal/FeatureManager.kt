// Stands for the Facebook SDK's feature manager (com.facebook.internal.FeatureManager): a_2 is its
// callback (shortened name), told by j whether the feature it asked about is enabled; Callback is its unshortened form.
package com.facebook.internal

object FeatureManager {
    fun interface a_2 {
        fun j(enabled: Boolean)
    }

    /** Told once whether the feature it asked about is enabled. */
    fun interface Callback {
        fun onCompleted(enabled: Boolean)
    }
}
