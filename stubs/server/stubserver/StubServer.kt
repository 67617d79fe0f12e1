// Part of the small working replacement of the app's REST server (stubs/), used by the tests and
// by the start command. It serves the RestApi paths on 127.0.0.1 from the in-memory Store.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.TreeMap

/** A reply with a status code other than 200. A ByteArray body is sent as is, anything else as JSON. */
class Reply(val code: Int, val body: Any?, val contentType: String = JSON_TYPE)

/** One request as a handler sees it. */
class Call(
    val path: String,
    val params: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    private val tokenUser: JsonObject?
) {
    /** application/x-www-form-urlencoded body. */
    val form: Map<String, String> by lazy { parseForm(body) }

    /** Body parsed as JSON, or null when empty or not JSON. */
    val json: JsonElement? by lazy {
        if (body.isBlank()) null else try { Gson().fromJson(body, JsonElement::class.java) } catch (e: Exception) { null }
    }

    val jsonObject: JsonObject? get() = json?.takeIf { it.isJsonObject }?.asJsonObject

    /** The user the bearer token belongs to; only on routes that check the token. */
    val user: JsonObject get() = tokenUser ?: error("route $path was registered with auth = false")
}

class StubServer(val store: Store = Store()) {

    private class Route(val method: String, val segments: List<String>, val auth: Boolean, val handler: (Call) -> Any?) {
        val literals = segments.count { !it.startsWith("{") }

        fun match(path: List<String>): Map<String, String>? {
            if (path.size != segments.size) return null
            val params = mutableMapOf<String, String>()
            for ((pattern, value) in segments.zip(path)) {
                if (pattern.startsWith("{") && pattern.endsWith("}")) params[pattern.substring(1, pattern.length - 1)] = value
                else if (!pattern.equals(value, ignoreCase = true)) return null
            }
            return params
        }
    }

    private val routes = mutableListOf<Route>()
    private val gson = GsonBuilder().serializeNulls().create()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        // Route groups, one file each under routes/.
        loginRoutes(store)
        messageRoutes(store)
        encounterRoutes(store)
        patientRoutes(store)
        documentRoutes(store)
        videoRoutes(store)
        appointmentRoutes(store)
    }

    fun get(pattern: String, auth: Boolean = true, handler: (Call) -> Any?) = route("GET", pattern, auth, handler)
    fun post(pattern: String, auth: Boolean = true, handler: (Call) -> Any?) = route("POST", pattern, auth, handler)
    fun put(pattern: String, auth: Boolean = true, handler: (Call) -> Any?) = route("PUT", pattern, auth, handler)

    fun route(method: String, pattern: String, auth: Boolean = true, handler: (Call) -> Any?) {
        routes += Route(method, pattern.trim('/').split("/"), auth, handler)
    }

    fun start() = server.start()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/").removeSuffix("/").split("/").map(::decode)
        val method = exchange.requestMethod.uppercase()
        val found = routes.filter { it.method == method }
            .mapNotNull { route -> route.match(path)?.let { route to it } }
            .maxByOrNull { it.first.literals }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (found == null) return send(exchange, Reply(404, null))
        val (route, params) = found
        val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        exchange.requestHeaders.forEach { (name, values) -> values.firstOrNull()?.let { headers[name] = it } }
        val reply = synchronized(store) {
            val user = bearerUser(headers["Authorization"])
            if (route.auth && user == null) return send(exchange, Reply(401, null))
            val call = Call(path.joinToString("/"), params, headers, body, user)
            try {
                route.handler(call)
            } catch (e: Exception) {
                System.err.println("stub server: $method ${call.path}: $e")
                Reply(500, failure(e.toString()))
            }
        }
        send(exchange, reply as? Reply ?: Reply(200, reply))
    }

    private fun bearerUser(header: String?): JsonObject? {
        val parts = header?.trim()?.split(Regex("\\s+"), 2) ?: return null
        if (parts.size != 2 || !parts[0].equals("bearer", ignoreCase = true)) return null
        return store.tokenUser(parts[1])
    }

    private fun send(exchange: HttpExchange, reply: Reply) {
        val bytes = when (val body = reply.body) {
            null -> if (reply.code == 200) "null".toByteArray() else ByteArray(0)
            is ByteArray -> body
            else -> gson.toJson(body).toByteArray(Charsets.UTF_8)
        }
        if (bytes.isNotEmpty()) exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}

const val JSON_TYPE = "application/json; charset=utf-8"

/** The app's response envelope for a successful call. */
fun envelope(data: Any?, description: String = "Success"): Map<String, Any?> = linkedMapOf(
    "ResultCode" to 1, "ErrorType" to "SUCCESS", "ErrorDescription" to description, "OtherData" to null, "ResultData" to data
)

/** The app's response envelope for a refused call. */
fun failure(description: String): Map<String, Any?> = linkedMapOf(
    "ResultCode" to 0, "ErrorType" to "ERROR", "ErrorDescription" to description, "OtherData" to null, "ResultData" to null
)

private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

internal fun parseForm(text: String?): Map<String, String> =
    if (text.isNullOrEmpty()) emptyMap()
    else text.split("&").filter { it.isNotEmpty() }.associate {
        val (name, value) = if ("=" in it) it.split("=", limit = 2) else listOf(it, "")
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
