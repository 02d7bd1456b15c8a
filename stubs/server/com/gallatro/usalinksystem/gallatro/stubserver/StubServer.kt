// Stands in for the app's backend and the third-party HTTP APIs it calls (Google geocoding, IdWare licence parsing).
// A working server on 127.0.0.1 with in-memory state; point the app at it with -Dgallatro.server=<start()>.
package com.gallatro.usalinksystem.gallatro.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.net.InetAddress
import java.net.URLDecoder
import okhttp3.Headers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** A JSON object as stored and sent: the app's field names are its keys. */
typealias Doc = MutableMap<String, Any?>

/** One HTTP reply; [body] is sent as it is (JSON text, or the plain text a String response expects). */
class Reply(val code: Int, val body: String = "")

/** An incoming request, with its path parameters and (on authorised routes) the signed-in account. */
class Call(val method: String, val path: String, val query: Map<String, String?>, val rawQuery: String?,
           val body: ByteArray, val headers: Headers, val params: Map<String, String>, val world: World) {
    lateinit var me: Account

    val text: String get() = String(body, Charsets.UTF_8)

    /** The JSON body as a document (empty when there is none or it is no object). */
    val json: Doc by lazy { parseDoc(text) ?: linkedMapOf() }

    /** The form-urlencoded body. */
    val form: Map<String, String> by lazy {
        text.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }

    /** The bearer token of the Authorization header ("Bearer <token>"), whatever prefix repeats. */
    val token: String? get() = headers["Authorization"]?.trim()?.split(' ')?.lastOrNull()?.takeIf { it.isNotEmpty() && it != "null" && it != "Bearer" }
}

class StubServer {
    val world = World()
    private val server = MockWebServer()
    private val routes = mutableListOf<Route>()

    private class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: Call.() -> Reply)

    /** Registers a route; "{name}" segments are captured. Authorised routes answer 401 without a valid token. */
    internal fun on(method: String, pattern: String, auth: Boolean = true, handler: Call.() -> Reply) {
        routes += Route(method, pattern.trim('/').split('/'), auth, handler)
    }

    init {
        accountRoutes()
        catalogueRoutes()
        appointmentRoutes()
        proProfileRoutes()
        statsRoutes()
        trendingRoutes()
        thirdPartyRoutes()
        stripeRoutes()
    }

    /** Starts listening on 127.0.0.1 ([port] 0: a free one) and returns the base URL, e.g. http://127.0.0.1:PORT/. */
    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return "http://127.0.0.1:${server.port}/"
    }

    fun shutdown() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val method = request.method ?: "GET"
        val reply = synchronized(world) {
            world.expireRequests()
            val match = routes.firstNotNullOfOrNull { r ->
                if (r.method != method || r.pattern.size != segments.size) return@firstNotNullOfOrNull null
                val params = HashMap<String, String>()
                for (i in segments.indices) {
                    val p = r.pattern[i]
                    if (p.startsWith("{")) params[p.trim('{', '}')] = segments[i] else if (p != segments[i]) return@firstNotNullOfOrNull null
                }
                r to params
            }
            if (match == null) Reply(404, "{\"message\":\"not found\"}") else {
                val (route, params) = match
                val query = url.queryParameterNames.associateWith { url.queryParameter(it) }
                val call = Call(method, url.encodedPath, query, url.query, request.body.readByteArray(), request.headers, params, world)
                val account = call.token?.let { world.tokens[it] }?.let { world.accounts[it] }
                when {
                    account != null -> { call.me = account; route.handler(call) }
                    route.auth -> Reply(401, "{\"message\":\"unauthorized\"}")
                    else -> route.handler(call)
                }
            }
        }
        return MockResponse().setResponseCode(reply.code).setHeader("Content-Type", "application/json").setBody(reply.body)
    }

    // Version gate data: the app is built as 2.0.5; tests may raise these to exercise its gates.
    var androidVersion: String by world::androidVersion
    var androidMinVersion: String by world::androidMinVersion
    var termsVersion: Int by world::termsVersion

    /** The last SMS PIN sent to a phone (registration, phone change, password reset). */
    fun lastPin(phone: String): String? = synchronized(world) { world.sms.lastOrNull { it.first == normalizePhone(phone) }?.second }

    /** Follows the last verification link e-mailed to [email], as the user would; false when none was sent. */
    fun confirmEmail(email: String): Boolean = synchronized(world) { world.confirmEmail(email) }

    /** Staff review of a submitted pro request: approval makes the account a pro with the requested states. */
    fun reviewProRequest(phone: String, approve: Boolean) = synchronized(world) { world.reviewProRequest(normalizePhone(phone), approve) }

    /** Staff approval of every item an account has waiting in review (bio, avatar, licences, titles, portfolio, states). */
    fun approveReviews(phone: String) = synchronized(world) { world.approveReviews(normalizePhone(phone)) }

    /** Moves the server's clock (for expirations and upcoming checks); the app's own clock is not touched. */
    fun advanceClock(millis: Long) = synchronized(world) { world.clockOffset += millis }

    companion object {
        const val CLIENT_ID = "0000000000000000005f00a0"
        const val PRO_ID = "0000000000000000005f00a1"
        const val SECOND_PRO_ID = "0000000000000000005f00a2"
        const val THIRD_PRO_ID = "0000000000000000005f00a3"
        /** The seeded visit of the client with the pro: completed and reviewed both ways. */
        const val COMPLETED_BOOKING_ID = "0000000000000000005f00b0"
        const val CLIENT_PHONE = "3105550101"
        const val CLIENT_PASSWORD = "Client#2024"
        const val CLIENT_EMAIL = "jane.client@example.com"
        const val PRO_PHONE = "3105550202"
        const val PRO_PASSWORD = "Stylist#2024"
        const val PRO_EMAIL = "maria.stylist@example.com"
        const val SECOND_PRO_PHONE = "3105550303"
        const val THIRD_PRO_PHONE = "2125550404"
        const val OTHER_PRO_PASSWORD = "Pro#2024"
        /** A payment method the stand-in knows (Stripe's test Visa); unknown ids are refused. */
        const val TEST_PAYMENT_METHOD = "pm_card_visa"
        const val TEST_BANK_TOKEN = "btok_us_verified"
        const val PROMO_FIXED = "WELCOME10"
        const val PROMO_PERCENT = "SPRING15"
        /** Gift card numbers are 16 characters in groups of four, as the app's code input (mask ####-####-####-####) sends them. */
        const val GIFT_CARD_NUMBER = "GIFT-1000-2000-3000"
        /** Referral codes are 10 characters, the length the app submits. */
        const val REFERRAL_CODE = "JANEDOE024"
    }
}

