// Stands in for Stripe's API (api.stripe.com), which the app's Stripe SDK calls through the gallatro.server setting
// (data/network/StripeServerOverride): card payment methods made from the card's own number and dates, attached to and
// detached from customers, bank-account tokens made from the account and routing numbers, and the ephemeral keys the
// backend issues for its customers. In-memory.
package com.gallatro.usalinksystem.gallatro.stubserver

import java.time.Instant
import java.time.ZoneOffset

class StripeState {
    /** Payment methods by id (Stripe's payment_method objects, "customer" set while attached). */
    val paymentMethods = linkedMapOf<String, Doc>()
    /** Tokens by id (Stripe's token objects). */
    val tokens = mutableMapOf<String, Doc>()
    /** Ephemeral key secrets to the customer each lets the SDK act for. */
    val ephemeralKeys = mutableMapOf<String, String>()
}

/** The Stripe customer the backend keeps for an account. */
internal fun customerOf(account: Account) = "cus_" + account.id

private fun stripeError(code: Int, type: String, errorCode: String?, message: String, param: String? = null) =
    Reply(code, gsonOut.toJson(doc("error" to doc("type" to type, "code" to errorCode, "message" to message, "param" to param))))

private fun luhn(number: String) = number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> d / 10 + d % 10 } else it } }.sum() % 10 == 0

private fun brandOf(number: String): String {
    val two = number.take(2).toInt()
    val four = number.take(4).toInt()
    return when {
        number.startsWith("4") -> "visa"
        two in 34..37 && two != 35 && two != 36 -> "amex"
        two in 51..55 || four in 2221..2720 -> "mastercard"
        number.startsWith("6011") || number.startsWith("65") || four in 6440..6499 -> "discover"
        two == 35 -> "jcb"
        two == 36 || two == 38 || four in 3000..3059 -> "diners"
        number.startsWith("62") -> "unionpay"
        else -> "unknown"
    }
}

private fun yearNow(w: World) = Instant.ofEpochMilli(w.now()).atZone(ZoneOffset.UTC).let { it.year to it.monthValue }

/** Makes a card payment method from what the card form sends; an error reply when the card is not valid. */
internal fun World.createCard(id: String, number: String?, month: Long?, year: Long?, cvc: String?, billing: Doc): Any {
    val digits = number.orEmpty().filter { it.isDigit() }
    if (digits.length !in 12..19 || !luhn(digits)) return stripeError(402, "card_error", "incorrect_number", "Your card number is incorrect.", "number")
    if (month == null || month !in 1..12) return stripeError(402, "card_error", "invalid_expiry_month", "Your card's expiration month is invalid.", "exp_month")
    val fullYear = year?.let { if (it < 100) it + 2000 else it }
    val (thisYear, thisMonth) = yearNow(this)
    if (fullYear == null || fullYear < thisYear || (fullYear == thisYear.toLong() && month < thisMonth)) return stripeError(402, "card_error", "expired_card", "Your card has expired.", "exp_year")
    if (cvc != null && (cvc.length !in 3..4 || !cvc.all { it.isDigit() })) return stripeError(402, "card_error", "invalid_cvc", "Your card's security code is invalid.", "cvc")
    val brand = brandOf(digits)
    // Country is always US and funding always credit here, while Stripe reports the card's issuing
    // country and its real funding type (credit, debit, prepaid or unknown).
    return doc("id" to id, "object" to "payment_method", "created" to now() / 1000, "customer" to null, "livemode" to false, "type" to "card",
        "billing_details" to billing,
        "card" to doc("brand" to brand, "checks" to doc("address_line1_check" to null, "address_postal_code_check" to null, "cvc_check" to cvc?.let { "unchecked" }),
            "country" to "US", "exp_month" to month, "exp_year" to fullYear, "fingerprint" to Integer.toHexString(digits.hashCode()), "funding" to "credit",
            "last4" to digits.takeLast(4), "networks" to doc("available" to listOf(brand), "preferred" to null),
            "three_d_secure_usage" to doc("supported" to true), "wallet" to null)).also { stripe.paymentMethods[id] = it }
}

