/*
 * Holds the messaging settings in a data class, so equals, hashCode and copy come from the five
 * properties. Defaults leave user verification off and the locale map empty.
 */
package com.salesforce.android.smi.core

import java.net.URL

/**
 * The [Configuration] as a value: two configurations with the same settings are equal.
 */
public data class CoreConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    override val isUserVerificationRequired: Boolean = false,
    override val remoteLocaleMap: Map<String, String> = emptyMap(),
) : Configuration {

    /**
     * Copies the five values of any Configuration, so that it can be compared by value.
     */
    public constructor(configuration: Configuration) : this(
        configuration.serviceAPI,
        configuration.organizationId,
        configuration.developerName,
        configuration.isUserVerificationRequired,
        configuration.remoteLocaleMap,
    )
}
