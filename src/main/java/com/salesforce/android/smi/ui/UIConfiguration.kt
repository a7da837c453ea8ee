/*
 * UIConfiguration joins the connection values of a core Configuration with UI choices: the
 * conversation id, the submit behavior, the URL display mode and four remote configuration
 * objects. The secondary constructor builds one from an existing Configuration plus those extra
 * values. equals and hashCode both use all twelve properties, so instances built from the same
 * values compare equal and hash alike. toString prints a readable summary.
 */
package com.salesforce.android.smi.ui

import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.net.URL
import java.util.UUID

/**
 * Contains the values for the keys. Used to configure the SDK during initialization phase.
 */
class UIConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    val conversationId: UUID,
    val createConversationOnSubmit: Boolean,
    override val isUserVerificationRequired: Boolean,
    val urlDisplayMode: UrlDisplayMode,
    override val remoteLocaleMap: Map<String, String>,
    val attachmentConfiguration: AttachmentConfiguration,
    val transcriptConfiguration: TranscriptConfiguration,
    val agentConfiguration: AgentConfiguration,
    val conversationOptionsConfiguration: ConversationOptionsConfiguration,
) : Configuration {

    /**
     * Takes serviceAPI, organizationId, developerName, isUserVerificationRequired and
     * remoteLocaleMap from the given configuration and every other value from the arguments. It
     * then passes all twelve to the primary constructor. Being internal, only code in this module
     * can call it.
     */
    internal constructor(configuration: Configuration, conversationId: UUID, createConversationOnSubmit: Boolean, urlDisplayMode: UrlDisplayMode, attachmentConfiguration: AttachmentConfiguration, transcriptConfiguration: TranscriptConfiguration, agentConfiguration: AgentConfiguration, conversationOptionsConfiguration: ConversationOptionsConfiguration) : this(configuration.serviceAPI, configuration.organizationId, configuration.developerName, conversationId, createConversationOnSubmit, configuration.isUserVerificationRequired, urlDisplayMode, configuration.remoteLocaleMap, attachmentConfiguration, transcriptConfiguration, agentConfiguration, conversationOptionsConfiguration)

    /**
     * Leaves out agentConfiguration and conversationOptionsConfiguration, and shows only one field
     * each of the attachment and transcript settings. Two instances can therefore print the same
     * text and still be unequal. trimIndent removes the shared indentation and the blank first and
     * last lines.
     */
    override fun toString(): String = """
        UIConfiguration:
        serviceAPI: $serviceAPI
        organizationId: $organizationId
        developerName: $developerName
        conversationId: $conversationId
        createConversationOnSubmit: $createConversationOnSubmit
        urlDisplayMode: ${urlDisplayMode.name}
        isUserVerificationRequired: $isUserVerificationRequired
        remoteLocaleMap: $remoteLocaleMap
        attachmentConfiguration: ${attachmentConfiguration.endUserToAgent},
        transcriptConfiguration: ${transcriptConfiguration.allowTranscriptDownload}
        """.trimIndent()

    /**
     * Returns false at the first property that differs. Nested configuration objects are compared
     * with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        // Returns early when both references point to the same instance, so no properties are
        // compared.
        if (this === other) return true
        if (other !is UIConfiguration){
            return false
        }
        if (serviceAPI != other.serviceAPI) return false
        if (organizationId != other.organizationId) return false
        if (developerName != other.developerName) return false
        if (conversationId != other.conversationId) return false
        if (createConversationOnSubmit != other.createConversationOnSubmit) return false
        if (isUserVerificationRequired != other.isUserVerificationRequired) return false
        if (urlDisplayMode != other.urlDisplayMode) return false
        if (remoteLocaleMap != other.remoteLocaleMap) return false
        if (attachmentConfiguration != other.attachmentConfiguration) return false
        if (transcriptConfiguration != other.transcriptConfiguration) return false
        if (agentConfiguration != other.agentConfiguration) return false
        if (conversationOptionsConfiguration != other.conversationOptionsConfiguration) return false

        return true
    }

    /**
     * Folds the same twelve properties in the same order as equals, so equal instances get equal
     * hashes. For example, if serviceAPI hashes to 2 and organizationId hashes to 5, the result so
     * far is 31*2+5 = 67. Int overflow wraps around without an error.
     */
    override fun hashCode(): Int {
        var result = serviceAPI.hashCode()
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + developerName.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createConversationOnSubmit.hashCode()
        result = 31 * result + isUserVerificationRequired.hashCode()
        result = 31 * result + urlDisplayMode.hashCode()
        result = 31 * result + remoteLocaleMap.hashCode()
        result = 31 * result + attachmentConfiguration.hashCode()
        result = 31 * result + transcriptConfiguration.hashCode()
        result = 31 * result + agentConfiguration.hashCode()
        result = 31 * result + conversationOptionsConfiguration.hashCode()
        return result
    }
}
