package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.widget.TimePicker
import org.joda.time.DateTime

/**
 * Time picker opened at the given time, in the device's 12/24-hour setting; the chosen hour and
 * minute come back through onTimeSet.
 */
class MSTimePickerDialog(
    context: Context,
    dateTime: DateTime,
    onTimeSet: (hour: Int, minute: Int, view: TimePicker) -> Unit
) : TimePickerDialog(
    context,
    { view, hour, minute -> onTimeSet(hour, minute, view) },
    dateTime.hourOfDay,
    dateTime.minuteOfHour,
    DateFormat.is24HourFormat(context)
)
