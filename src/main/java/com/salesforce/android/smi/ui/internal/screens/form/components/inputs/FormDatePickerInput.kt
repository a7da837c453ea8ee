package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.common.domain.LocaleUtil
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.branding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * A stored value that is missing or fails to parse falls back to `startDate`; if both fail, the
 * picker opens with nothing selected.
 */
@Composable
fun FormDatePickerInput(
    dateInput: Input.DatePickerInput,
    validationError: Input.ValidationError?,
) {
    // Input value should contain currently selected date
    // Depending on input type it can be just date or date and time
    var value = dateInput.value

    // `dateOrTimeFormat` contains the date format used to parse and format the input's dates
    val dateFormat = dateInput.dateOrTimeFormat

    // In case we already have selected date we should show this value in the date picker
    // otherwise show `startDate`
    val selectedDate: Date? = value?.toDate(dateFormat)
        ?: dateInput.startDate.toDate(dateFormat)

    // For the restricted date fields we have `minimumDate` and `maximumDate` properties.
    // Parse those strings to date
    val minDate = dateInput.minimumDate.toDate(dateFormat)
    // A missing or unparseable bound becomes null, which leaves that side of the range open.
    val maxDate = dateInput.maximumDate.toDate(dateFormat)

    FormDatePicker(
        dateInput,
        selectedDate?.time, // time in milliseconds, null if no date selected
        minDate?.time,
        maxDate?.time,
        validationError
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FormDatePicker(
    input: Input.DatePickerInput,
    selectedDate: Long?,
    minDate: Long?,
    maxDate: Long?,
    validationError: Input.ValidationError?,
) {
    // Creating date picker state
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Both bounds are inclusive. Bounds are parsed in UTC, so a date-only maximum is
                // that day's 00:00 UTC and the day itself stays selectable.
                return (minDate == null || utcTimeMillis >= minDate) &&
                        (maxDate == null || utcTimeMillis <= maxDate)
            }
        },
        initialDisplayMode = DisplayMode.Picker
    )

    // If input type supports time - also shows time picker
    val timePickerState = rememberTimePickerState()

    // Update the input with the selected date every time when the date was changed by user
    val selectedDateFormatted = datePickerState.selectedDateMillis?.let {
        val calendar = Calendar.getInstance()
        // UTC matches how the bounds and stored value are parsed, so the selected day is not
        // shifted by the device offset before hour and minute are overwritten.
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.timeInMillis = it
        // For date-only inputs the time picker is never shown, so these keep the state's initial
        // values; a format without time fields drops them.
        calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
        calendar.set(Calendar.MINUTE, timePickerState.minute)
        calendar.time.toFormattedString(input.dateOrTimeFormat)
    }
    // Assigned on every composition; with no date selected this writes null, clearing any earlier
    // value.
    input.value = selectedDateFormatted

    // Showing the date picker without title, headline and mode toggle
    // The title color comes from the branding's date picker icon color
    DatePicker(
        state = datePickerState,
        title = null,
        headline = null,
        showModeToggle = false,
        colors = DatePickerDefaults.colors(
            titleContentColor = MaterialTheme.branding.form.formDatePickerIcon
        )
    )

    // "Date time" inputs also show the time picker
    if (input.isDateTimeValue()) {
        TimePicker(
            state = timePickerState
        )
    }

    // Showing validation error if it is present
    val validationErrorText = validationError?.let { it.mapToString(LocalContext.current) }
    validationErrorText?.let {
        Text(
            text = validationErrorText,
            color = MaterialTheme.colorScheme.error
        )
    }
}

/**
 * Parses the string with the given format into a `Date` object
 */
private fun String?.toDate(format: String): Date? {
    if (this == null) return null
    return dateFormatter(format) {
        it.parse(this)
    }
}

/**
 * Converts `Date` to formatted string
 */
private fun Date?.toFormattedString(format: String): String? {
    if (this == null) return null
    return dateFormatter(format) {
        it.format(this)
    }
}

/**
 * Shared logic for Date formatter
 *
 * @param format - string that defines the format of the parsed date (`yyyy-MM-dd` etc)
 * @param block - block that contains the logic (parsing into Date, or Date into string)
 */
private fun <T> dateFormatter(format: String, block: (SimpleDateFormat) -> T?): T? {
    // Any exception, such as an invalid pattern or unparseable text, becomes null instead of
    // propagating.
    return try {
        val locale = LocaleUtil.getCurrentLocale()
        val simpleDateFormat = SimpleDateFormat(format, locale)
        // Parsing and formatting both use UTC, so a string and its millis round-trip with no
        // device offset.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        block(simpleDateFormat)
    } catch (e: Exception) {
        null
    }
}
