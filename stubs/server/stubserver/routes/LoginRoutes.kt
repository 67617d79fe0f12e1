// Part of the small working replacement of the app's REST server (stubs/), used by the tests and
// by the start command. Login, token refresh, user details and the device token.
package stubserver

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

private const val CLIENT_ID = "YOUR_CLIENT_ID"

fun StubServer.loginRoutes(store: Store) {

    // Both the password login and the refresh come here; grant_type picks the flow.
    post("EMedTokenIssuer", auth = false) { call ->
        val form = call.form
        val userId = when {
            form["client_id"] != CLIENT_ID -> null
            form["grant_type"] == "password" -> store.table("users").firstOrNull {
                it.get("username")?.asString.equals(form["username"], ignoreCase = true) && it.get("password")?.asString == form["password"]
            }?.get("userId")?.asInt
            form["grant_type"] == "refresh_token" -> form["refresh_token"]?.let { store.useRefreshToken(it) }
            else -> null
        }
        if (userId == null) {
            Reply(400, mapOf("error" to "invalid_grant", "error_description" to "The user name or password is incorrect."))
        } else {
            val token = store.issueToken(userId)
            val gmt = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
            linkedMapOf(
                "access_token" to token.accessToken,
                "token_type" to "bearer",
                "expires_in" to token.expiresIn,
                "refresh_token" to token.refreshToken,
                ".issued" to gmt.format(token.issued),
                ".expires" to gmt.format(token.expires)
            )
        }
    }

    get("Users/GetUserDetails") { call ->
        val fields = listOf("firstName", "lastName", "portalId", "portalName", "providerId", "userId", "userRoles")
        envelope(listOf(fields.associateWith { call.user.get(it) }))
    }

    // The device of a user and its notification flags; the latest post per user wins.
    post("Users/AddCarieeDeviceToken") { call ->
        val body = call.jsonObject ?: return@post failure("device token body is required")
        val userId = call.user.get("userId").asInt
        val rows = store.table("deviceTokens")
        rows.removeAll { it.get("userId").asInt == userId }
        rows += body.deepCopy().apply { addProperty("userId", userId) }
        envelope("1", "Device token saved")
    }
}