// ---- JSON helpers ----

internal val gsonIn: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
internal val gsonOut: Gson = GsonBuilder().disableHtmlEscaping().create()

@Suppress("UNCHECKED_CAST")
internal fun parseDoc(text: String): Doc? = runCatching { gsonIn.fromJson(text, Any::class.java) as? Doc }.getOrNull()

internal fun doc(vararg pairs: Pair<String, Any?>): Doc = linkedMapOf(*pairs)

/** A deep copy, so a stored document can be changed without touching what was already sent or stored elsewhere. */
@Suppress("UNCHECKED_CAST")
internal fun <T> deepCopy(value: T): T = when (value) {
    is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k as String] = deepCopy(v) } } as T
    is List<*> -> value.mapTo(ArrayList()) { deepCopy(it) } as T
    else -> value
}

internal fun Doc.s(key: String): String? = (this[key] as? String)?.takeIf { it.isNotBlank() }
internal fun Doc.l(key: String): Long? = (this[key] as? Number)?.toLong()
internal fun Doc.b(key: String): Boolean? = this[key] as? Boolean
@Suppress("UNCHECKED_CAST")
internal fun Doc.d(key: String): Doc? = this[key] as? Doc
@Suppress("UNCHECKED_CAST")
internal fun Doc.docs(key: String): MutableList<Doc> = (this[key] as? MutableList<Doc>) ?: ArrayList<Doc>().also { this[key] = it }
@Suppress("UNCHECKED_CAST")
internal fun Doc.strings(key: String): List<String> = (this[key] as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList()

internal fun json(value: Any?): Reply = Reply(200, gsonOut.toJson(value))
internal fun ok(text: String = ""): Reply = Reply(200, text)
internal fun fail(code: Int, message: String = ""): Reply = Reply(code, gsonOut.toJson(doc("message" to message)))

/** Phone numbers are compared by their 10 US digits ("+1 (310) 555-0101" and "3105550101" are one number). */
internal fun normalizePhone(phone: String?): String = phone.orEmpty().filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it }

/** Serves on 127.0.0.1:[args] (default 8080) until stopped; the README gives the command. */
fun main(args: Array<String>) {
    val url = StubServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in server at $url (point the app at it with -Dgallatro.server=$url)")
    Thread.currentThread().join()
}
