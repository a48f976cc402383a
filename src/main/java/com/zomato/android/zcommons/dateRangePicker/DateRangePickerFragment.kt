package com.zomato.android.zcommons.dateRangePicker

import androidx.fragment.app.Fragment

/** The page where the user picks a range of dates. */
class DateRangePickerFragment : Fragment() {
    companion object
}
