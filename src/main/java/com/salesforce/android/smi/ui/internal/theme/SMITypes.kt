package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material3.Typography

/** The text styles of the UI: Material 3's defaults. */
object SMITypes {
    val typography = Typography()
}
