// Seed data of the stand-in backend: a small world of services, states, three pros, one client and their history.
package com.gallatro.usalinksystem.gallatro.stubserver

import com.gallatro.usalinksystem.gallatro.stubserver.StubServer.Companion as S
import com.gallatro.usalinksystem.gallatro.stubserver.World.Companion as W

private fun service(id: Long, name: String, duration: Long, description: String) =
    doc("id" to id, "name" to name, "description" to description, "duration" to duration, "min" to duration,
        "gender" to listOf(0L, 1L, 2L), "age" to listOf(0L, 1L), "requirements" to emptyList<String>())

/** Half-hour slot starts ("H:mm", as the app's calendar writes them) from [from] to [to] o'clock. */
private fun slots(from: Int, to: Int): List<String> = (from * 2 until to * 2).map { "${it / 2}:${if (it % 2 == 0) "00" else "30"}" }

private fun address(address: String, city: String, state: String, zip: String, lat: Double, lng: Double) =
    doc("address" to address, "city" to city, "state" to state, "zip" to zip, "lat" to lat, "lng" to lng, "country" to "US")

internal fun seed(w: World) {
    w.catalogue["Hair"] = "Cuts, styling and color" to linkedMapOf(
        "Cuts" to mutableListOf(service(101, "Women's Haircut", 45, "Wash, cut and style"), service(102, "Men's Haircut", 30, "Clipper and scissor cut"),
            service(103, "Kids Haircut", 30, "Cut for children under 12")),
        "Styling" to mutableListOf(service(111, "Blowout", 45, "Wash and blow-dry"), service(112, "Updo", 60, "Formal updo")),
        "Color" to mutableListOf(service(121, "Single Process Color", 90, "Root-to-end color"), service(122, "Highlights", 120, "Partial or full foils")))
    w.catalogue["Barber"] = "Beard and shave" to linkedMapOf(
        "Grooming" to mutableListOf(service(201, "Beard Trim", 20, "Shape and line-up"), service(202, "Hot Towel Shave", 30, "Straight-razor shave")))
    w.catalogue["Nails"] = "Manicures and pedicures" to linkedMapOf(
        "Manicure" to mutableListOf(service(301, "Classic Manicure", 30, "Shape, cuticles and polish"), service(302, "Gel Manicure", 45, "Long-wear gel polish")),
        "Pedicure" to mutableListOf(service(311, "Classic Pedicure", 45, "Soak, scrub and polish")))
    w.catalogue["Skin & Makeup"] = "Makeup, lashes and facials" to linkedMapOf(
        "Makeup" to mutableListOf(service(401, "Event Makeup", 60, "Full face for events")),
        "Lashes" to mutableListOf(service(411, "Lash Extensions", 90, "Classic full set")),
        "Skin" to mutableListOf(service(421, "Facial", 60, "Cleanse, exfoliate and mask")))

    val boards = mapOf("CA" to "California Board of Barbering and Cosmetology", "NY" to "New York Division of Licensing Services",
        "TX" to "Texas Department of Licensing and Regulation", "FL" to "Florida Board of Cosmetology")
    boards.forEach { (state, board) ->
        w.licenceTypes[state] = mapOf(
            "Cosmetologist" to (board to listOf(101, 102, 103, 111, 112, 121, 122, 301, 302, 311, 401, 421)),
            "Barber" to (board to listOf(102, 103, 201, 202)),
            "Nail Technician" to (board to listOf(301, 302, 311)),
            "Esthetician" to (board to listOf(401, 411, 421)))
        w.stateTitles[state] = listOf("Hair Stylist", "Barber", "Colorist", "Nail Artist", "Makeup Artist", "Esthetician")
    }
    w.prohibited["NY"] = listOf(411)

    val now = w.now()
    val client = Account(S.CLIENT_ID, S.CLIENT_PHONE, S.CLIENT_PASSWORD, doc(
        "firstName" to "Jane", "lastName" to "Doe", "email" to S.CLIENT_EMAIL, "avatar" to "avatars/jane.jpg", "professional" to false,
        "address" to address("1450 2nd St", "Santa Monica", "CA", "90401", 34.0142, -118.4965), "accessibility" to emptyList<Long>(),
        "tcAgreed" to doc("at" to now - 200 * W.DAY, "version" to 1L), "refCode" to S.REFERRAL_CODE, "unsubscribed" to false,
        "unsubscribedNews" to false, "clientRefPending" to false, "inReview" to mutableListOf<Doc>(), "needsUpdate" to mutableListOf<Doc>(),
        "dl" to doc("address" to address("1450 2nd St", "Santa Monica", "CA", "90401", 34.0142, -118.4965), "idType" to "DL", "state" to "CA",
            "idNumber" to "D1234567", "fullName" to "JANE DOE", "firstName" to "JANE", "lastName" to "DOE", "middleName" to "",
            "dob" to -315_619_200_000L, "iss" to now - 700 * W.DAY, "exp" to now + 1000 * W.DAY, "dlFront" to "dl/jane-front.jpg", "dlBack" to "dl/jane-back.jpg")))
    seedStripe(w)
    client.paymentMethod = S.TEST_PAYMENT_METHOD
    for (id in listOf(S.TEST_PAYMENT_METHOD, "pm_card_mastercard")) w.stripe.paymentMethods[id]!!["customer"] = customerOf(client)
    client.profile["creditCard"] = paymentMethodCard(S.TEST_PAYMENT_METHOD, w)
    client.happyCredits += doc("userId" to client.id, "name" to "Welcome credit", "description" to "Thanks for joining", "amount" to 500L,
        "createdAt" to now - 150 * W.DAY, "issuedBy" to 1L)
    client.promoCodes += S.PROMO_FIXED

    fun pro(id: String, phone: String, password: String, first: String, last: String, email: String, state: String, home: Doc, distanceMiles: Long,
            licence: String, number: String, title: String, prices: List<Triple<Long, Long, Long>>, week: List<List<String>>, asap: Boolean) =
        Account(id, phone, password, doc(
            "firstName" to first, "lastName" to last, "email" to email, "avatar" to "avatars/${first.lowercase()}.jpg", "professional" to true,
            "address" to deepCopy(home), "accessibility" to emptyList<Long>(), "tcAgreed" to doc("at" to now - 300 * W.DAY, "version" to 1L),
            "refCode" to "${first.uppercase().take(6).padEnd(6, 'X')}2024", "unsubscribed" to false, "unsubscribedNews" to false, "clientRefPending" to false,
            "activeState" to state, "timeZoneId" to W.STATE_ZONES[state], "schedule" to week, "asap" to asap, "hide" to false, "rate" to 80L,
            "vibes" to mutableListOf("Friendly", "Creative"), "bio" to mutableListOf(doc("q" to "What do you love about your work?", "a" to "Making every client feel their best.")),
            "portfolio" to mutableListOf(doc("url" to "portfolio/${first.lowercase()}-1.jpg", "service" to prices.first().first.toString(), "tag" to "favorite")),
            "bankAccount" to doc("last4" to "6789", "name" to "STRIPE TEST BANK"), "inReview" to mutableListOf<Doc>(), "needsUpdate" to mutableListOf<Doc>(),
            "dl" to doc("address" to deepCopy(home), "idType" to "DL", "state" to state, "idNumber" to "D$number", "fullName" to "$first $last".uppercase(),
                "firstName" to first.uppercase(), "lastName" to last.uppercase(), "middleName" to "", "dob" to 315_532_800_000L, "iss" to now - 400 * W.DAY,
                "exp" to now + 1200 * W.DAY, "dlFront" to "dl/${first.lowercase()}-front.jpg", "dlBack" to "dl/${first.lowercase()}-back.jpg"),
            "proRequest" to null,
            "stateOperating" to linkedMapOf<String, Any?>(state to doc(
                "state" to state, "isPrimary" to true, "isActive" to true, "title" to title, "priceTag" to 2L, "address" to deepCopy(home),
                "maxDistance" to distanceMiles * 1609L, "maxDistanceEvents" to distanceMiles * 2 * 1609L,
                "licenses" to mutableListOf(doc("number" to number, "exp" to now + 700 * W.DAY, "type" to licence, "image" to "licenses/$number.jpg",
                    "firstName" to first, "lastName" to last, "state" to state)),
                "services" to prices.map { (id, price, minutes) -> deepCopy(w.service(id)!!).apply { this["price"] = price; this["duration"] = minutes; this["min"] = minutes } }.toMutableList()))))
            .also { it.titles[state] = mutableListOf(title); it.proRequest = doc("status" to W.PRO_REQUEST_APPROVED) }

    val maria = pro(S.PRO_ID, S.PRO_PHONE, S.PRO_PASSWORD, "Maria", "Lopez", S.PRO_EMAIL, "CA",
        address("8500 Sunset Blvd", "West Hollywood", "CA", "90069", 34.0901, -118.3815), 25, "Cosmetologist", "KK123456", "Hair Stylist",
        listOf(Triple(101L, 6500L, 45L), Triple(111L, 4500L, 45L), Triple(112L, 8500L, 60L), Triple(121L, 12000L, 90L)),
        List(7) { if (it == 0) emptyList() else slots(9, 18) }, asap = false)
    val ken = pro(S.SECOND_PRO_ID, S.SECOND_PRO_PHONE, S.OTHER_PRO_PASSWORD, "Ken", "Walker", "ken.walker@example.com", "CA",
        address("9300 Culver Blvd", "Culver City", "CA", "90232", 34.0211, -118.3965), 15, "Barber", "BB765432", "Barber",
        listOf(Triple(102L, 3500L, 30L), Triple(201L, 2000L, 20L), Triple(202L, 3000L, 30L)), List(7) { slots(10, 20) }, asap = true)
    val nina = pro(S.THIRD_PRO_ID, S.THIRD_PRO_PHONE, S.OTHER_PRO_PASSWORD, "Nina", "Park", "nina.park@example.com", "NY",
        address("5 W 21st St", "New York", "NY", "10010", 40.7411, -73.9920), 10, "Nail Technician", "NT554433", "Nail Artist",
        listOf(Triple(301L, 3000L, 30L), Triple(302L, 4500L, 45L), Triple(311L, 5000L, 45L)), List(7) { if (it == 1) emptyList() else slots(10, 18) }, asap = false)
    listOf(client, maria, ken, nina).forEach { w.accounts[it.id] = it }

    // One finished visit of Jane with Maria, reviewed both ways.
    val done = S.COMPLETED_BOOKING_ID
    val start = now - 20 * W.DAY
    w.bookings += doc("id" to done, "status" to W.ST_COMPLETED, "serviceReceiver" to client.id, "serviceProvider" to maria.id,
        "location" to deepCopy(client.profile["address"]), "startDate" to start, "anyDate" to false, "asap" to false, "tip" to 1000L, "discount" to 0L,
        "services" to w.priced(listOf(doc("id" to 101L, "q" to 1L)), maria, "CA"), "initialServices" to w.priced(listOf(doc("id" to 101L, "q" to 1L)), maria, "CA"),
        "payments" to mutableListOf(doc("id" to "ch_seed1", "amount" to 7500L, "captured" to true, "brand" to "visa", "last4" to "4242",
            "exp_month" to 12L, "exp_year" to 2030L, "created" to start + 2 * W.HOUR, "display" to true, "refunded" to false)),
        "clientReview" to doc("rating" to 5.0, "details" to listOf(doc("rating" to 5.0, "review" to "Great cut")), "at" to start + 3 * W.HOUR),
        "proReview" to doc("rating" to 5.0, "details" to listOf(doc("rating" to 5.0, "review" to "Lovely client")), "at" to start + 3 * W.HOUR),
        "clientStrike" to mutableListOf<Doc>(), "proStrike" to mutableListOf<Doc>(), "_completedAt" to start + 2 * W.HOUR)
    w.retotal(w.booking(done)!!)
    w.reviews += doc("to" to maria.id, "from" to client.id, "bookingId" to done, "ratingsDetails" to listOf(doc("rating" to 5.0, "review" to "Great cut")),
        "average" to 5.0, "createdAt" to start + 3 * W.HOUR, "asClient" to true, "isPotential" to false, "didModerate" to false)
    w.reviews += doc("to" to client.id, "from" to maria.id, "bookingId" to done, "ratingsDetails" to listOf(doc("rating" to 5.0, "review" to "Lovely client")),
        "average" to 5.0, "createdAt" to start + 3 * W.HOUR, "asClient" to false, "isPotential" to false, "didModerate" to false)

    w.promos[S.PROMO_FIXED] = doc("id" to S.PROMO_FIXED, "campaign" to "Welcome", "description" to "$10 off your next visit", "type" to 0L, "amount" to 1000L,
        "public" to true, "exp" to now + 365 * W.DAY, "createdAt" to now - 30 * W.DAY, "restrictions" to emptyList<Doc>(), "tc" to "One use per client")
    w.promos[S.PROMO_PERCENT] = doc("id" to S.PROMO_PERCENT, "campaign" to "Spring", "description" to "15% off", "type" to 1L, "amount" to 15L,
        "public" to true, "exp" to now + 60 * W.DAY, "createdAt" to now - 5 * W.DAY, "restrictions" to listOf(doc("type" to 1L, "min" to "40")), "tc" to "Minimum $40")
    w.promos["OLDIE5"] = doc("id" to "OLDIE5", "campaign" to "Winter", "description" to "$5 off", "type" to 0L, "amount" to 500L,
        "public" to true, "exp" to now - 10 * W.DAY, "createdAt" to now - 100 * W.DAY, "restrictions" to emptyList<Doc>(), "tc" to "")
    w.giftCards[S.GIFT_CARD_NUMBER] = 5000L to false
    w.giftCards["GIFT-3000-4000-5000"] = 2500L to false

    listOf("Summer bob ideas" to "Short cuts that stay fresh in the heat", "Gel nails at home" to "How long-wear polish holds up",
        "Bridal makeup trends" to "Soft glam is back", "Beard care 101" to "Oils, balms and a good trim").forEachIndexed { i, (title, content) ->
        val id = 1001L + i
        w.posts += doc("type" to 1L, "id" to id, "author" to "Editorial team", "title" to title, "created" to (now - (i + 1) * W.DAY) / 1000,
            "modified" to (now - (i + 1) * W.DAY) / 1000, "content" to content,
            "cover" to doc("main" to "posts/$id.jpg", "medium" to "posts/$id-medium.jpg", "small" to "posts/$id-small.jpg", "xsmall" to "posts/$id-xsmall.jpg"),
            "images" to listOf("posts/$id-1.jpg"), "views" to 120L - i * 10, "commentsCount" to 0L, "shares" to 0L, "isPublic" to true,
            "location" to null, "webLink" to "https://salon-app.example/trending/$id", "creator" to 1L, "comments" to mutableListOf<Doc>())
    }
    w.likes[1001L] = mutableSetOf(maria.id)
}
