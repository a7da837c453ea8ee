// Stand-in for the encryption library the chat SDK imports (not served): only what the chat SDK's database
// calls. hashStringWithHmac is a real HMAC-SHA256 of the value under the key, Base64-encoded.
package com.salesforce.android.encryption

import android.content.Context
import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SalesforceEncryption private constructor() {
    fun hashStringWithHmac(value: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return Base64.encodeToString(mac.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    companion object {
        private val instance = SalesforceEncryption()

        @JvmStatic
        fun getInstance(context: Context): SalesforceEncryption = instance
    }
}
