/*
 * Checks the pre-chat view model against a fixed shared route whose configuration has one form
 * with Name, a required Email and a hidden Origin field. The model is built in conversation-start
 * mode with two lambdas: one that prefills Name and one that only counts submit calls. After the
 * main looper has run, the test checks the visible fields. It then validates and submits with an
 * empty email, then a malformed email, then a valid one.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import android.os.Looper
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.PreChatConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreChatViewModelTest {
    private val email = InternalPreChatField("Email", 1, PreChatLabels("Email"), PreChatFieldType.Email, required = true)
    private val origin = InternalPreChatField("Origin", 2, PreChatLabels("Origin"), PreChatFieldType.Text, isHidden = true)
    private val name = InternalPreChatField("Name", 0, PreChatLabels("Name"), PreChatFieldType.Text)

    private val shared = object : PreChatRouteShared {
        override val remoteConfiguration = MutableStateFlow<Result<RemoteConfiguration>>(
            Result.Success(RemoteConfiguration(forms = listOf(PreChatConfiguration(listOf(name, email, origin), emptyList()))))
        )
        // The conversation stays loading and status updates are dropped, so only the configuration
        // drives the model here.
        override val conversation = MutableStateFlow<Result<Conversation?>>(Result.Loading)
        override fun updatePreChatSubmissionStatus(status: PreChatRouteShared.PreChatSubmissionStatus) = Unit
    }

    @Test
    fun appValuesFillTheVisibleFieldsAndInvalidValuesBlockTheSubmission() {
        var submitted = 0
        // The prefill lambda changes the field objects in place, so the test's own name field
        // shows the value afterwards.
        val model = PreChatViewModel(shared, PreChatViewMode.ConversationStart, { fields -> fields.onEach { if (it.name == "Name") it.userInput = "Ann" } }) { submitted++ }
        // Runs the work queued on the main looper, so the configuration and the prefill are
        // applied before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Origin is hidden, so only Name and Email are visible, in configured order.
        assertEquals(listOf(name, email), model.visibleFields.value)
        assertEquals("Ann", name.userInput)

        model.validate(); model.submit()
        // With Email empty, validation marks it as a required field and submit only turns error
        // display on.
        assertEquals(PreChatErrorType.RequiredField, email.errorType)
        assertEquals(true, model.displayValidationErrors.value)
        email.userInput = "ann@"
        model.validate(); model.submit()
        assertEquals(PreChatErrorType.EmailFormat, email.errorType)
        // Neither invalid attempt reached the submit callback.
        assertEquals(0, submitted)

        email.userInput = "ann@example.com"
        model.validate(); model.submit()
        // Once the email is well formed, exactly one submission goes through.
        assertEquals(1, submitted)
    }
}
