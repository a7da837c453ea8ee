package com.salesforce.android.smi.ui.internal.common.domain

import androidx.core.os.ConfigurationCompat
import android.content.res.Resources
import java.util.Locale

/** The locale dates and times are shown in: the first of the system's locales. */
internal object LocaleUtil {
    fun getCurrentLocale(): Locale =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()
}
