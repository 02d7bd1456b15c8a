// State of the stand-in backend (accounts, catalogue, bookings, reviews...), its seed data and shared rules.
package com.gallatro.usalinksystem.gallatro.stubserver

import java.time.Instant
import java.time.ZoneId
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A user account: [profile] holds the fields the app reads as BaseUser; the rest stays on the server. */
class Account(val id: String, var phone: String, var password: String, val profile: Doc) {
    var emailVerified = true
    var failedLogins = 0
    /** Code the login answers with 403 (index into the app's AccountStatus texts), null when the account may sign in. */
    var status: Int? = null
    var paymentMethod: String? = null
    var giftCents = 0L
    val happyCredits = mutableListOf<Doc>()
    val promoCodes = mutableListOf<String>()
    val exceptions = mutableListOf<Doc>()
    /** Titles staff approved, by state. */
    val titles = mutableMapOf<String, MutableList<String>>()
    var deviceToken: String? = null
    val feedback = mutableListOf<Boolean>()
    var location: Pair<Double, Double>? = null
    var pendingPhone: String? = null
    var proRequest: Doc? = null

    val isPro: Boolean get() = profile["professional"] == true
    val name: String get() = "${profile["firstName"] ?: ""} ${profile["lastName"] ?: ""}".trim()
    val avatar: String get() = profile.s("avatar") ?: "avatar.png"
    @Suppress("UNCHECKED_CAST")
    val states: MutableMap<String, Doc> get() = profile.getOrPut("stateOperating") { linkedMapOf<String, Any?>() } as MutableMap<String, Doc>
    val inReview: MutableList<Doc> get() = profile.docs("inReview")
}

class World {
    // ---- clock, ids, outbox ----
    var clockOffset = 0L
    fun now(): Long = System.currentTimeMillis() + clockOffset
    private var nextId = 0x5f0100L
    fun newId(): String = "%024x".format(nextId++)

    /** SMS sent (phone, PIN) and e-mails sent (address, link token). */
    val sms = mutableListOf<Pair<String, String>>()
    val emails = mutableListOf<Pair<String, String>>()
    /** Pending PINs: phone to (pin, expiry). */
    val pins = mutableMapOf<String, Pair<String, Long>>()
    /** E-mail link tokens to (account id, address to confirm). */
    val emailLinks = mutableMapOf<String, Pair<String, String>>()

    fun sendPin(phone: String): String {
        val pin = (1000 + (phone.hashCode().toLong() and 0x7fffffff).plus(sms.size * 7919L) % 9000).toString()
        pins[phone] = pin to now() + PIN_LIFETIME
        sms += phone to pin
        return pin
    }

    /** 200 when the PIN matches, 409 when it does not, 410 when it expired. */
    fun checkPin(phone: String, pin: String?): Int {
        val (expected, exp) = pins[phone] ?: return 409
        if (expected != pin) return 409
        if (exp < now()) return 410
        pins.remove(phone)
        return 200
    }

    fun sendEmailLink(account: Account, address: String) {
        val token = newId()
        emailLinks[token] = account.id to address
        emails += address to token
    }

    fun confirmEmail(address: String): Boolean {
        val token = emails.lastOrNull { it.first.equals(address, true) }?.second ?: return false
        val (id, email) = emailLinks.remove(token) ?: return false
        val account = accounts[id] ?: return false
        account.profile["email"] = email
        account.profile.remove("pendingEmail")
        account.emailVerified = true
        if (account.status == STATUS_EMAIL_PENDING) account.status = null
        return true
    }

    // ---- versions ----
    var androidVersion = "2.0.5"
    var androidMinVersion = "2.0.0"
    var termsVersion = 1

    // ---- accounts ----
    val accounts = linkedMapOf<String, Account>()
    val tokens = mutableMapOf<String, String>()
    /** Registrations in progress: id (UUID) to what they sent so far. */
    val registrations = mutableMapOf<String, Doc>()
    /** Password-reset sessions: session id to account id. */
    val resetSessions = mutableMapOf<String, String>()
    val images = mutableMapOf<String, ByteArray>()
    val stripe = StripeState()