/** What the backend learns from Stripe about a payment method (the app's CreditCard); null when Stripe has none. */
internal fun paymentMethodCard(id: String, w: World): Doc? {
    val card = w.stripe.paymentMethods[id]?.d("card") ?: return null
    val (thisYear, thisMonth) = yearNow(w)
    val year = card.l("exp_year")!!
    return doc("last4" to card["last4"], "brand" to card["brand"], "id" to id, "exp_month" to card["exp_month"], "exp_year" to year,
        "isExpired" to (year < thisYear || (year == thisYear.toLong() && card.l("exp_month")!! < thisMonth)))
}

/** Bank accounts the backend learns from Stripe's bank-account tokens. */
internal fun bankAccount(token: String, w: World): Doc? =
    w.stripe.tokens[token]?.d("bank_account")?.let { doc("last4" to it["last4"], "name" to it["bank_name"]) }

/** Banks by routing number (Stripe's test bank). */
private val BANKS = mapOf("110000000" to "STRIPE TEST BANK")

private fun abaValid(routing: String) = routing.length == 9 && routing.all { it.isDigit() } &&
    routing.map { it - '0' }.let { d -> (3 * (d[0] + d[3] + d[6]) + 7 * (d[1] + d[4] + d[7]) + d[2] + d[5] + d[8]) % 10 == 0 }

/** Makes a bank-account token from what the app sends; an error reply when the numbers are not valid. */
internal fun World.createBankToken(id: String, form: Map<String, String>): Any {
    fun f(key: String) = form["bank_account[$key]"]
    val routing = f("routing_number").orEmpty()
    val account = f("account_number").orEmpty()
    if (!abaValid(routing)) return stripeError(400, "invalid_request_error", "routing_number_invalid", "Routing number must have 9 digits.", "bank_account[routing_number]")
    if (account.length !in 4..17 || !account.all { it.isDigit() }) return stripeError(400, "invalid_request_error", "account_number_invalid", "The account number must contain only digits.", "bank_account[account_number]")
    // The bank name is set only for the one test routing number and is null for any other, while
    // Stripe names the bank for routing numbers it knows.
    return doc("id" to id, "object" to "token", "type" to "bank_account", "created" to now() / 1000, "livemode" to false, "used" to false,
        "bank_account" to doc("id" to "ba_" + newId(), "object" to "bank_account", "account_holder_name" to f("account_holder_name"),
            "account_holder_type" to f("account_holder_type"), "bank_name" to BANKS[routing], "country" to (f("country") ?: "US"),
            "currency" to (f("currency") ?: "usd").lowercase(), "fingerprint" to Integer.toHexString(account.hashCode()), "last4" to account.takeLast(4),
            "routing_number" to routing, "status" to "new")).also { stripe.tokens[id] = it }
}

/** Stripe's test payment methods and bank token, made from Stripe's test numbers. */
internal fun seedStripe(w: World) {
    val year = yearNow(w).first + 3L
    w.createCard("pm_card_visa", "4242424242424242", 12, year, null, doc())
    w.createCard("pm_card_mastercard", "5555555555554444", 12, year, null, doc())
    w.createCard("pm_card_amex", "378282246310005", 12, year, null, doc())
    w.createBankToken(StubServer.TEST_BANK_TOKEN, mapOf("bank_account[routing_number]" to "110000000", "bank_account[account_number]" to "000123456789"))
}

