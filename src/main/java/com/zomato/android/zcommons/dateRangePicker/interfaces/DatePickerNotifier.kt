package com.zomato.android.zcommons.dateRangePicker.interfaces

/**
 * A screen that hears which date its date picker (named by [tag]) was set to, in the picker's
 * format.
 */
interface DatePickerNotifier {
    fun onDateSelected(date: String, tag: String)
}