    fun byPhone(phone: String?): Account? = normalizePhone(phone).let { p -> accounts.values.firstOrNull { it.phone == p } }
    fun byEmail(email: String?): Account? = accounts.values.firstOrNull { it.profile.s("email").equals(email, true) || it.profile.s("pendingEmail").equals(email, true) }

    fun issueToken(account: Account): String = newId().also { tokens[it] = account.id }

    /** Stores an uploaded base64 image and returns the path the app keeps. */
    fun storeImage(folder: String, base64: String?, ext: String?): String? {
        val bytes = base64?.let { runCatching { java.util.Base64.getMimeDecoder().decode(it) }.getOrNull() } ?: return null
        if (bytes.isEmpty()) return null
        val path = "$folder/${newId()}.${ext?.trim('.')?.ifEmpty { null } ?: "jpg"}"
        images[path] = bytes
        return path
    }

    /** The signed-in user as the app reads it (BaseUser), with the figures computed from the bookings. */
    fun renderSelf(a: Account): Doc {
        val out = deepCopy(a.profile).filterKeys { !it.startsWith("_") }.toMutableMap()
        out["userId"] = a.id
        out["phone"] = a.phone
        out["giftCardBalance"] = a.giftCents
        out["happyCreditBalance"] = happyBalance(a) / 100.0
        out["promoCount"] = a.promoCodes.size
        out["rating"] = ratingOf(a.id, asPro = a.isPro)
        out["reviewCount"] = reviews.count { it["to"] == a.id }
        out["clientRating"] = ratingOf(a.id, asPro = false)
        out["clientReviewCount"] = reviews.count { it["to"] == a.id && it["asClient"] == false }
        out["badgeCount"] = 0
        out["bookingsCount"] = bookings.count { it["serviceReceiver"] == a.id || it["serviceProvider"] == a.id }
        out["strikesCount"] = strikes.count { it["issuedTo"] == a.id && it["isActive"] == true }
        out["attentionNeeded"] = bookings.count { actionNeeded(it, a) }
        out["proRequest"] = a.proRequest?.filterKeys { !it.startsWith("_") }
        out["notCompletedAccount"] = a.profile["dl"] == null
        if (a.isPro) out["personalPromo"] = a.profile["refCode"]
        if (a.isPro) out["earningsTotal"] = bookings.filter { it["serviceProvider"] == a.id && it["status"] == ST_COMPLETED }.sumOf { payout(it) } / 100.0
        (out["dl"] as? Doc)?.let { it["expired"] = (it.l("exp") ?: Long.MAX_VALUE) <= now() }
        return out
    }

    fun happyBalance(a: Account): Long = a.happyCredits.sumOf { it.l("amount") ?: 0 }

    /** {name, avatar, rating} of one side of a booking. */
    fun summary(id: String?, asPro: Boolean): Doc? = accounts[id]?.let { doc("name" to it.name, "avatar" to it.avatar, "rating" to ratingOf(it.id, asPro)) }

    // ---- catalogue ----
    /** Catalogue: category to (description, sub-group to services). */
    val catalogue = linkedMapOf<String, Pair<String, LinkedHashMap<String, MutableList<Doc>>>>()
    /** Licence types by state: type to (issuing board, service ids it allows). */
    val licenceTypes = mutableMapOf<String, Map<String, Pair<String, List<Int>>>>()
    /** Services a state does not allow at home. */
    val prohibited = mutableMapOf<String, List<Int>>()
    val stateTitles = mutableMapOf<String, List<String>>()
    val allServices: List<Doc> get() = catalogue.values.flatMap { it.second.values.flatten() }
    fun service(id: Long?): Doc? = allServices.firstOrNull { it.l("id") == id }

