// Accounts of the stand-in backend: sign-up, pro requests, login, self, account changes, password reset, referrals.
package com.gallatro.usalinksystem.gallatro.stubserver

import com.gallatro.usalinksystem.gallatro.stubserver.World.Companion as W
import java.util.UUID

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

internal fun StubServer.accountRoutes() {
    // ---- sign-up (general registration) ----
    on("POST", "register/verifyCell", auth = false) {
        val phone = normalizePhone(json.s("phone"))
        when {
            phone.length != 10 -> fail(400, "phone")
            world.byPhone(phone) != null -> fail(409, "phone in use")
            else -> { world.sendPin(phone); ok() }
        }
    }
    on("POST", "register/verifyCell/pin", auth = false) {
        val phone = normalizePhone(json.s("phone"))
        if (phone.isEmpty() || json.s("pin") == null) return@on fail(400, "phone and pin")
        when (val code = world.checkPin(phone, json.s("pin"))) {
            200 -> UUID.randomUUID().toString().let { id -> world.registrations[id] = doc("phone" to phone); ok(id) }
            else -> fail(code, "pin")
        }
    }
    on("POST", "register/image", auth = false) {
        // Without a registration id (a signed-in user renewing their ID) the image is only stored.
        val reg = json.s("id")?.let { world.registrations[it] ?: return@on fail(400, "registration") }
        val path = world.storeImage("registration", json.s("image"), json.s("type")) ?: return@on fail(400, "image")
        when (json.l("imageType")) { 0L -> reg?.set("dlFront", path); 1L -> reg?.set("dlBack", path); else -> reg?.set("avatar", path) }
        ok(path)
    }
    on("POST", "register/email", auth = false) {
        val email = form["email"]?.trim().orEmpty()
        val reg = world.registrations[form["id"]]
        when {
            reg == null || !EMAIL.matches(email) -> fail(400, "email")
            world.byEmail(email) != null -> fail(409, "email in use")
            else -> { reg["email"] = email; ok() }
        }
    }
    on("POST", "register/later", auth = false) {
        val reg = world.registrations[form["id"]] ?: return@on fail(400, "registration")
        reg["finishLater"] = world.now(); ok()
    }
    on("POST", "register/new", auth = false) {
        val reg = world.registrations[json.s("id")]
        val email = json.s("email")
        val password = json.s("password")
        val address = json.d("address")
        when {
            reg == null || reg["phone"] != normalizePhone(json.s("phone")) -> fail(400, "phone not verified")
            email == null || !EMAIL.matches(email) || password == null || password.length < 6 || address == null -> fail(400, "missing fields")
            world.byEmail(email) != null || world.byPhone(reg.s("phone")) != null -> fail(409, "already registered")
            else -> {
                val dlBack = json.s("dlBack") ?: reg.s("dlBack")
                val licence = dlBack?.let { world.images[it] }?.let { parseLicence(it) }
                val account = Account(world.newId(), reg.s("phone")!!, password, doc(
                    "firstName" to (licence?.first?.capitalizeName() ?: ""), "lastName" to (licence?.last?.capitalizeName() ?: ""),
                    "avatar" to (json.s("avatar") ?: reg.s("avatar")), "professional" to false, "address" to address,
                    "accessibility" to (json["accessibility"] ?: emptyList<Long>()), "unsubscribed" to (json.b("isSubscribed") == false),
                    "unsubscribedNews" to (json.b("isSubscribed") == false), "clientRefPending" to true,
                    "tcAgreed" to doc("at" to world.now(), "version" to world.termsVersion.toLong()),
                    "refCode" to (licence?.first ?: "USER").uppercase().take(6).padEnd(6, 'X') + (world.accounts.size + 1000),
                    "inReview" to mutableListOf<Doc>(), "needsUpdate" to mutableListOf<Doc>(),
                    "dl" to licence?.toIdentityCard(json.s("dlFront") ?: reg.s("dlFront"), dlBack)))
                account.emailVerified = false
                account.status = W.STATUS_EMAIL_PENDING
                world.accounts[account.id] = account
                world.registrations.remove(json.s("id"))
                world.sendEmailLink(account, email)
                ok()
            }
        }
    }

    // ---- login, session ----
    on("POST", "login", auth = false) {
        val account = world.byPhone(json.s("phone"))
        when {
            account == null -> fail(400, "wrong credentials")
            account.password != json.s("password") -> {
                account.failedLogins++
                if (account.failedLogins >= W.MAX_FAILED_LOGINS) { account.status = W.STATUS_RESET_PENDING; fail(401, "too many attempts") }
                else fail(400, "wrong credentials")
            }
            account.status != null -> Reply(403, gsonOut.toJson(doc("status" to account.status.toString())))
            else -> {
                account.failedLogins = 0
                json(doc("token" to world.issueToken(account), "user" to world.renderSelf(account)))
            }
        }
    }
    on("POST", "verification", auth = false) {
        val account = world.byPhone(json.s("phone"))
        if (account == null || account.password != json.s("password") || account.emailVerified) return@on fail(400, "nothing to verify")
        world.sendEmailLink(account, account.profile.s("email")!!); ok()
    }
    on("GET", "api/self") { json(world.renderSelf(me)) }
    on("GET", "versions", auth = false) {
        json(doc("android" to doc("version" to world.androidVersion, "min" to world.androidMinVersion),
            "ios" to doc("version" to world.androidVersion, "min" to world.androidMinVersion), "tc" to doc("version" to world.termsVersion.toString())))
    }
    on("POST", "api/account/tc") { me.profile["tcAgreed"] = doc("at" to world.now(), "version" to world.termsVersion.toLong()); ok() }
    on("POST", "api/deviceToken") { me.deviceToken = form["token"] ?: return@on fail(400, "token"); ok() }

    // ---- password reset ----
    on("POST", "reset", auth = false) {
        val account = world.byPhone(form["phone"]) ?: return@on fail(400, "unknown phone")
        world.sendPin(account.phone); ok()
    }
    on("POST", "reset/pin", auth = false) {
        val account = world.byPhone(json.s("phone")) ?: return@on fail(400, "unknown phone")
        when (val code = world.checkPin(account.phone, json.s("pin"))) {
            200 -> world.newId().let { world.resetSessions[it] = account.id; ok(it) }
            else -> fail(code, "pin")
        }
    }
    on("POST", "reset/{session}", auth = false) {
        val account = world.resetSessions[params["session"]]?.let { world.accounts[it] } ?: return@on fail(400, "session")
        val password = form["password"]
        when {
            password == null || password.length < 6 -> fail(400, "password")
            password == account.password -> fail(409, "same password")
            else -> {
                account.password = password
                account.failedLogins = 0
                if (account.status == W.STATUS_RESET_PENDING) account.status = null
                world.resetSessions.remove(params["session"])
                world.tokens.values.removeAll { it == account.id }
                ok()
            }
        }
    }

    // ---- account changes ----
    on("POST", "api/account/new/password") {
        val new = json.s("new")
        when {
            json.s("current") == null || new == null || new.length < 6 -> fail(400, "password")
            json.s("current") != me.password -> fail(422, "wrong password")
            else -> { me.password = new; ok() }
        }
    }
    on("POST", "api/account/new/email") {
        val email = json.s("email")
        when {
            email == null || !EMAIL.matches(email) || json.s("password") == null -> fail(400, "email")
            json.s("password") != me.password -> fail(422, "wrong password")
            world.byEmail(email)?.let { it != me } == true -> fail(409, "email in use")
            else -> { me.profile["pendingEmail"] = email; world.sendEmailLink(me, email); ok() }
        }
    }
    on("POST", "api/account/new/email/resend") {
        val pending = me.profile.s("pendingEmail") ?: return@on fail(400, "no pending e-mail")
        world.sendEmailLink(me, pending); ok()
    }
    on("POST", "api/account/new/phone") {
        val phone = normalizePhone(json.s("phone"))
        when {
            phone.length != 10 || json.s("password") == null -> fail(400, "phone")
            json.s("password") != me.password -> fail(422, "wrong password")
            world.byPhone(phone) != null -> fail(409, "phone in use")
            else -> { me.pendingPhone = phone; world.sendPin(phone); ok() }
        }
    }
    on("POST", "api/account/new/pin") {
        val phone = normalizePhone(json.s("phone"))
        if (me.pendingPhone == null || phone != me.pendingPhone || json.s("pin") == null) return@on fail(400, "no pending phone")
        when (val code = world.checkPin(phone, json.s("pin"))) {
            200 -> { me.phone = phone; me.pendingPhone = null; ok() }
            else -> fail(code, "pin")
        }
    }
    on("POST", "api/account/avatar") {
        val path = world.storeImage("avatars", json.s("image"), json.s("type")) ?: return@on fail(400, "image")
        if (me.isPro) {
            me.inReview.removeAll { it["id"] == W.REVIEW_AVATAR.toLong() }
            me.inReview += doc("id" to W.REVIEW_AVATAR.toLong(), "inReview" to path, "url" to path)
        } else me.profile["avatar"] = path
        ok()
    }
    on("POST", "api/account/id") {
        val front = json.s("dlFront")
        val back = json.s("dlBack")
        if (front == null || back == null) return@on fail(400, "images")
        val given = json.d("dlObject")
        val parsed = world.images[back]?.let { parseLicence(it) }
        me.profile["dl"] = parsed?.toIdentityCard(front, back) ?: given?.let {
            doc("address" to it["address"], "idType" to it["idType"], "state" to it["state"], "idNumber" to it["idNumber"], "fullName" to it["fullName"],
                "firstName" to it["firstName"], "lastName" to it["lastName"], "middleName" to (it["middleName"] ?: ""), "dob" to it["dob"],
                "iss" to it["iss"], "exp" to it["exp"], "dlFront" to front, "dlBack" to back)
        } ?: return@on fail(400, "licence data")
        me.profile.docs("needsUpdate").removeAll { it["id"] == 0L }
        me.profile["migrationDisclaimer"] = false
        ok()
    }
    on("POST", "api/account/address") {
        val address = json.d("address")
        if (address == null || listOf("address", "city", "state", "zip").any { address.s(it) == null }) return@on fail(400, "address")
        me.profile["address"] = address; ok()
    }
    on("PUT", "api/account/accessibility") {
        me.profile["accessibility"] = json["accessibility"] as? List<*> ?: return@on fail(400, "accessibility"); ok()
    }
    on("POST", "api/account/feedback") { me.feedback += json.b("didLike") ?: return@on fail(400, "didLike"); ok() }
    on("POST", "api/account/subscribe/email") {
        val now = me.profile["unsubscribed"] != true
        me.profile["unsubscribed"] = now; json(doc("unsubscribed" to now))
    }
    on("POST", "api/account/subscribe/news") {
        val now = me.profile["unsubscribedNews"] != true
        me.profile["unsubscribedNews"] = now; json(doc("unsubscribedNews" to now))
    }
    on("DELETE", "api/account") {
        me.status = W.STATUS_DEACTIVATED
        me.profile["deactivated"] = true
        me.feedback += false
        me.profile["_deleteReason"] = json.s("reason")
        world.tokens.values.removeAll { it == me.id }
        ok()
    }

    // ---- referrals ----
    on("GET", "api/referral/{code}") {
        val owner = world.accounts.values.firstOrNull { it.profile.s("refCode").equals(params["code"], true) }
        if (owner == null || owner == me) fail(400, "unknown code") else ok()
    }
    on("POST", "api/reference") {
        val code = json.s("code")
        val source = json.s("source")
        if (code == null && source == null) return@on fail(400, "code or source")
        if (code != null) {
            val owner = world.accounts.values.firstOrNull { it.profile.s("refCode").equals(code, true) }
            if (owner == null || owner == me || me.profile["_referredBy"] != null) return@on fail(409, "invalid code")
            me.profile["_referredBy"] = owner.id
            me.happyCredits += doc("userId" to me.id, "name" to "Referral", "description" to "Invited by ${owner.name}", "amount" to 1000L,
                "createdAt" to world.now(), "issuedBy" to 2L)
        }
        source?.let { me.profile["_heardFrom"] = it }
        me.profile["clientRefPending"] = false
        ok()
    }

    // ---- pro request (become a pro) ----
    on("POST", "api/proImage") {
        val path = world.storeImage(if (json.l("imageType") == 3L) "portfolio" else "licenses", json.s("image"), json.s("type")) ?: return@on fail(400, "image")
        ok(path)
    }
    on("POST", "api/proRequest") {
        @Suppress("UNCHECKED_CAST")
        val states = json["states"] as? Map<String, Doc>
        val status = me.proRequest?.l("status")
        when {
            me.isPro || status == W.PRO_REQUEST_IN_REVIEW || (status == W.PRO_REQUEST_REJECTED && (me.proRequest?.l("reapplyDate") ?: 0) > world.now()) -> fail(409, "request exists")
            json.s("ssn") == null || states.isNullOrEmpty() -> fail(400, "ssn and states")
            states.values.any { st -> st.docs("licenses").isEmpty() || st.docs("services").isEmpty() || st.docs("licenses").any { (it.l("exp") ?: 0) <= world.now() } } ->
                fail(400, "valid licences and services")
            else -> {
                json.s("bankAccount")?.let { token -> bankAccount(token, world)?.let { me.profile["bankAccount"] = it } }
                me.proRequest = doc("status" to W.PRO_REQUEST_IN_REVIEW, "message" to null, "reapplyDate" to null, "_submitted" to json)
                me.profile.remove("_proRequestLater")
                ok()
            }
        }
    }
    on("POST", "api/proRequest/later") { me.profile["_proRequestLater"] = world.now(); ok() }
}


private fun String.capitalizeName() = lowercase().replaceFirstChar { it.uppercase() }
