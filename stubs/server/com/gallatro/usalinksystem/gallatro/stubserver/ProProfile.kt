// Pro profile of the stand-in backend: bio, vibes, availability, schedule, states, services, titles, licences, portfolio, bank.
package com.gallatro.usalinksystem.gallatro.stubserver

import com.gallatro.usalinksystem.gallatro.stubserver.World.Companion as W

private const val PRO = "api/account/pro"

/** Queues an item for staff review (the app's InReview entries); [replace] drops earlier items it supersedes. */
private fun Account.review(type: Int, vararg fields: Pair<String, Any?>, replace: (Doc) -> Boolean = { false }) {
    inReview.removeAll { it["id"] == type.toLong() && replace(it) }
    inReview += doc("id" to type.toLong(), "url" to "", *fields)
}

private fun Call.proState(): Doc? = me.states[json.s("state") ?: query["state"]]

internal fun StubServer.proProfileRoutes() {
    on("PUT", "$PRO/bio") {
        val index = json.l("index") ?: return@on fail(400, "index")
        val q = json.s("q") ?: me.profile.docs("bio").getOrNull(index.toInt())?.s("q") ?: return@on fail(400, "q")
        me.review(W.REVIEW_BIO, "index" to index, "q" to q, "a" to (json["a"] ?: "")) { it.l("index") == index }
        ok()
    }
    on("PUT", "$PRO/vibes") {
        val vibes = json.strings("vibes")
        if (json["vibes"] == null) return@on fail(400, "vibes")
        me.profile["vibes"] = vibes; ok()
    }
    on("POST", "$PRO/available") { val hide = me.profile["hide"] != true; me.profile["hide"] = hide; json(doc("hide" to hide)) }
    on("POST", "$PRO/asap") { val asap = me.profile["asap"] != true; me.profile["asap"] = asap; json(doc("asap" to asap)) }
    on("POST", "$PRO/setstate") {
        val state = proState() ?: return@on fail(400, "state")
        state["isActive"] = state["isActive"] == false; ok()
    }

    // ---- schedule ----
    on("PUT", "$PRO/schedule") {
        val week = json["schedule"] as? List<*>
        val valid = (0 until 48).map { "${it / 2}:${if (it % 2 == 0) "00" else "30"}" }.toSet()
        if (week == null || week.size != 7 || week.any { day -> (day as? List<*>)?.all { it in valid } != true }) return@on fail(400, "schedule")
        me.profile["schedule"] = week; ok()
    }
    on("GET", "$PRO/schedule/exception") { json(me.exceptions) }
    on("DELETE", "$PRO/schedule/exception") {
        val ids = json.strings("id").ifEmpty { return@on fail(400, "id") }
        me.exceptions.removeAll { it["_id"] in ids }; json(me.exceptions)
    }
    for (kind in listOf("extension", "exclusion")) on("POST", "$PRO/schedule/$kind") {
        val from = json.l("from")
        val to = json.l("to")
        if (from == null || to == null || to < from) return@on fail(400, "from and to")
        me.exceptions += doc("_id" to world.newId(), "start" to from, "end" to to, "isBlocking" to (kind == "exclusion"), "userId" to me.id, "__v" to 0L)
        json(me.exceptions)
    }

    // ---- states ----
    on("PUT", "$PRO/state/distance") {
        val state = proState() ?: return@on fail(400, "state")
        json.l("regular")?.let { state["maxDistance"] = it }
        json.l("event")?.let { state["maxDistanceEvents"] = it }
        ok()
    }
    on("PUT", "$PRO/state/address") {
        val state = proState() ?: return@on fail(400, "state")
        state["address"] = json.d("address")?.takeIf { it.s("city") != null } ?: return@on fail(400, "address"); ok()
    }
    on("GET", "$PRO/state/services") {
        val code = query["state"] ?: return@on fail(400, "state")
        val state = me.states[code] ?: return@on fail(400, "state")
        val types = world.licenceTypes[code].orEmpty()
        val allowed = state.docs("licenses").flatMap { types[it.s("type")]?.second.orEmpty() }.toSet()
        json(allowed.mapNotNull { id -> state.docs("services").firstOrNull { it.l("id") == id.toLong() } ?: world.service(id.toLong()) })
    }
    on("PUT", "$PRO/state/services") {
        val code = query["state"] ?: return@on fail(400, "state")
        val state = me.states[code] ?: return@on fail(400, "state")
        val types = world.licenceTypes[code].orEmpty()
        val allowed = state.docs("licenses").flatMap { types[it.s("type")]?.second.orEmpty() }.map { it.toLong() }.toSet()
        val services = json.docs("services")
        if (services.any { it.l("id") !in allowed || (it.l("price") ?: 0) <= 0 }) return@on fail(400, "services")
        state["services"] = services.map { world.withCatalogue(it) }; ok()
    }
    on("GET", "api/state", auth = false) {
        val code = rawQuery?.substringBefore('=')?.uppercase()
        val types = world.licenceTypes[code] ?: return@on fail(400, "state")
        json(types.mapValues { (_, v) -> doc("gov" to v.first, "data" to v.second.mapNotNull { world.service(it.toLong()) }) })
    }
    on("POST", "$PRO/staterequest") {
        val code = json.s("state") ?: return@on fail(400, "state")
        if (me.states.size + me.inReview.count { it["id"] == W.REVIEW_ADDITIONAL_STATE.toLong() } >= W.MAX_STATES || code in me.states) return@on fail(409, "no more states")
        if (json.docs("licenses").isEmpty() || json.docs("services").isEmpty()) return@on fail(400, "licences and services")
        me.review(W.REVIEW_ADDITIONAL_STATE, "state" to code, "additionalState" to json); ok()
    }
    on("DELETE", "$PRO/staterequest") {
        val code = json.s("state")
        if (!me.inReview.removeAll { it["id"] == W.REVIEW_ADDITIONAL_STATE.toLong() && it["state"] == code }) fail(400, "no such request") else ok()
    }
    on("DELETE", "$PRO/secondorystate") {
        val state = proState()
        if (state == null || state["isPrimary"] == true) return@on fail(400, "state")
        me.states.remove(json.s("state"))
        if (me.profile["activeState"] == json.s("state")) me.profile["activeState"] = me.states.entries.first { it.value["isPrimary"] == true }.key
        ok()
    }
    on("POST", "$PRO/primarystate") {
        val state = proState() ?: return@on fail(400, "state")
        me.states.values.forEach { it["isPrimary"] = false }
        state["isPrimary"] = true
        me.profile["activeState"] = json.s("state")
        ok()
    }

    // ---- titles ----
    on("GET", "api/account/pro/titles/{state}") { json(me.titles[params["state"]].orEmpty()) }
    on("POST", "$PRO/titles") {
        val state = json.s("state")
        val title = json.s("title")
        if (state == null || title == null || state !in me.states) return@on fail(400, "state and title")
        me.review(W.REVIEW_TITLE, "state" to state, "title" to title); ok()
    }
    on("PUT", "$PRO/titles") {
        val state = proState()
        val title = json.s("title")
        if (state == null || title == null || title !in me.titles[json.s("state")].orEmpty()) return@on fail(400, "state and approved title")
        state["title"] = title; ok()
    }
    on("DELETE", "$PRO/titles") {
        val state = json.s("state")
        val title = json.s("title")
        if (state == null || title == null || title !in me.titles[state].orEmpty()) return@on fail(400, "state and approved title")
        me.review(W.REVIEW_TITLE_REMOVAL, "state" to state, "title" to title); ok()
    }
    on("DELETE", "$PRO/title/request") {
        val removed = me.inReview.removeAll { it["id"] == W.REVIEW_TITLE.toLong() && it["state"] == json.s("state") && it["title"] == json.s("title") }
        if (removed) ok("OK") else fail(400, "no such request")
    }

    // ---- licences ----
    fun Call.licence(): Doc? = json.d("license") ?: json.d("licenseModel")
    fun Call.number(): String? = json.s("number") ?: licence()?.s("number")
    on("POST", "$PRO/state/license") {
        val state = json.s("state")
        val lic = licence()
        if (state == null || lic?.s("number") == null || lic.s("type") == null) return@on fail(400, "state and licence")
        me.review(W.REVIEW_LICENCE, "state" to state, "license" to lic, "services" to json["services"]); ok()
    }
    on("PUT", "$PRO/state/license") {
        val state = proState()
        val lic = licence()
        if (state == null || lic == null || state.docs("licenses").none { it.s("number") == lic.s("number") } ||
            me.inReview.any { it["id"] == W.REVIEW_LICENCE_UPDATE.toLong() && it.d("license")?.s("number") == lic.s("number") }) return@on fail(400, "licence")
        me.review(W.REVIEW_LICENCE_UPDATE, "state" to json.s("state"), "license" to lic); ok()
    }
    on("DELETE", "$PRO/state/license") {
        val state = proState()
        val number = number()
        val lic = state?.docs("licenses")?.firstOrNull { it.s("number") == number } ?: return@on fail(400, "licence")
        me.review(W.REVIEW_LICENCE_REMOVAL, "state" to json.s("state"), "license" to lic, "_number" to number, "a" to (json.s("reason") ?: json.s("type"))); ok()
    }
    for ((path, type) in listOf("new" to W.REVIEW_LICENCE, "remove/cancel" to W.REVIEW_LICENCE_REMOVAL, "update/cancel" to W.REVIEW_LICENCE_UPDATE)) {
        on(if (path == "new") "DELETE" else "POST", "$PRO/state/license/$path") {
            val removed = me.inReview.removeAll { it["id"] == type.toLong() && it["state"] == json.s("state") && it.d("license")?.s("number") == number() }
            if (removed) ok() else fail(400, "no such licence request")
        }
    }

    // ---- portfolio ----
    on("POST", "$PRO/portfolio") {
        val path = world.storeImage("portfolio", json.s("image"), json.s("type")) ?: return@on fail(400, "image")
        me.review(W.REVIEW_PORTFOLIO, "inReview" to path, "url" to path, "_service" to json.s("service"), "_tag" to json.s("tag"))
        ok(path)
    }
    on("DELETE", "$PRO/portfolio") {
        val urls = json.strings("images") + json.strings("urls")
        if (urls.isEmpty() || !me.profile.docs("portfolio").removeAll { it.s("url") in urls }) fail(400, "images") else ok()
    }
    on("DELETE", "$PRO/portfolio/pending") {
        val url = json.s("url") ?: json.s("addresses")
        if (url == null || !me.inReview.removeAll { it["id"] == W.REVIEW_PORTFOLIO.toLong() && it["url"] == url }) fail(400, "url") else ok()
    }
    on("PUT", "$PRO/portfolio") {
        val images = json.docs("images").ifEmpty { json.docs("portfolio") }
        val current = me.profile.docs("portfolio")
        if (images.isEmpty() || images.mapNotNull { it.s("url") }.toSet() != current.mapNotNull { it.s("url") }.toSet()) return@on fail(400, "images")
        me.profile["portfolio"] = images.map { i -> current.first { it.s("url") == i.s("url") } }.toMutableList(); ok()
    }

    on("POST", "$PRO/bank") {
        me.profile["bankAccount"] = json.s("bAcc")?.let { bankAccount(it, world) } ?: return@on fail(400, "bank token"); ok()
    }
}
