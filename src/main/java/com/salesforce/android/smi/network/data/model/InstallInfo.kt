/*
 * Gives the installed app's name as a single string.
 */
package com.salesforce.android.smi.network.data.model

interface InstallInfo {
    val appName: String
}