internal fun StubServer.stripeRoutes() {
    // Any bearer value that does not start with sk_ passes as a publishable key, and secret keys
    // are refused; Stripe accepts only keys it issued, secret keys included.
    fun Call.key() = token?.takeIf { !it.startsWith("sk_") }
    fun Call.customer() = token?.let { world.stripe.ephemeralKeys[it] }
    fun noKey() = stripeError(401, "invalid_request_error", null, "You did not provide a valid API key.")
    fun list(data: List<Doc>, url: String) = json(doc("object" to "list", "data" to data, "has_more" to false, "url" to url))
    fun Call.billing(): Doc {
        fun f(key: String) = form["billing_details[$key]"]
        fun a(key: String) = form["billing_details[address][$key]"]
        return doc("address" to doc("city" to a("city"), "country" to a("country"), "line1" to a("line1"), "line2" to a("line2"),
            "postal_code" to a("postal_code"), "state" to a("state")), "email" to f("email"), "name" to f("name"), "phone" to f("phone"))
    }

    on("POST", "v1/payment_methods", auth = false) {
        key() ?: return@on noKey()
        // Only card payment methods are made here; Stripe's endpoint also makes other types such
        // as us_bank_account.
        if (form["type"] != "card") return@on stripeError(400, "invalid_request_error", "parameter_invalid_empty", "Only card payment methods are supported.", "type")
        when (val made = world.createCard("pm_" + world.newId(), form["card[number]"], form["card[exp_month]"]?.toLongOrNull(),
            form["card[exp_year]"]?.toLongOrNull(), form["card[cvc]"], billing())) {
            is Reply -> made
            else -> json(made)
        }
    }
    on("GET", "v1/payment_methods", auth = false) {
        val customer = customer() ?: return@on noKey()
        if (query["customer"] != customer) return@on stripeError(403, "invalid_request_error", null, "The ephemeral key is for another customer.")
        // has_more is always false and starting_after is ignored, so only the first page is ever
        // given, while Stripe pages through the list with these.
        list(world.stripe.paymentMethods.values.filter { it["customer"] == customer && (query["type"] == null || it["type"] == query["type"]) }
            .reversed().take(query["limit"]?.toIntOrNull() ?: 10), "/v1/payment_methods")
    }
    on("POST", "v1/payment_methods/{id}/attach", auth = false) {
        val customer = customer() ?: return@on noKey()
        if (form["customer"] != customer) return@on stripeError(403, "invalid_request_error", null, "The ephemeral key is for another customer.")
        val method = world.stripe.paymentMethods[params["id"]] ?: return@on stripeError(404, "invalid_request_error", "resource_missing", "No such PaymentMethod: '${params["id"]}'")
        if (method["customer"] != null && method["customer"] != customer) return@on stripeError(400, "invalid_request_error", null, "The payment method is attached to another customer.")
        method["customer"] = customer
        json(method)
    }
    on("POST", "v1/payment_methods/{id}/detach", auth = false) {
        val customer = customer() ?: return@on noKey()
        val method = world.stripe.paymentMethods[params["id"]]?.takeIf { it["customer"] == customer }
            ?: return@on stripeError(400, "invalid_request_error", null, "The payment method is not attached to this customer.")
        method["customer"] = null
        json(method)
    }
    on("GET", "v1/customers/{id}", auth = false) {
        if (customer() != params["id"]) return@on noKey()
        // Every customer comes back with null email and description and no sources, while Stripe
        // returns what is stored on the customer.
        json(doc("id" to params["id"], "object" to "customer", "default_source" to null, "description" to null, "email" to null, "livemode" to false,
            "shipping" to null, "sources" to doc("object" to "list", "data" to emptyList<Doc>(), "has_more" to false, "total_count" to 0, "url" to "/v1/customers/${params["id"]}/sources")))
    }
    on("POST", "v1/tokens", auth = false) {
        key() ?: return@on noKey()
        // Only bank-account tokens are made here; Stripe's token endpoint also makes card and PII
        // tokens.
        if (form.keys.none { it.startsWith("bank_account[") }) return@on stripeError(400, "invalid_request_error", null, "Only bank account tokens are supported.")
        when (val made = world.createBankToken("btok_" + world.newId(), form)) {
            is Reply -> made
            else -> json(made)
        }
    }
}
