// Stands for Sceneform's AndroidPreconditions (not served): a() checks that the caller runs on
// the UI thread and throws otherwise.
package com.google.ar.sceneform.utilities

import android.os.Looper

object AndroidPreconditions {
    @JvmStatic
    fun a() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called from the UI thread." }
    }
}
