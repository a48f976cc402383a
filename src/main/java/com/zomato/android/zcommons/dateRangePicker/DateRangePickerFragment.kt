package com.zomato.android.zcommons.dateRangePicker

import androidx.fragment.app.DialogFragment

/** The page where the user picks a range of dates. */
class DateRangePickerFragment : DialogFragment() {
    companion object
}
