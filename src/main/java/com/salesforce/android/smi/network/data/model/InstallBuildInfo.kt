/*
 * Gives the installed build's two version strings, one for capabilities and one for the client.
 */
package com.salesforce.android.smi.network.data.model

interface InstallBuildInfo {
    val capabilitiesVersion: String
    val clientVersion: String
}
