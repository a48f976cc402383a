package com.library.zomato.ordering.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date range page's state: the range picked, its [listenerReference] (held weakly) told of it
 * as text, and the range asked for [debounceDelay] ms after the last change ([rangeLiveData]).
 */
class DateRangePickerViewModel : ViewModel() {
    interface Listener {
        /** The range shows as [startDate] – [endDate] (code 0: both picked; 12: no end yet). */
        fun onDateRangeUpdated(code: Int, startDate: String, endDate: String)
    }

    var listenerReference: WeakReference<Listener> = WeakReference(null)
    var startDate: Date? = null
    var endDate: Date? = null
    val hasEndDateLiveData = MutableLiveData<Boolean>()
    val dateFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    val handler = Handler(Looper.getMainLooper())
    val debounceDelay = 500

    /** The range the page asks for, once the user has stopped changing it. */
    val rangeLiveData = MutableLiveData<Pair<Date?, Date?>>()
    val debounceNetworkCall = DebounceNetworkCall()

    inner class DebounceNetworkCall : Runnable {
        var startDate: Date? = null
        var endDate: Date? = null

        override fun run() {
            rangeLiveData.value = startDate to endDate
        }
    }
}
