package com.zomato.ui.lib.data.dates

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A row of date buttons ([mDatePickerData]); a tap on it tracks its second date's button. */
class DatePickerType1Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /** A date of the row and its button. */
    class DateInfo(val dateButton: ButtonData? = null)

    class DatePickerData(val dateInfoData: List<DateInfo>? = null)

    var mDatePickerData: DatePickerData? = null
}
