// Appointments of the stand-in backend: direct and pool requests, their lifecycle, discounts and payment.
package com.gallatro.usalinksystem.gallatro.stubserver

import com.gallatro.usalinksystem.gallatro.stubserver.World.Companion as W

private enum class Side { CLIENT, PRO, EITHER }

/** Runs [change] on the booking named in the body when the caller is its [side] and it is in one of [statuses]. */
private fun Call.act(side: Side, vararg statuses: Long, change: (Doc) -> Reply): Reply {
    val b = world.booking(json.s("booking") ?: json.s("bookingId")) ?: return fail(400, "booking")
    val isClient = b["serviceReceiver"] == me.id
    val isPro = b["serviceProvider"] == me.id
    val allowed = when (side) { Side.CLIENT -> isClient; Side.PRO -> isPro; Side.EITHER -> isClient || isPro }
    if (!allowed) return fail(400, "not a party to this booking")
    if (b["status"] !in statuses.toList()) return fail(409, "booking is ${b["status"]}")
    return change(b).also { if (it.code == 200) b[if (isClient) "_unreadByPro" else "_unreadByClient"] = true }
}

private fun Call.visible(b: Doc) = b["serviceReceiver"] == me.id || b["serviceProvider"] == me.id || (b["status"] == W.ST_PENDING_POOL && world.poolVisibleTo(b, me))

/** A promo code [a] may use now on a booking worth [base] cents; null when it may not. */
private fun World.usablePromo(a: Account, code: String?, base: Long): Doc? {
    val promo = promos[code?.uppercase()] ?: return null
    val min = promo.docs("restrictions").firstNotNullOfOrNull { it.s("min")?.toLongOrNull() } ?: 0
    if (code!!.uppercase() !in a.promoCodes || (promo.l("exp") ?: Long.MAX_VALUE) <= now() || a.id in promo.strings("usedBy") || base < min * 100) return null
    return promo
}

private fun promoAmount(promo: Doc, base: Long): Long = if (promo.l("type") == 1L) base * promo.l("amount")!! / 100 else minOf(promo.l("amount")!!, base)

/** The discounts a client asks for on a booking, checked: null when any of them is not available. */
private fun World.checkDiscounts(a: Account, b: Doc, codes: List<String>, gift: Long, happy: Long, tip: Long): Doc? {
    val base = subtotal(b.docs("services")) + (b.l("asapSurcharge") ?: 0)
    if (gift < 0 || happy < 0 || tip < 0 || gift > a.giftCents || happy > happyBalance(a)) return null
    val promos = codes.distinct().map { code -> usablePromo(a, code, base)?.let { code.uppercase() to it } ?: return null }
    val promoCents = promos.sumOf { promoAmount(it.second, base) }
    if (promoCents + gift + happy > base) return null
    return doc("promos" to promos.map { (code, p) -> doc("promo" to code, "amount" to promoAmount(p, base).toDouble(), "description" to p["description"]) },
        "gift" to gift, "happy" to happy, "tip" to tip, "total" to (base - promoCents - gift - happy + tip).toDouble())
}