    // ---- bookings, reviews, strikes, discounts ----
    val bookings = mutableListOf<Doc>()
    val reviews = mutableListOf<Doc>()
    val strikes = mutableListOf<Doc>()
    /** Promo code catalogue: code to definition (type 0: amount in cents, type 1: percent). */
    val promos = linkedMapOf<String, Doc>()
    /** Gift card numbers to (cents, redeemed). */
    val giftCards = mutableMapOf<String, Pair<Long, Boolean>>()
    val posts = mutableListOf<Doc>()
    /** Post likes: post id to ids of accounts that like it. */
    val likes = mutableMapOf<Long, MutableSet<String>>()
    var commentSeq = 1L

    fun booking(id: String?): Doc? = bookings.firstOrNull { it["id"] == id }

    fun ratingOf(id: String, asPro: Boolean): Float {
        val got = reviews.filter { it["to"] == id && it["asClient"] == asPro }
        return if (got.isEmpty()) 0f else (got.sumOf { (it["average"] as Number).toDouble() } / got.size).toFloat()
    }

    /** Pending requests past their expiration expire; their offers go with them. */
    fun expireRequests() {
        val t = now()
        bookings.filter { (it.l("exp") ?: Long.MAX_VALUE) <= t }.forEach {
            when (it["status"]) {
                ST_PENDING_POOL -> it["status"] = ST_EXPIRED_POOL
                ST_PENDING_DIRECT -> it["status"] = ST_EXPIRED_DIRECT
            }
        }
    }

    /** Whether [viewer] has something to do on [b] (the app's attention-needed marker). */
    fun actionNeeded(b: Doc, viewer: Account): Boolean {
        val asClient = b["serviceReceiver"] == viewer.id
        val asPro = b["serviceProvider"] == viewer.id
        return when (b["status"]) {
            ST_PENDING_POOL -> (asClient && b.docs("pool").any { it["canceled"] != true }) || (!asClient && poolVisibleTo(b, viewer) && b.docs("pool").none { it["id"] == viewer.id })
            ST_PENDING_DIRECT -> asPro
            ST_RESCHEDULE -> (asClient || asPro) && b.d("reschedule")?.b("isPro") == asClient
            ST_SERVICE_UPDATE -> asClient
            ST_CHECKOUT -> asClient
            ST_COMPLETED -> (asClient && b["clientReview"] == null) || (asPro && b["proReview"] == null)
            else -> false
        }
    }

    /** A pool request is offered to pros who serve its state, reach its address and offer one of its services. */
    fun poolVisibleTo(b: Doc, pro: Account): Boolean {
        if (!pro.isPro || b["serviceReceiver"] == pro.id || pro.id in b.strings("_declinedBy")) return false
        val loc = b.d("location") ?: return false
        val state = pro.states[loc.s("state")] ?: return false
        if (state["isActive"] == false || !withinReach(state, loc)) return false
        val offered = state.docs("services").mapNotNull { it.l("id") }.toSet()
        return b.docs("services").any { it.l("id") in offered }
    }

    fun withinReach(state: Doc, loc: Doc): Boolean {
        val home = state.d("address") ?: return true
        val meters = state.l("maxDistance") ?: return true
        return distanceMeters(home, loc) <= meters
    }

