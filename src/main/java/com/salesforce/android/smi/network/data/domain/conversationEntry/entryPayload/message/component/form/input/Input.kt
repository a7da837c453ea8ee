/*
 * Models the fields of a form and checks what the user entered in each. The settings are
 * constructor properties, while the entry sits in a mutable value property outside the
 * constructor, so equals, hashCode, toString and copy leave it out. validate reads that value and
 * returns the first broken rule, or null, and InputSection.validate forwards to it. A null
 * required counts as not required, since every check tests required == true.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import android.util.Patterns
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * A field of a form; in JSON its kind is the "inputType" key. [value] holds what the user entered
 * (it is not sent) and [validate] checks it.
 */
sealed class Input {
    abstract val id: String
    abstract val label: TitleItem
    abstract val hintText: String?
    abstract val required: Boolean?
    abstract val inputType: InputType

    /**
     * The first rule the entered value breaks, null when it is fine.
     */
    abstract fun validate(): ValidationError?

    sealed interface ValidationError

    /**
     * Shared by TextInput, DatePickerInput and OptionPickerInput for a missing required entry;
     * SelectInput uses RequiredOneOrMore instead.
     */
    enum class InputValidationError : ValidationError {
        Required
    }

    enum class InputType {
        SelectInput,
        TextInput,
        DatePickerInput,
        OptionPickerInput
    }

    data class TextInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val textInputType: TextInputType? = null,
        val placeholder: String? = null,
        val prefixText: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: TextContentType? = null,
        val keyboardType: TextKeyboardType? = null,
    ) : Input() {
        /**
         * Null at first; a copy() of the input starts empty again, as it is not a constructor
         * property.
         */
        @Transient
        var value: String? = null

        override val inputType: InputType
            get() = InputType.TextInput

        /**
         * The first failing check wins, in this order: emptiness, length, then the email or URL
         * pattern that textContentType selects.
         */
        override fun validate(): ValidationError? {
            // A null value is checked as an empty string.
            val text = value.orEmpty()
            return when {
                // Blank text, empty or whitespace only, fails only when required; an optional
                // blank field returns null before the later checks, so an empty optional email
                // field passes.
                text.isBlank() -> if (required == true) InputValidationError.Required else null
                // With maximumCharacterCount 5, "abcdef" (length 6) fails and "abcde" passes; a
                // null maximum skips the check. Length counts UTF-16 chars.
                maximumCharacterCount?.let { text.length > it } == true -> TextInputValidationError.MaxCharacters
                textContentType == TextContentType.EmailAddress && !Patterns.EMAIL_ADDRESS.matcher(text).matches() ->
                    TextInputValidationError.EmailAddress
                // Only EmailAddress and URL content types get a pattern check, and each pattern
                // must match the whole text.
                textContentType == TextContentType.URL && !Patterns.WEB_URL.matcher(text).matches() -> TextInputValidationError.URL
                else -> null
            }
        }

        enum class TextInputType {
            Singleline,
            Multiline
        }

        /**
         * What the text is, for autofill and checks.
         */
        enum class TextContentType {
            Location,
            FullStreetAddress,
            StreetAddressLine1,
            StreetAddressLine2,
            AddressCity,
            AddressState,
            Sublocality,
            AddressCityAndState,
            CountryName,
            PostalCode,
            CreditCardNumber,
            EmailAddress,
            Name,
            NamePrefix,
            GivenName,
            MiddleName,
            FamilyName,
            NameSuffix,
            Nickname,
            JobTitle,
            OrganizationName,
            OneTimeCode,
            Username,
            Password,
            NewPassword,
            TelephoneNumber,
            URL
        }

        /**
         * Not read by validate: a URL or EmailAddress keyboard adds no check, only textContentType
         * does.
         */
        enum class TextKeyboardType {
            Default,
            AsciiCapable,
            NumbersAndPunctuation,
            URL,
            NumberPad,
            PhonePad,
            NamePhonePad,
            EmailAddress,
            DecimalPad,
            Twitter,
            WebSearch
        }

        enum class TextInputValidationError : ValidationError {
            EmailAddress,
            URL,
            MaxCharacters
        }
    }

    /**
     * A choice of one or, with [multipleSelection], more options.
     */
    data class SelectInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
        val multipleSelection: Boolean = false,
    ) : Input() {
        @Transient
        var value: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList()

        override val inputType: InputType
            get() = InputType.SelectInput

        /**
         * Fails only when required and no option is chosen.
         */
        override fun validate(): ValidationError? =
            SelectInputValidationError.RequiredOneOrMore.takeIf { required == true && value.isEmpty() }

        enum class SelectInputValidationError : ValidationError {
            RequiredOneOrMore
        }
    }

    /**
     * A date, or a date and time, in the pattern [dateOrTimeFormat]; the bounds are in it too.
     */
    data class DatePickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val dateFormat: String? = null,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
    ) : Input() {
        @Transient
        var value: String? = null

        override val inputType: InputType
            get() = InputType.DatePickerInput

        /**
         * Falls back to DEFAULT_DATE_FORMAT when dateFormat is null. isDateTimeValue looks for an
         * hour letter: "yyyy-MM-dd HH:mm" gives true, the default gives false.
         */
        val dateOrTimeFormat: String
            get() = dateFormat ?: DEFAULT_DATE_FORMAT

        /**
         * True when the pattern has a time of day.
         */
        fun isDateTimeValue(): Boolean = dateOrTimeFormat.any { it in "HhKk" }

        /**
         * Only a required value that is null or blank fails; the text is not parsed against the
         * pattern or bounds.
         */
        override fun validate(): ValidationError? =
            InputValidationError.Required.takeIf { required == true && value.isNullOrBlank() }

        private companion object {
            const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
        }
    }

    /**
     * A choice of one option, [selectedOptionIndex] chosen at first.
     */
    data class OptionPickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = null,
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
        val selectedOptionIndex: Int? = null,
    ) : Input() {
        /**
         * Preselects optionItems[selectedOptionIndex]; a null index or one out of range, e.g. 2
         * with two options, leaves it null. A copy() reruns this and drops the user's later
         * choice.
         */
        @Transient
        var value: OptionItem.TypedOptionItem.TitleOptionItem? = selectedOptionIndex?.let { optionItems.getOrNull(it) }

        override val inputType: InputType
            get() = InputType.OptionPickerInput

        /**
         * A valid selectedOptionIndex already fills the value, so a required picker passes without
         * any user action.
         */
        override fun validate(): ValidationError? = InputValidationError.Required.takeIf { required == true && value == null }
    }
}
