package com.zomato.android.zcommons.dateRangePicker

import androidx.fragment.app.DialogFragment

/** The page where the user picks a range of dates. */
class DateRangePickerFragment : DialogFragment() {

    /** Told when the page's close button is tapped. */
    interface Listener {
        fun onCloseClicked()
    }

    /** The page's state: who hears of it, held weakly. */
    class ViewModel {
        var listenerRef: java.lang.ref.WeakReference<Listener> = java.lang.ref.WeakReference(null)
    }

    val viewModel = ViewModel()

    companion object
}
