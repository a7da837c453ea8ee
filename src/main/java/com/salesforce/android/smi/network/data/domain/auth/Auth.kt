package com.salesforce.android.smi.network.data.domain.auth

/**
 * The access token ([rawJwt]) of the device's messaging session; [lastEventId] is where the
 * event stream resumes. [isAuthenticated] marks a token of a verified user.
 */
data class Auth(
    val rawJwt: String,
    val refreshToken: String?,
    val lastEventId: String,
    val isAuthenticated: Boolean,
) {
    companion object {
        fun parseJwt(jwt: String, refreshToken: String?, lastEventId: String, isAuthenticated: Boolean): Auth =
            Auth(jwt, refreshToken, lastEventId, isAuthenticated)
    }
}