    /** A booking as [viewer] reads it: live party summaries, the viewer's markers, no server-only fields. */
    fun renderBooking(b: Doc, viewer: Account): Doc {
        val out = deepCopy(b).filterKeys { !it.startsWith("_") }.toMutableMap()
        out["customer"] = summary(b.s("serviceReceiver"), asPro = false)
        out["pro"] = summary(b.s("serviceProvider"), asPro = true)
        out["actionNeeded"] = actionNeeded(b, viewer)
        out["reviewNeeded"] = b["status"] == ST_COMPLETED &&
            ((b["serviceReceiver"] == viewer.id && b["clientReview"] == null) || (b["serviceProvider"] == viewer.id && b["proReview"] == null))
        out["unreadByClient"] = b["_unreadByClient"] == true
        out["unreadByPro"] = b["_unreadByPro"] == true
        if (b["status"] == ST_PENDING_POOL && b["serviceReceiver"] != viewer.id) {
            val prices = viewer.states[b.d("location")?.s("state")]?.docs("services").orEmpty()
            out["proServiceWithPrice"] = b.docs("services").mapNotNull { s ->
                prices.firstOrNull { it.l("id") == s.l("id") }?.let { p -> deepCopy(s).apply { this["price"] = p["price"]; this["duration"] = p["duration"] } }
            }
            out["asapSurcharge"] = asapSurcharge(subtotal(out.docs("proServiceWithPrice")), b["asap"] == true)
        }
        // The proxy number the two parties reach each other through (one per booking).
        out["mask"] = "+1 (424) 555-%04d".format(1000 + bookings.indexOf(b))
        return out
    }

    // ---- pro availability ----
    /** Whether [pro] can take [minutes] of work from [start]: inside the weekly schedule or an extension, outside exclusions and other bookings.
     *  An extension's or exclusion's end is the start of its last half hour, as the app sends it. */
    fun isAvailable(pro: Account, start: Long, minutes: Long, ignoreBooking: String? = null): Boolean {
        val zone = ZoneId.of(pro.profile.s("timeZoneId") ?: "America/Los_Angeles")
        val master = pro.profile["schedule"] as? List<*> ?: return false
        val end = start + minutes.coerceAtLeast(30) * 60_000
        var t = start - start % SLOT
        while (t < end) {
            val z = Instant.ofEpochMilli(t).atZone(zone)
            val slot = "${z.hour}:${"%02d".format(z.minute - z.minute % 30)}"
            val weekly = (master.getOrNull(z.dayOfWeek.value % 7) as? List<*>)?.contains(slot) == true
            val extended = pro.exceptions.any { it["isBlocking"] == false && t >= it.l("start")!! && t <= it.l("end")!! }
            val excluded = pro.exceptions.any { it["isBlocking"] == true && t >= it.l("start")!! && t <= it.l("end")!! }
            if (!(weekly || extended) || excluded) return false
            t += SLOT
        }
        return bookings.none { it["id"] != ignoreBooking && it["serviceProvider"] == pro.id && it["status"] in BUSY && overlaps(it, start, end) }
    }

    fun overlaps(b: Doc, start: Long, end: Long): Boolean {
        val s = b.l("startDate") ?: return false
        return s < end && start < s + durationMinutes(b.docs("services")) * 60_000
    }

    fun durationMinutes(services: List<Doc>): Long = services.sumOf { (it.l("duration") ?: 30) * (it.l("q") ?: 1) }

    /** Busy blocks of the pro as the calendar reads them (AdditionalScheduleModel with a booking block). */
    fun bookingBlocks(pro: Account): List<Doc> = bookings.filter { it["serviceProvider"] == pro.id && it["status"] in BUSY + ST_PENDING_DIRECT }.map {
        val s = it.l("startDate")!!
        doc("_id" to "blk" + it["id"], "start" to s, "end" to s + durationMinutes(it.docs("services")) * 60_000, "isBlocking" to true,
            "userId" to pro.id, "block" to doc("type" to 1, "id" to it["id"]))
    }

    // ---- amounts ----
    fun subtotal(services: List<Doc>): Long = services.sumOf { (it.l("price") ?: 0) * (it.l("q") ?: 1) }
    fun asapSurcharge(subtotal: Long, asap: Boolean): Long = if (asap) subtotal * ASAP_PERCENT / 100 else 0

    /** Recomputes the booking's totals from its services, surcharge, tip and discount. */
    fun retotal(b: Doc) {
        val sub = subtotal(b.docs("services"))
        val asap = asapSurcharge(sub, b["asap"] == true)
        val tip = b.l("tip") ?: 0
        b["asapSurcharge"] = asap
        b["clientTotal"] = (sub + asap + tip - (b.l("discount") ?: 0)).coerceAtLeast(0)
        b["proTotal"] = sub + asap
    }

