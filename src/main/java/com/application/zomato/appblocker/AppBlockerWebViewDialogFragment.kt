package com.application.zomato.appblocker

import androidx.fragment.app.DialogFragment

/** The app blocker's page, shown over the app as a dialog; the user closes it. */
class AppBlockerWebViewDialogFragment : DialogFragment() {
    fun closeDialog() = dismissAllowingStateLoss()

    companion object
}
