package com.zomato.android.zcommons.dateRangePicker.views

import java.util.Date

/** The calendar where a range of dates is picked; its [DateRangeChangeListener] hears each new range. */
class DateRangePickerView {
    interface DateRangeChangeListener {
        /** The range now runs from [startDate] to [endDate] (null: no end picked yet). */
        fun updateDateRange(startDate: Date, endDate: Date?)
    }
}
