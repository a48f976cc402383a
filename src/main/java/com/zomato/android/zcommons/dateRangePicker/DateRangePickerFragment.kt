package com.zomato.android.zcommons.dateRangePicker

import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/** The page where the user picks a range of dates. */
class DateRangePickerFragment : DialogFragment() {

    /** Told when the page's close button is tapped. */
    interface Listener {
        fun onCloseClicked()

        /** The page's clear button was tapped: the picked dates are dropped. */
        fun onClearClicked()

        /** The range from [startDate] to [endDate] (epoch milliseconds) was picked. */
        fun onDateRangeSelected(startDate: Long?, endDate: Long?)
    }

    /** The page's state: who hears of it, held weakly, and the dates picked (epoch milliseconds). */
    class ViewModel {
        var listenerRef: WeakReference<Listener> = WeakReference(null)
        var startDate: Long? = null
        var endDate: Long? = null
    }

    val viewModel = ViewModel()

    companion object
}
