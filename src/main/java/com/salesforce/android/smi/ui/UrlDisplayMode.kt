package com.salesforce.android.smi.ui

/**
 * Valid values for the URL display mode.
 */
enum class UrlDisplayMode {
    /**
     * UIConfiguration.toString prints these names, so renaming one changes its output.
     */
    ExternalBrowser,
    InlineBrowser
}
