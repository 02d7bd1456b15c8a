// Catalogue of the stand-in backend: services by state, pro search, pro profiles, schedules and reviews.
package com.gallatro.usalinksystem.gallatro.stubserver

import com.gallatro.usalinksystem.gallatro.stubserver.World.Companion as W

internal fun StubServer.catalogueRoutes() {
    // The services tree the app's ServiceDeserializer reads: prohibited, titles, then category -> description + sub-groups.
    on("GET", "services", auth = false) {
        val state = query["state"]?.uppercase()
        val out = linkedMapOf<String, Any?>()
        state?.let { s ->
            out["prohibited"] = world.prohibited[s].orEmpty().mapNotNull { world.service(it.toLong()) }
            out["titles"] = world.stateTitles[s].orEmpty()
        }
        world.catalogue.forEach { (category, content) ->
            out[category] = linkedMapOf<String, Any?>("description" to content.first).apply { putAll(content.second) }
        }
        ok(gsonOut.toJson(out))
    }

    on("GET", "pros", auth = false) {
        val lat = query["lat"]?.toDoubleOrNull()
        val lng = query["lng"]?.toDoubleOrNull()
        val state = query["state"]?.uppercase()
        val title = query["title"]?.lowercase()
        val wanted = query["service"]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }.orEmpty()
        val price = query["price"]?.toLongOrNull()
        val asap = query["isAsap"] == "true"
        val here = if (lat != null && lng != null) doc("lat" to lat, "lng" to lng) else null
        fun reachable(p: Account) = p.isPro && p.status == null && p.profile["hide"] != true && (state == null || p.states[state]?.let { st ->
            st["isActive"] != false && (here == null || world.withinReach(st, here))
        } == true)
        fun matches(p: Account): Boolean {
            val st = p.states[state ?: p.profile.s("activeState")] ?: return false
            val offered = st.docs("services").mapNotNull { it.l("id") }
            return (title == null || st.s("title")?.lowercase()?.contains(title) == true || st.docs("services").any { it.s("name")?.lowercase()?.contains(title) == true }) &&
                offered.containsAll(wanted) && (price == null || (st.l("priceTag") ?: 2) <= price) && (!asap || p.profile["asap"] == true)
        }
        val near = world.accounts.values.filter { reachable(it) }
        val found = near.filter { matches(it) }
        val skip = query["skip"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 20
        // Nothing matches the filters: the pros who serve the place are suggested instead.
        val suggest = if (found.isEmpty() && skip == 0) near else emptyList()
        json(doc("pros" to found.drop(skip).take(limit).map { world.proCard(it) }, "suggest" to suggest.take(limit).map { world.proCard(it) }))
    }

    on("GET", "pro/{id}", auth = false) {
        val pro = world.accounts[params["id"]]?.takeIf { it.isPro } ?: return@on fail(404, "no such pro")
        if (pro.status != null || pro.profile["hide"] == true) return@on fail(423, "pro unavailable")
        json(doc("userId" to pro.id, "firstName" to pro.profile["firstName"], "lastName" to pro.profile["lastName"], "avatar" to pro.avatar,
            "rating" to world.ratingOf(pro.id, asPro = true), "reviewCount" to world.reviews.count { it["to"] == pro.id && it["asClient"] == true },
            "timeZoneId" to pro.profile["timeZoneId"], "allAval" to (pro.profile["hide"] != true), "asap" to pro.profile["asap"],
            "activeState" to pro.profile["activeState"], "stateOperating" to pro.states.filterValues { it["isActive"] != false },
            "bio" to pro.profile["bio"], "vibes" to pro.profile["vibes"], "portfolio" to pro.profile["portfolio"]))
    }

    on("GET", "pro/schedule/{id}", auth = false) {
        val pro = world.accounts[params["id"]]?.takeIf { it.isPro } ?: return@on fail(404, "no such pro")
        json(doc("master" to pro.profile["schedule"], "schedule" to pro.exceptions.filter { it.l("end")!! > world.now() } + world.bookingBlocks(pro)))
    }

    on("GET", "pro/reviews/{id}", auth = false) {
        json(world.reviews.filter { it["to"] == params["id"] && it["asClient"] == true }.sortedByDescending { it.l("createdAt") }.map { world.renderReview(it) })
    }

    // Open half-hour slots of the next day across the pros taking bookings.
    on("GET", "sche", auth = false) {
        val from = world.now() - world.now() % W.SLOT + W.SLOT
        json((0 until 48).map { from + it * W.SLOT }.filter { t -> world.accounts.values.any { it.isPro && it.profile["hide"] != true && world.isAvailable(it, t, 30) } }
            .map { doc("_id" to "slot$it", "start" to it) })
    }

    on("POST", "api/location") {
        val lat = (json["lat"] as? Number)?.toDouble()
        val lng = (json["lng"] as? Number)?.toDouble()
        if (lat == null || lng == null) return@on fail(400, "lat and lng")
        me.location = lat to lng; ok()
    }
}

/** A pro in search results (Pros.ProModel). */
private fun World.proCard(p: Account): Doc = doc("id" to p.id, "avatar" to p.avatar, "firstName" to p.profile["firstName"], "lastName" to p.profile["lastName"],
    "stateOperating" to p.states, "rating" to ratingOf(p.id, asPro = true), "reviewCount" to reviews.count { it["to"] == p.id && it["asClient"] == true },
    "activeState" to p.profile["activeState"], "asap" to (p.profile["asap"] == true))

/** A review as the app lists it (UserReview), with both parties' details. */
internal fun World.renderReview(r: Doc): Doc {
    fun details(id: Any?) = accounts[id]?.let { doc("name" to it.name, "firstName" to it.profile["firstName"], "lastName" to it.profile["lastName"], "avatar" to it.avatar) }
    return deepCopy(r).apply { this["toDetails"] = details(r["to"]); this["fromDetails"] = details(r["from"]) }
}
