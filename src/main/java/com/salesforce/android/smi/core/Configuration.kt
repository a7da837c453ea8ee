package com.salesforce.android.smi.core

import java.net.URL

/**
 * This configures your [CoreClient]
 */
public interface Configuration {

    /**
     * The organization id of your Salesforce org.
     */
    public val organizationId: String

    /**
     * The developer name of the Embedded Service Deployment.
     */
    public val developerName: String

    /**
     * Service API URL.
     */
    public val serviceAPI: URL

    /**
     * Indicates whether the user must be verified.
     */
    public val isUserVerificationRequired: Boolean

    /**
     * Map of remote locale keys to localized strings.
     */
    public val remoteLocaleMap: Map<String, String>
}
