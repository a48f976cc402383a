package com.zomato.android.zcommons.dialogs

import androidx.fragment.app.DialogFragment

/** An alert whose buttons report to its view model's [ViewModel.callback]. */
class ZCustomAlertDialog : DialogFragment() {

    /** Told which action (null: the main one) the user took. */
    interface Callback {
        fun onAction(action: String?)
    }

    /** What the dialog reports to. */
    class ViewModel(val callback: Callback?)

    var viewModel: ViewModel? = null
}
