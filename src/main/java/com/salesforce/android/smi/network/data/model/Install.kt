package com.salesforce.android.smi.network.data.model

import android.content.Context

import com.salesforce.android.smi.common.internal.util.SingletonHolder

/**
 * Data object used to pass information along to the server about what is being
 * installed on the android device.
 *
 * @property context [Context] used to pull information about the application being used
 * by the device.
 */
class Install(context: Context) : DeviceInfo by Device.getInstance(context), InstallBuildInfo by InstallBuild, InstallInfo {
    /**
     * Name of the SDK application.
     */
    override val appName: String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Instances come from getInstance; device fields delegate to Device's shared instance and
     * build fields to InstallBuild.
     */
    companion object : SingletonHolder<Context, Install>(::Install)
}
