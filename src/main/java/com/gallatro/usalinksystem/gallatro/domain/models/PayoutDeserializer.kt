package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * This class is responsible for deserializing the JSON payout object and converting it to Kotlin Payout object.
 */
class PayoutDeserializer : JsonDeserializer<Payout> {

    /**
     * Converts the JSON payout object to Kotlin Payout object.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Payout {
        val payout = Payout()
        // A null or absent element yields a Payout with every field null instead of failing.
        val payoutObj = json?.asJsonObject ?: return payout

        // Each field is set only when its key is present, so absent keys keep their null default.
        if (payoutObj.has("status")) {
            // An unrecognised status code becomes a null status rather than an error.
            payout.status = PayoutStatus.from(payoutObj.get("status").asInt)
        }
        if (payoutObj.has("amount")) {
            payout.amount = payoutObj.get("amount").asInt
        }
        if (payoutObj.has("fee")) {
            payout.fee = payoutObj.get("fee").asInt
        }
        if (payoutObj.has("feeAmount")) {
            payout.feeAmount = payoutObj.get("feeAmount").asInt
        }

        return payout
    }
}
