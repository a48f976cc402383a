package com.facebook.login

import androidx.fragment.app.DialogFragment

/**
 * Stand-in for the Facebook SDK's device sign-in dialog (not served): the dialog that shows a code
 * to enter on another device. fj() is its cancel (the SDK's shortened name): the dialog closes.
 */
open class DeviceAuthDialog : DialogFragment() {
    fun fj() = dismiss()
}