@Suppress("UNCHECKED_CAST")
internal fun StubServer.appointmentRoutes() {
    // ---- lists ----
    on("GET", "api/appt") {
        val asPro = query["asPro"]?.toBooleanStrictOrNull()
        val statuses = query["status"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
        val mine = world.bookings.filter { b ->
            when (asPro) {
                true -> b["serviceProvider"] == me.id || (b["status"] == W.ST_PENDING_POOL && world.poolVisibleTo(b, me))
                false -> b["serviceReceiver"] == me.id
                null -> visible(b)
            }
        }
        val filtered = mine.filter { b -> (statuses.isNullOrEmpty() || b["status"] in statuses) && (query["actionPending"] != "true" || world.actionNeeded(b, me)) }
            .sortedByDescending { it.l("startDate") ?: it.l("exp") ?: 0 }
        val skip = query["skip"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 20
        json(doc("bookings" to filtered.drop(skip).take(limit).map { world.renderBooking(it, me) }, "count" to filtered.size,
            "attentionNeeded" to mine.count { world.actionNeeded(it, me) }, "attentionNeededFiltered" to filtered.count { world.actionNeeded(it, me) }))
    }
    on("GET", "api/appt/payout/{id}") {
        val b = world.booking(params["id"])?.takeIf { it["serviceProvider"] == me.id && it["status"] == W.ST_COMPLETED } ?: return@on fail(400, "no payout")
        val rate = me.profile.l("rate") ?: 80
        val amount = world.subtotal(b.docs("services")) + (b.l("asapSurcharge") ?: 0)
        val status = when {
            me.profile["bankAccount"] == null -> 1L
            world.now() - (b.l("_completedAt") ?: 0) > 2 * W.DAY -> 4L
            else -> 3L
        }
        ok(gsonOut.toJson(doc("status" to status, "amount" to world.payout(b), "fee" to 100 - rate, "feeAmount" to amount * (100 - rate) / 100)))
    }
    on("GET", "api/appt/{id}") {
        val b = world.booking(params["id"])?.takeIf { visible(it) } ?: return@on fail(404, "no such booking")
        b.remove(if (b["serviceReceiver"] == me.id) "_unreadByClient" else "_unreadByPro")
        json(world.renderBooking(b, me))
    }
    on("GET", "api/live") {
        json(world.bookings.filter { (it["serviceReceiver"] == me.id || it["serviceProvider"] == me.id) && it["status"] in listOf(W.ST_LIVE, W.ST_SERVICE_UPDATE, W.ST_CHECKOUT) }
            .map { world.renderBooking(it, me) })
    }
    on("GET", "api/timeline/attention") { json(world.bookings.filter { visible(it) && world.actionNeeded(it, me) }.map { world.renderBooking(it, me) }) }

    // ---- requests ----
    on("POST", "api/appt/direct") {
        val pro = world.accounts[json.s("professionalId")]
        val loc = json.d("address")
        val services = json.docs("services")
        val asap = json.b("asap") == true
        val start = json.l("time") ?: if (asap) world.now() else null
        when {
            pro == null || loc == null || services.isEmpty() || start == null -> return@on fail(400, "pro, address, services and time")
            me.paymentMethod == null -> return@on fail(402, "no payment method")
            !pro.isPro || pro.status != null || pro.profile["hide"] == true -> return@on fail(406, "pro not available")
        }
        val state = pro.states[loc.s("state")]
        if (state == null || state["isActive"] == false || !world.withinReach(state, loc)) return@on fail(409, "address out of reach")
        val priced = world.priced(services, pro, loc.s("state")) ?: return@on fail(400, "service not offered")
        val minutes = world.durationMinutes(priced)
        if (if (asap) pro.profile["asap"] != true else start < world.now() || !world.isAvailable(pro, start, minutes)) return@on fail(406, "pro not available then")
        val id = world.newId()
        world.bookings += doc("id" to id, "status" to W.ST_PENDING_DIRECT, "serviceReceiver" to me.id, "serviceProvider" to pro.id, "location" to loc,
            "startDate" to start, "anyDate" to false, "asap" to asap, "services" to priced, "initialServices" to deepCopy(priced),
            "exp" to if (asap) world.now() + 30 * 60_000 else minOf(start, world.now() + W.REQUEST_LIFETIME), "tip" to 0L, "discount" to 0L,
            "payments" to mutableListOf<Doc>(), "clientStrike" to mutableListOf<Doc>(), "proStrike" to mutableListOf<Doc>(), "_unreadByPro" to true,
            "paymentDisclosure" to "Your card is held when the visit starts and charged at checkout.")
        world.retotal(world.booking(id)!!)
        json(id)
    }
    on("POST", "api/appt/pool") {
        val loc = json.d("address")
        val services = json.docs("services").map { s -> world.service(s.l("id"))?.let { deepCopy(it).apply { this["q"] = (s.l("q") ?: 1).coerceAtLeast(1) } } }
        val asap = json.b("asap") == true
        val start = json.l("startTime")
        when {
            loc == null || services.isEmpty() || services.any { it == null } -> return@on fail(400, "address and services")
            me.paymentMethod == null -> return@on fail(402, "no payment method")
        }
        val id = world.newId()
        world.bookings += doc("id" to id, "status" to W.ST_PENDING_POOL, "serviceReceiver" to me.id, "location" to loc, "services" to services,
            "startDate" to (start ?: if (asap) world.now() else null), "poolEndDate" to json.l("endTime"), "anyDate" to (start == null && !asap),
            "dayTime" to json["dayTime"], "asap" to asap, "maxPrice" to (json.l("priceTag") ?: 2L), "pool" to mutableListOf<Doc>(),
            "exp" to when { asap -> world.now() + 30 * 60_000; start != null -> minOf(start, world.now() + W.REQUEST_LIFETIME); else -> world.now() + W.REQUEST_LIFETIME },
            "tip" to 0L, "discount" to 0L, "payments" to mutableListOf<Doc>(), "clientStrike" to mutableListOf<Doc>(), "proStrike" to mutableListOf<Doc>(),
            "_declinedBy" to mutableListOf<String>())
        json(id)
    }

    // ---- pool ----
    on("POST", "api/appt/pool/offer") {
        val b = world.booking(json.s("booking")) ?: return@on fail(400, "booking")
        if (b["status"] != W.ST_PENDING_POOL || !world.poolVisibleTo(b, me) || b.docs("pool").any { it["id"] == me.id }) return@on fail(409, "cannot offer")
        val asap = json.b("asap") == true
        val date = json.l("date") ?: b.l("startDate") ?: return@on fail(400, "date")
        val asked = json.docs("services").ifEmpty { b.docs("services") }.map { s -> doc("id" to s.l("id"), "q" to (b.docs("services").firstOrNull { it.l("id") == s.l("id") }?.l("q") ?: 1L)) }
        val priced = world.priced(asked, me, b.d("location")?.s("state")) ?: return@on fail(400, "service not offered")
        if (world.bookings.any { it["serviceProvider"] == me.id && it["status"] in W.BUSY && world.overlaps(it, date, date + world.durationMinutes(priced) * 60_000) }) return@on fail(409, "busy then")
        val sub = world.subtotal(priced)
        val surcharge = world.asapSurcharge(sub, asap)
        b.docs("pool") += doc("id" to me.id, "firstName" to me.profile["firstName"], "lastName" to me.profile["lastName"], "avatar" to me.avatar,
            "rating" to world.ratingOf(me.id, true), "price" to (sub + surcharge) / 100.0, "total" to sub + surcharge, "date" to date, "exp" to b["exp"],
            "services" to priced, "canceled" to false, "asap" to asap, "asapSurcharge" to surcharge)
        b["_unreadByClient"] = true
        ok()
    }
    on("POST", "api/appt/pool/offer/select") {
        act(Side.CLIENT, W.ST_PENDING_POOL) { b ->
            val offer = b.docs("pool").firstOrNull { it["id"] == json.s("proId") && it["canceled"] != true } ?: return@act fail(409, "no such offer")
            if (me.paymentMethod == null) return@act fail(402, "no payment method")
            b.docs("pool").filter { it !== offer }.forEach { it["canceled"] = true }
            b["status"] = W.ST_ACCEPTED
            b["serviceProvider"] = offer["id"]
            b["startDate"] = offer.l("date") ?: json.l("date")
            b["asap"] = offer["asap"] == true
            b["services"] = deepCopy(offer["services"]); b["initialServices"] = deepCopy(offer["services"])
            b.remove("exp")
            world.retotal(b)
            ok()
        }
    }
    on("POST", "api/appt/pool/cancel") { act(Side.CLIENT, W.ST_PENDING_POOL) { b -> b["status"] = W.ST_CANCELED_POOL; b["declineReason"] = json.s("reason"); ok() } }
    on("POST", "api/appt/pool/decline") {
        val b = world.booking(json.s("booking")) ?: return@on fail(400, "booking")
        if (b["status"] != W.ST_PENDING_POOL) return@on fail(409, "not pending")
        if (!world.poolVisibleTo(b, me)) return@on fail(400, "not offered to you")
        (b["_declinedBy"] as MutableList<Any?>) += me.id
        b.docs("pool").filter { it["id"] == me.id }.forEach { it["canceled"] = true }
        ok()
    }

    // ---- direct ----
    on("POST", "api/appt/direct/accept") {
        act(Side.PRO, W.ST_PENDING_DIRECT) { b ->
            val start = b.l("startDate")!!
            val end = start + world.durationMinutes(b.docs("services")) * 60_000
            val conflicts = world.bookings.filter { it !== b && it["serviceProvider"] == me.id && it["status"] in W.BUSY + W.ST_PENDING_DIRECT && world.overlaps(it, start, end) }
            if (conflicts.isNotEmpty() && json.b("declineConfirm") != true) return@act Reply(300, gsonOut.toJson(doc("conflicts" to conflicts.map { it["id"] })))
            conflicts.filter { it["status"] == W.ST_PENDING_DIRECT }.forEach { it["status"] = W.ST_DECLINED; it["declineReason"] = "The pro accepted another request for this time"; it["_unreadByClient"] = true }
            b["status"] = W.ST_ACCEPTED
            b.remove("exp")
            ok()
        }
    }
    on("POST", "api/appt/direct/decline") { act(Side.PRO, W.ST_PENDING_DIRECT) { b -> b["status"] = W.ST_DECLINED; b["declineReason"] = json.s("reason"); ok() } }
    on("POST", "api/appt/direct/cancel") { act(Side.CLIENT, W.ST_PENDING_DIRECT) { b -> b["status"] = W.ST_CANCELED_DIRECT; b["declineReason"] = json.s("reason"); ok() } }

    // ---- accepted ----
    on("POST", "api/appt/accepted/cancel") {
        act(Side.EITHER, W.ST_ACCEPTED, W.ST_RESCHEDULE, W.ST_DELAYED) { b ->
            val byClient = b["serviceReceiver"] == me.id
            b["status"] = if (byClient) W.ST_CANCELED_BY_CLIENT else W.ST_DECLINED
            b["declineReason"] = json.s("reason")
            b.remove("reschedule")
            // A pro who cancels an accepted visit, or a client who cancels within two hours of it, gets a strike.
            if (!byClient || (b.l("startDate") ?: 0) - world.now() < 2 * W.HOUR) {
                val strike = doc("isActive" to true, "isBlock" to false, "isCompensated" to false, "isCharged" to false, "createdAt" to world.now(),
                    "bookingId" to b["id"], "reason" to if (byClient) "Late cancellation" else "Canceled an accepted appointment", "issuedTo" to me.id, "issuedBy" to "system")
                world.strikes += strike
                b.docs(if (byClient) "clientStrike" else "proStrike") += doc("reason" to strike["reason"], "consequences" to emptyList<Doc>(), "at" to world.now())
            }
            ok()
        }
    }
    on("POST", "api/appt/accepted/start") {
        act(Side.PRO, W.ST_ACCEPTED, W.ST_DELAYED) { b ->
            if (json.b("inRange") == false) return@act fail(400, "not at the address")
            if (world.bookings.any { it !== b && it["serviceProvider"] == me.id && it["status"] in listOf(W.ST_LIVE, W.ST_SERVICE_UPDATE) }) return@act fail(405, "another visit is live")
            val client = world.accounts[b.s("serviceReceiver")]!!
            if (client.paymentMethod == null) return@act fail(409, "client has no payment method")
            val card = client.profile.d("creditCard")
            b["status"] = W.ST_LIVE
            b["holdAmount"] = b.l("clientTotal")
            b.docs("payments") += doc("id" to "pi_" + world.newId(), "amount" to b.l("clientTotal"), "captured" to false, "brand" to card?.get("brand"),
                "last4" to card?.get("last4"), "exp_month" to card?.get("exp_month"), "exp_year" to card?.get("exp_year"), "created" to world.now(),
                "display" to true, "refunded" to false)
            b["_startedAt"] = world.now()
            ok()
        }
    }
    on("POST", "api/appt/accepted/delay") {
        act(Side.PRO, W.ST_ACCEPTED, W.ST_DELAYED) { b ->
            val delay = json.l("delayTime")?.takeIf { it > 0 } ?: return@act fail(400, "delayTime")
            b["status"] = W.ST_DELAYED
            b["startDate"] = b.l("startDate")!! + delay
            ok()
        }
    }
    on("POST", "api/appt/direct/reschedule") {
        act(Side.EITHER, W.ST_ACCEPTED, W.ST_DELAYED) { b ->
            val date = json.l("newDate")?.takeIf { it > world.now() } ?: return@act fail(400, "newDate")
            val pro = world.accounts[b.s("serviceProvider")]!!
            if (!world.isAvailable(pro, date, world.durationMinutes(b.docs("services")), ignoreBooking = b.s("id"))) return@act fail(400, "pro not available then")
            b["status"] = W.ST_RESCHEDULE
            b["reschedule"] = doc("isPro" to (pro == me), "date" to date)
            b["_rescheduleReason"] = json.s("reason")
            ok()
        }
    }
    on("POST", "api/appt/direct/reschedule/accept") {
        act(Side.EITHER, W.ST_RESCHEDULE) { b ->
            if (b.d("reschedule")?.b("isPro") == (b["serviceProvider"] == me.id)) return@act fail(409, "own request")
            b["startDate"] = b.d("reschedule")!!.l("date")
            b["status"] = W.ST_ACCEPTED
            b.remove("reschedule")
            ok()
        }
    }
    on("POST", "api/appt/direct/reschedule/decline") {
        act(Side.EITHER, W.ST_RESCHEDULE) { b ->
            if (b.d("reschedule")?.b("isPro") == (b["serviceProvider"] == me.id)) return@act fail(409, "own request")
            b["status"] = W.ST_ACCEPTED
            b.remove("reschedule")
            b["declineReason"] = json.s("reason")
            ok()
        }
    }

    // ---- live ----
    on("POST", "api/appt/live/modify") {
        act(Side.PRO, W.ST_LIVE) { b ->
            val state = b.d("location")?.s("state")
            val asked = json.docs("newServices").ifEmpty { return@act fail(400, "newServices") }
            // A service without an id is one the pro made up on the spot: it keeps its name and price.
            val (catalogue, custom) = asked.partition { it.l("id") != null }
            if (custom.any { it.s("name") == null || (it.l("price") ?: 0) <= 0 }) return@act fail(400, "custom service needs a name and a price")
            val priced = (world.priced(catalogue, me, state) ?: return@act fail(400, "service not offered")) +
                custom.map { doc("name" to it.s("name"), "description" to it.s("description"), "price" to it.l("price"), "q" to (it.l("q") ?: 1).coerceAtLeast(1)) }
            val current = b.docs("services")
            fun key(s: Doc): Any? = s.l("id") ?: s.s("name")
            fun q(list: List<Doc>, of: Doc) = list.firstOrNull { key(it) == key(of) }?.l("q") ?: 0
            val added = priced.mapNotNull { s -> (s.l("q")!! - q(current, s)).takeIf { it > 0 }?.let { deepCopy(s).apply { this["q"] = it } } }
            val removed = current.mapNotNull { s -> (s.l("q")!! - q(priced, s)).takeIf { it > 0 }?.let { deepCopy(s).apply { this["q"] = it } } }
            val sub = world.subtotal(priced)
            val surcharge = world.asapSurcharge(sub, b["asap"] == true)
            b["updateRequest"] = doc("servicesAdded" to added, "servicesRemoved" to removed, "services" to priced, "total" to sub + surcharge, "asapSurcharge" to surcharge)
            b["status"] = W.ST_SERVICE_UPDATE
            ok()
        }
    }
    on("POST", "api/appt/live/modify/decide") {
        act(Side.CLIENT, W.ST_SERVICE_UPDATE) { b ->
            val request = b.d("updateRequest")!!
            if (json.b("accept") == true) {
                b["services"] = deepCopy(request["services"])
                b.docs("servicesAdded") += deepCopy(request.docs("servicesAdded"))
                b.docs("servicesRemoved") += deepCopy(request.docs("servicesRemoved"))
                world.retotal(b)
            }
            b.remove("updateRequest")
            b["status"] = W.ST_LIVE
            ok()
        }
    }
    on("POST", "api/appt/complete") { act(Side.PRO, W.ST_LIVE) { b -> b["status"] = W.ST_CHECKOUT; b["_signature"] = json.s("signature"); ok() } }
    on("POST", "api/appt/finalize") {
        act(Side.CLIENT, W.ST_CHECKOUT) { b ->
            if (me.paymentMethod == null) return@act fail(402, "no payment method")
            val discounts = json.docs("discounts")
            val codes = discounts.filter { it.s("type") == "promocode" }.mapNotNull { it.s("id") }
            val gift = discounts.filter { it.s("type") == "giftcard" }.sumOf { it.l("amount") ?: 0 }
            val happy = discounts.filter { it.s("type") == "happymoney" }.sumOf { it.l("amount") ?: 0 }
            val tip = json.l("tip") ?: 0
            val checked = world.checkDiscounts(me, b, codes, gift, happy, tip) ?: return@act fail(400, "invalid discounts")
            b["tip"] = tip
            b["discount"] = checked.docs("promos").sumOf { (it["amount"] as Double).toLong() } + gift + happy
            world.retotal(b)
            codes.forEach { code -> world.promos[code.uppercase()]?.let { (it.getOrPut("usedBy") { mutableListOf<String>() } as MutableList<Any?>) += me.id }; me.promoCodes.remove(code.uppercase()) }
            me.giftCents -= gift
            if (happy > 0) me.happyCredits += doc("userId" to me.id, "name" to "Used at checkout", "description" to "Booking ${b["id"]}", "amount" to -happy,
                "createdAt" to world.now(), "issuedBy" to 0L)
            val payments = b.docs("payments")
            val hold = payments.lastOrNull { it["captured"] == false }
            if (hold != null) { hold["captured"] = true; hold["amount"] = b.l("clientTotal") } else payments += doc("id" to "ch_" + world.newId(),
                "amount" to b.l("clientTotal"), "captured" to true, "created" to world.now(), "display" to true, "refunded" to false)
            b["status"] = W.ST_COMPLETED
            b["_completedAt"] = world.now()
            ok()
        }
    }
    on("POST", "api/appt/review") {
        act(Side.EITHER, W.ST_COMPLETED) { b ->
            val rating = (json["rating"] as? Number)?.toDouble() ?: return@act fail(400, "rating")
            val asClient = b["serviceReceiver"] == me.id
            val key = if (asClient) "clientReview" else "proReview"
            if (b[key] != null) return@act fail(409, "already reviewed")
            val details = json.docs("details").map { doc("rating" to it["rating"], "review" to (it["review"] ?: "")) }
            b[key] = doc("rating" to rating, "details" to details, "at" to world.now())
            world.reviews += doc("to" to b[if (asClient) "serviceProvider" else "serviceReceiver"], "from" to me.id, "bookingId" to b["id"],
                "ratingsDetails" to details, "average" to rating, "createdAt" to world.now(), "asClient" to asClient, "isPotential" to false, "didModerate" to false)
            ok()
        }
    }
    on("POST", "api/appt/expired/reason") { act(Side.EITHER, W.ST_EXPIRED_POOL, W.ST_EXPIRED_DIRECT) { b -> b["expReason"] = json.s("reason") ?: return@act fail(400, "reason"); ok() } }
    on("POST", "api/appt/extra") {
        val b = world.booking(json.s("bookingId"))?.takeIf { it["serviceReceiver"] == me.id } ?: return@on fail(400, "bookingId")
        b["locationDetails"] = json; ok()
    }

    // ---- discounts ----
    on("POST", "api/appt/promo") {
        val b = world.booking(json.s("booking"))?.takeIf { it["serviceReceiver"] == me.id } ?: return@on fail(400, "booking")
        if (json.s("promo") == null) return@on fail(400, "promo")
        if (world.usablePromo(me, json.s("promo"), world.subtotal(b.docs("services"))) == null) fail(409, "invalid promo") else ok()
    }
    on("POST", "api/appt/total") {
        val b = world.booking(json.s("booking"))?.takeIf { it["serviceReceiver"] == me.id } ?: return@on fail(400, "booking")
        if (b["status"] !in listOf(W.ST_LIVE, W.ST_SERVICE_UPDATE, W.ST_CHECKOUT)) return@on fail(409, "not payable yet")
        world.checkDiscounts(me, b, json.strings("promo"), json.l("giftCard") ?: 0, json.l("happyMoney") ?: 0, json.l("tip") ?: 0)?.let { json(it) } ?: fail(409, "invalid discounts")
    }

    // ---- payment (Stripe itself is stood in by Stripe.kt; the key below is what the app hands to its SDK) ----
    on("POST", "api/account/stripeKey") {
        // The apiVersion value is only checked for presence and never shapes the reply, and the
        // key is made up here rather than created through Stripe. Stripe itself creates an
        // ephemeral key for the API version the mobile SDK names and returns the key object in
        // that version's format.
        if (json.s("apiVersion") == null) return@on fail(400, "apiVersion")
        val now = world.now() / 1000
        val secret = "ek_test_" + world.newId()
        world.stripe.ephemeralKeys[secret] = customerOf(me)
        ok(gsonOut.toJson(doc("id" to "ephkey_" + world.newId(), "object" to "ephemeral_key",
            "associated_objects" to listOf(doc("id" to customerOf(me), "type" to "customer")), "created" to now, "expires" to now + 3600,
            "livemode" to false, "secret" to secret)))
    }
    on("POST", "api/account/default") {
        val id = json.s("id") ?: return@on fail(400, "id")
        val card = paymentMethodCard(id, world) ?: return@on fail(400, "unknown payment method")
        me.paymentMethod = id
        me.profile["creditCard"] = card
        ok()
    }
    on("POST", "api/account/giftcards") {
        val number = json.s("number")?.uppercase() ?: return@on fail(400, "number")
        val (cents, used) = world.giftCards[number] ?: return@on fail(422, "invalid number")
        if (used) return@on fail(422, "already redeemed")
        world.giftCards[number] = cents to true
        me.giftCents += cents
        json(doc("gifCardBalance" to me.giftCents))
    }
    on("GET", "api/account/promocodes") {
        val skip = query["skip"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 20
        json(me.promoCodes.mapNotNull { code -> world.promos[code]?.let { p ->
            deepCopy(p).apply {
                this["isValid"] = (p.l("exp") ?: Long.MAX_VALUE) > world.now() && me.id !in p.strings("usedBy")
                this["addedBy"] = listOf(me.id); remove("usedBy"); this["description"] = p["description"]; this["id"] = code
            }
        } }.drop(skip).take(limit))
    }
    on("POST", "api/account/promocodes") {
        val code = json.s("promo")?.uppercase() ?: return@on fail(400, "promo")
        val promo = world.promos[code]
        if (promo == null || (promo.l("exp") ?: Long.MAX_VALUE) <= world.now() || code in me.promoCodes || me.id in promo.strings("usedBy")) return@on fail(422, "invalid promo")
        me.promoCodes += code; ok()
    }
    on("DELETE", "api/account/promocodes") {
        val code = json.s("promo")?.uppercase()
        if (code == null || !me.promoCodes.remove(code)) fail(400, "promo") else ok()
    }
}
