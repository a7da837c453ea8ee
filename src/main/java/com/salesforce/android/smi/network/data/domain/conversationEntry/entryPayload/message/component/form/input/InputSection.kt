package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

/**
 * A page of a form; in JSON its kind is the "sectionType" key. [nextSectionInputId] names the
 * input of the section that follows, [submitForm] marks the last one.
 */
sealed class InputSection {
    abstract val sectionType: SectionType

    abstract fun validate(): Input.ValidationError?

    data class SingleInputSection(
        val input: Input,
        val nextSectionInputId: String? = null,
        val submitForm: Boolean? = null,
    ) : InputSection() {
        override val sectionType: SectionType
            get() = SectionType.SingleInputSection

        override fun validate(): Input.ValidationError? = input.validate()
    }

    enum class SectionType {
        SingleInputSection
    }
}
