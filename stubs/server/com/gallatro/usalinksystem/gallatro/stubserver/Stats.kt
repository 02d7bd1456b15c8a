// Stats of the stand-in backend, computed from the stored bookings: counts, strikes, reviews, happy credits, earnings.
package com.gallatro.usalinksystem.gallatro.stubserver

import com.gallatro.usalinksystem.gallatro.stubserver.World.Companion as W
import java.time.Instant
import java.time.ZoneOffset

private fun <T> Call.page(list: List<T>): List<T> = list.drop(query["skip"]?.toIntOrNull() ?: 0).take(query["limit"]?.toIntOrNull() ?: 20)

internal fun StubServer.statsRoutes() {
    on("GET", "api/account/stats") {
        val mine = world.bookings.filter { it["serviceReceiver"] == me.id || it["serviceProvider"] == me.id }
        fun count(vararg statuses: Long) = mine.count { it["status"] in statuses.toList() }
        val strikes = world.strikes.filter { it["issuedTo"] == me.id }
        json(doc("receivedReviews" to world.reviews.count { it["to"] == me.id }, "givenReviews" to world.reviews.count { it["from"] == me.id },
            "strikesActive" to strikes.count { it["isActive"] == true }, "strikesForgiven" to strikes.count { it["isActive"] != true },
            "requested" to mine.count { it["serviceReceiver"] == me.id }, "completed" to count(W.ST_COMPLETED),
            "live" to count(W.ST_LIVE, W.ST_SERVICE_UPDATE, W.ST_CHECKOUT), "upcoming" to count(W.ST_ACCEPTED), "delayed" to count(W.ST_DELAYED),
            "pending" to count(W.ST_PENDING_POOL, W.ST_PENDING_DIRECT), "reschedule" to count(W.ST_RESCHEDULE),
            "canceled" to count(W.ST_CANCELED_POOL, W.ST_CANCELED_DIRECT, W.ST_CANCELED_BY_CLIENT), "declined" to count(W.ST_DECLINED),
            "expired" to count(W.ST_EXPIRED_POOL, W.ST_EXPIRED_DIRECT)))
    }
    on("GET", "api/account/strikes") { json(world.strikes.filter { it["issuedTo"] == me.id }.sortedByDescending { it.l("createdAt") }) }
    on("GET", "api/account/reviews/{type}") {
        val key = when (params["type"]) { "received" -> "to"; "given" -> "from"; else -> return@on fail(400, "type") }
        json(page(world.reviews.filter { it[key] == me.id }.sortedByDescending { it.l("createdAt") }.map { world.renderReview(it) }))
    }
    on("GET", "api/account/happy") { json(page(me.happyCredits.sortedByDescending { it.l("createdAt") })) }

    // Earnings of a pro: completed visits, by year and one by one (amounts in cents).
    fun Call.earned() = world.bookings.filter { it["serviceProvider"] == me.id && it["status"] == W.ST_COMPLETED }
    on("GET", "api/account/pro/stats/earnings") {
        json(earned().groupBy { Instant.ofEpochMilli(it.l("_completedAt")!!).atZone(ZoneOffset.UTC).year }.toSortedMap(reverseOrder()).map { (year, list) ->
            doc("_id" to year, "count" to list.size, "servicesCount" to list.sumOf { b -> b.docs("services").sumOf { it.l("q") ?: 1 } },
                "total" to list.sumOf { world.payout(it) }, "totalTip" to list.sumOf { it.l("tip") ?: 0 })
        })
    }
    on("GET", "api/account/pro/stats/earnings/range") {
        val from = query["from"]?.toLongOrNull() ?: return@on fail(400, "from")
        val to = query["to"]?.toLongOrNull() ?: return@on fail(400, "to")
        val rate = me.profile.l("rate") ?: 80
        json(earned().filter { it.l("_completedAt")!! in from..to }.sortedByDescending { it.l("_completedAt") }.map { b ->
            val amount = world.subtotal(b.docs("services")) + (b.l("asapSurcharge") ?: 0)
            val fee = amount * (100 - rate) / 100
            doc("_id" to "po" + b["id"], "createdAt" to b["_completedAt"], "services" to b["services"], "bookingId" to b["id"],
                "status" to if (world.now() - b.l("_completedAt")!! > 2 * W.DAY) 0L else 1L, "proRate" to rate,
                "amount" to amount, "feeAmount" to fee, "payoutAmount" to amount - fee + (b.l("tip") ?: 0), "tips" to (b.l("tip") ?: 0))
        })
    }
}