    /** What the pro is paid for a booking: its total (proTotal) less the service fee, plus the tip. */
    fun payout(b: Doc): Long = (b.l("proTotal") ?: 0).let { it - it * (100 - (accounts[b.s("serviceProvider")]?.profile?.l("rate") ?: 80)) / 100 } + (b.l("tip") ?: 0)

    /** The client's services with the pro's prices and durations for the state; null if the pro does not offer one of them. */
    fun priced(services: List<Doc>, pro: Account, state: String?): MutableList<Doc>? {
        val offered = pro.states[state]?.docs("services") ?: return null
        return services.map { s ->
            val p = offered.firstOrNull { it.l("id") == s.l("id") } ?: return null
            deepCopy(p).apply { this["q"] = (s.l("q") ?: 1).coerceAtLeast(1) }
        }.toMutableList()
    }

    // ---- staff work ----
    fun reviewProRequest(phone: String, approve: Boolean) {
        val a = byPhone(phone) ?: return
        val request = a.proRequest ?: return
        if (!approve) { request["status"] = PRO_REQUEST_REJECTED; request["reapplyDate"] = now() + 90 * DAY; return }
        request["status"] = PRO_REQUEST_APPROVED
        val submitted = request.d("_submitted") ?: return
        a.profile["professional"] = true
        @Suppress("UNCHECKED_CAST")
        (submitted["states"] as? Map<String, Doc>)?.forEach { (state, data) ->
            a.states[state] = deepCopy(data).apply { this["state"] = state; if (this["isActive"] == null) this["isActive"] = true }
            data.s("title")?.let { a.titles.getOrPut(state) { mutableListOf() } += it }
        }
        if (a.states.values.none { it["isPrimary"] == true }) a.states.values.firstOrNull()?.set("isPrimary", true)
        a.profile["activeState"] = a.states.entries.firstOrNull { it.value["isPrimary"] == true }?.key
        listOf("bio", "vibes", "portfolio").forEach { k -> submitted[k]?.let { a.profile[k] = deepCopy(it) } }
        a.profile.putIfAbsent("schedule", List(7) { emptyList<String>() })
        a.profile.putIfAbsent("asap", false)
        a.profile.putIfAbsent("hide", false)
        a.profile.putIfAbsent("rate", 80L)
        a.profile.putIfAbsent("timeZoneId", STATE_ZONES[a.profile.s("activeState")] ?: "America/Los_Angeles")
    }

    fun approveReviews(phone: String) {
        val a = byPhone(phone) ?: return
        a.inReview.toList().forEach { item ->
            val state = item.s("state")
            when ((item["id"] as Number).toInt()) {
                REVIEW_AVATAR -> a.profile["avatar"] = item["inReview"]
                REVIEW_BIO -> a.profile.docs("bio").let { bio ->
                    val i = (item.l("index") ?: bio.size.toLong()).toInt()
                    val entry = doc("q" to item["q"], "a" to item["a"])
                    if (i < bio.size) bio[i] = entry else bio += entry
                }
                REVIEW_PORTFOLIO -> a.profile.docs("portfolio") += doc("url" to item["url"], "service" to (item["_service"] ?: ""), "tag" to item["_tag"])
                REVIEW_TITLE -> a.titles.getOrPut(state!!) { mutableListOf() }.let { t -> item.s("title")?.let { if (it !in t) t += it } }
                REVIEW_TITLE_REMOVAL -> a.titles[state]?.remove(item.s("title"))
                REVIEW_LICENCE -> a.states[state]?.let { st ->
                    item.d("license")?.let { st.docs("licenses") += deepCopy(it).apply { this["state"] = state } }
                    val offered = st.docs("services")
                    item.docs("services").filter { s -> offered.none { it.l("id") == s.l("id") } }.forEach { offered += withCatalogue(it) }
                }
                REVIEW_LICENCE_UPDATE -> a.states[state]?.docs("licenses")?.let { list ->
                    val lic = item.d("license")!!
                    val i = list.indexOfFirst { it.s("number") == lic.s("number") }
                    if (i >= 0) list[i] = deepCopy(lic).apply { this["state"] = state } else list += deepCopy(lic)
                }
                REVIEW_LICENCE_REMOVAL -> a.states[state]?.docs("licenses")?.removeAll { it.s("number") == item.s("_number") }
                REVIEW_ADDITIONAL_STATE -> item.d("additionalState")?.let {
                    a.states[state!!] = deepCopy(it).apply { this["state"] = state; this["isPrimary"] = false; this["isActive"] = true; this["services"] = docs("services").map { s -> withCatalogue(s) } }
                    it.s("title")?.let { t -> a.titles.getOrPut(state) { mutableListOf() } += t }
                }
            }
            a.inReview.remove(item)
        }
    }

