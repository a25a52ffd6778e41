// Part of the sign-in stand-ins: unsigned JWTs ("alg":"none", empty signature, base64url without
// padding), the form of the ID tokens that the Firebase Auth and Google sign-in stand-ins hand out.
package com.google.firebase.auth

import java.util.Base64
import org.json.JSONObject

internal object UnsignedJwt {
    private const val HEADER = """{"alg":"none","typ":"JWT"}"""

    fun encode(claims: JSONObject): String = part(HEADER) + "." + part(claims.toString()) + "."

    /** The claims of a token of three parts, or null if it is not one. */
    fun decode(token: String): JSONObject? = runCatching {
        val parts = token.split(".")
        if (parts.size != 3) return null
        JSONObject(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8))
    }.getOrNull()

    private fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray(Charsets.UTF_8))
}
