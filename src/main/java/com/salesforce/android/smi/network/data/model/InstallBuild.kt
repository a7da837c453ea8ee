package com.salesforce.android.smi.network.data.model

/**
 * Build information of the SDK, with hardcoded version values.
 */
object InstallBuild : InstallBuildInfo {
    /**
     * A hardcoded value used to show what capabilities the current version of the SDK has.
     */
    override val capabilitiesVersion: String = "254"

    /**
     * Version of the current SDK client.
     */
    override val clientVersion: String = "1.9.0"
}