    /** A pro's service with the catalogue's name, description and limits filled in where the app left them out. */
    fun withCatalogue(s: Doc): Doc = (service(s.l("id"))?.let { deepCopy(it) } ?: linkedMapOf()).apply { putAll(s.filterValues { it != null }) }

    init { seed(this) }

    companion object {
        const val ST_PENDING_POOL = 1L; const val ST_CANCELED_POOL = 2L; const val ST_PENDING_DIRECT = 3L
        const val ST_CANCELED_DIRECT = 4L; const val ST_EXPIRED_POOL = 5L; const val ST_ACCEPTED = 6L
        const val ST_EXPIRED_DIRECT = 7L; const val ST_DECLINED = 8L; const val ST_RESCHEDULE = 9L
        const val ST_DELAYED = 10L; const val ST_CANCELED_BY_CLIENT = 11L; const val ST_LIVE = 12L
        const val ST_SERVICE_UPDATE = 13L; const val ST_CHECKOUT = 14L; const val ST_COMPLETED = 15L
        /** Statuses in which the pro's time is taken. */
        val BUSY = listOf(ST_ACCEPTED, ST_RESCHEDULE, ST_DELAYED, ST_LIVE, ST_SERVICE_UPDATE)

        const val STATUS_BLOCKED = 0; const val STATUS_DEACTIVATED = 1; const val STATUS_EMAIL_PENDING = 4; const val STATUS_RESET_PENDING = 5
        const val PRO_REQUEST_IN_REVIEW = 1L; const val PRO_REQUEST_APPROVED = 2L; const val PRO_REQUEST_REJECTED = 5L
        const val REVIEW_AVATAR = 4; const val REVIEW_BIO = 5; const val REVIEW_PORTFOLIO = 6; const val REVIEW_TITLE = 7
        const val REVIEW_LICENCE = 2; const val REVIEW_LICENCE_REMOVAL = 8; const val REVIEW_LICENCE_UPDATE = 9
        const val REVIEW_ADDITIONAL_STATE = 10; const val REVIEW_TITLE_REMOVAL = 11

        const val MAX_FAILED_LOGINS = 5
        const val MAX_STATES = 3
        const val ASAP_PERCENT = 20L
        const val SLOT = 30 * 60_000L
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR
        const val PIN_LIFETIME = 10 * 60_000L
        const val REQUEST_LIFETIME = DAY
        val STATE_ZONES = mapOf("CA" to "America/Los_Angeles", "NY" to "America/New_York", "TX" to "America/Chicago", "FL" to "America/New_York")

        fun distanceMeters(a: Doc, b: Doc): Double {
            val (la1, lo1, la2, lo2) = listOf(a["lat"], a["lng"], b["lat"], b["lng"]).map { Math.toRadians((it as? Number)?.toDouble() ?: 0.0) }
            val h = sin((la2 - la1) / 2).pow(2) + cos(la1) * cos(la2) * sin((lo2 - lo1) / 2).pow(2)
            return 2 * 6_371_000 * asin(sqrt(h))
        }
    }
}
