// Part of the small working replacement of the app's REST server (stubs/), used by the tests and
// by the start command. In-memory tables seeded from the files of stubs/data/, plus the issued tokens.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class Store(private val seed: File = findSeed()) {  // seed: the folder stubs/data

    class Token(val accessToken: String, val refreshToken: String, val userId: Int, val issued: Date, val expires: Date) {
        val expiresIn: Long get() = (expires.time - issued.time) / 1000
    }

    private val tables = mutableMapOf<String, MutableList<JsonObject>>()
    private val tokens = mutableMapOf<String, Token>()
    private val refreshTokens = mutableMapOf<String, Int>()

    init { reset() }

    /** Reloads the seed and forgets all tokens. */
    @Synchronized
    fun reset() {
        tables.clear()
        tokens.clear()
        refreshTokens.clear()
        // One file per area; a table named in several files gets the rows of all of them.
        for (file in seed.listFiles { f -> f.name.endsWith(".json") }!!.sorted()) {
            val root = Gson().fromJson(file.readText(), JsonObject::class.java)
            for ((name, rows) in root.entrySet()) {
                if (rows.isJsonArray) tables.getOrPut(name) { mutableListOf() } += rows.asJsonArray.map { resolveDates(it.asJsonObject) }
            }
        }
    }

    /** Seed values "today", "today+N" and "today-N" become that day as MM-dd-yyyy (the app's US Eastern day). */
    private fun resolveDates(row: JsonObject): JsonObject {
        for ((key, value) in row.entrySet().toList()) {
            val match = value.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.let { TODAY.matchEntire(it.asString) } ?: continue
            row.add(key, JsonPrimitive(day(match.groupValues[1].ifEmpty { "0" }.toInt())))
        }
        return row
    }

    @Synchronized
    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { mutableListOf() }

    /** One more than the highest numeric idField in the table. */
    @Synchronized
    fun nextId(table: String, idField: String): Int =
        (table(table).mapNotNull { row -> row.get(idField)?.takeIf { it.isJsonPrimitive }?.asInt }.maxOrNull() ?: 0) + 1

    /** The row of [table] whose [idField] is [id]. */
    fun row(table: String, idField: String, id: Int?): JsonObject? = table(table).firstOrNull { it.int(idField) == id }

    fun user(userId: Int): JsonObject? = table("users").firstOrNull { it.get("userId")?.asInt == userId }

    @Synchronized
    fun issueToken(userId: Int): Token {
        val now = Date()
        val token = Token(UUID.randomUUID().toString(), UUID.randomUUID().toString(), userId, now, Date(now.time + TOKEN_LIFETIME * 1000))
        tokens[token.accessToken] = token
        refreshTokens[token.refreshToken] = userId
        return token
    }

    /** The unexpired token with this access token value, or null. */
    @Synchronized
    fun token(accessToken: String): Token? = tokens[accessToken]?.takeIf { it.expires.after(Date()) }

    /** The user an unexpired access token belongs to, or null. */
    @Synchronized
    fun tokenUser(accessToken: String): JsonObject? = token(accessToken)?.let { user(it.userId) }

    /** The user of a refresh token; it stays valid (the app may refresh twice at once) until reset. */
    @Synchronized
    fun useRefreshToken(refreshToken: String): Int? = refreshTokens[refreshToken]

    companion object {
        const val TOKEN_LIFETIME = 1200L

        private val TODAY = Regex("today([+-]\\d+)?")
        val EASTERN: TimeZone = TimeZone.getTimeZone("EST")

        /** Today plus [offset] days as MM-dd-yyyy in the app's zone. */
        fun day(offset: Int): String {
            val calendar = Calendar.getInstance(EASTERN).apply { add(Calendar.DAY_OF_MONTH, offset) }
            return SimpleDateFormat("MM-dd-yyyy").apply { timeZone = EASTERN }.format(calendar.time)
        }

        fun findSeed(): File = listOf("stubs/data", "../stubs/data", "data").map(::File).firstOrNull { it.isDirectory }
            ?: error("stubs/data not found from ${File(".").absoluteFile}")
    }
}

private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeIf { it.isJsonPrimitive }

/** A number field, also when the app or the seed wrote it as text. */
fun JsonObject.int(key: String): Int? = value(key)?.let { if (it.asJsonPrimitive.isNumber) it.asInt else it.asString.trim().toIntOrNull() }

fun JsonObject.str(key: String): String = value(key)?.asString ?: ""

/** A date in the app's zone, or null when [text] is not in [pattern]. */
fun parse(pattern: String, text: String): Date? =
    SimpleDateFormat(pattern, Locale.US).apply { isLenient = false; timeZone = Store.EASTERN }.let { f ->
        try { f.parse(text) } catch (e: Exception) { null }
    }

fun format(pattern: String, date: Date): String =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = Store.EASTERN }.format(date)
