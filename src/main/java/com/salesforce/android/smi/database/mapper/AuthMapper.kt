package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.network.data.domain.auth.Auth

fun mapToAuth(input: DatabaseAuthorizationToken): Auth {
    return Auth.parseJwt(input.jwt, input.refreshToken, input.lastEventId, input.isAuthenticated)
}

/**
 * Converts between stored authorization token rows and Auth objects, parsing the JWT on read.
 */
fun mapToDatabaseAuth(input: Auth): DatabaseAuthorizationToken {
    // A null refresh token is stored as an empty string, so a later read passes an empty string,
    // not null, to parseJwt.
    return DatabaseAuthorizationToken(
        input.rawJwt,
        input.refreshToken.orEmpty(),
        input.lastEventId,
        input.isAuthenticated
    )
}
