/*
 * Bundles the per-screen color groups into one value. SMIColorSchemes builds it for the current
 * light or dark choice and serves it through a composition local. Each screen reads only its own
 * group, as the dropdown reads preChat.
 */
package com.salesforce.android.smi.ui.internal.theme.colors

import com.salesforce.android.smi.ui.internal.theme.colors.branding.CarouselBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.ChatFeedBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.CommonBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.FallbackBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.FormBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.LoadingBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.OptionsBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.PreChatBranding
import com.salesforce.android.smi.ui.internal.theme.colors.branding.TranscriptBranding

/** The colors of each part of the UI, grouped by screen. */
data class SMIBrandingTokens(
    val common: CommonBranding,
    val chatFeed: ChatFeedBranding,
    val form: FormBranding,
    val preChat: PreChatBranding,
    val loading: LoadingBranding,
    val options: OptionsBranding,
    val carousel: CarouselBranding,
    val fallback: FallbackBranding,
    val transcript: TranscriptBranding
) {
    /**
     * Derives all nine groups from the same color tokens, so one token set recolors every screen
     * consistently. The primary constructor still allows a group to be set on its own.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        common = CommonBranding(colorTokens),
        chatFeed = ChatFeedBranding(colorTokens),
        form = FormBranding(colorTokens),
        preChat = PreChatBranding(colorTokens),
        loading = LoadingBranding(colorTokens),
        options = OptionsBranding(colorTokens),
        carousel = CarouselBranding(colorTokens),
        fallback = FallbackBranding(colorTokens),
        transcript = TranscriptBranding(colorTokens)
    )
}
