/*
 * Holds a form response value as one of six typed cases, each exposing its ValueType through a
 * getter. stringValueToResponseValue turns text plus a type tag back into the matching case.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

/**
 * A typed value of a form response; in JSON its kind is the "valueType" key.
 */
sealed class Value {
    abstract val valueType: ValueType

    data class TextValue(val textValue: String) : Value() {
        override val valueType: ValueType
            get() = ValueType.TextValue
    }

    data class IntegerValue(val integerValue: Int) : Value() {
        override val valueType: ValueType
            get() = ValueType.IntegerValue
    }

    data class DoubleValue(val doubleValue: Double) : Value() {
        override val valueType: ValueType
            get() = ValueType.DoubleValue
    }

    data class DateValue(val dateValue: String) : Value() {
        override val valueType: ValueType
            get() = ValueType.DateValue
    }

    data class DateTimeValue(val dateTimeValue: String) : Value() {
        override val valueType: ValueType
            get() = ValueType.DateTimeValue
    }

    data class UrlValue(val urlValue: String) : Value() {
        override val valueType: ValueType
            get() = ValueType.UrlValue
    }

    enum class ValueType {
        TextValue,
        IntegerValue,
        DoubleValue,
        DateValue,
        DateTimeValue,
        UrlValue
    }

    companion object {
        /**
         * The value of type [valueType] written as [value]; null when either is missing or the
         * text is no number of that type.
         */
        fun stringValueToResponseValue(value: String?, valueType: ValueType?): Value? {
            // A missing value yields null before the type is looked at.
            if (value == null) return null
            return when (valueType) {
                ValueType.TextValue -> TextValue(value)
                // "12" gives IntegerValue(12); "1.5" or "12a" gives null, not an error.
                ValueType.IntegerValue -> value.toIntOrNull()?.let { IntegerValue(it) }
                // "1.5" gives DoubleValue(1.5); text that is no number gives null.
                ValueType.DoubleValue -> value.toDoubleOrNull()?.let { DoubleValue(it) }
                // Date, date-time and URL text is wrapped as given, without parsing or checking.
                ValueType.DateValue -> DateValue(value)
                ValueType.DateTimeValue -> DateTimeValue(value)
                ValueType.UrlValue -> UrlValue(value)
                // An unknown type, passed as null, yields null.
                null -> null
            }
        }
    }
}
