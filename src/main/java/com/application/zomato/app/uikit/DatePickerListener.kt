/*
 * Receives the date picked in a date dialog and writes it into the shared calendar. It then
 * reports the date, formatted, to the hosting activity together with the tag that identifies this
 * picker.
 */
package com.application.zomato.app.uikit

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker

import com.zomato.android.zcommons.dateRangePicker.interfaces.DatePickerNotifier
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(val calendar: Calendar?, val context: Context, val dateFormat: SimpleDateFormat, val tag: String) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // The calendar must be non-null. The dialog's month is zero-based like Calendar.MONTH, so
        // month 0 is stored as January without adjustment.
        calendar!!.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        // The activity resolved from the context must implement DatePickerNotifier, otherwise the
        // cast throws.
        val newActivity = AtomicViewUtils.getActivity(context)
        (newActivity as DatePickerNotifier).onDateSelected(dateFormat.format(calendar.time), tag)
    }
}
