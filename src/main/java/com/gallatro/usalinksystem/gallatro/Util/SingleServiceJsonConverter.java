/*
 * Serializes a SingleService into a one-property JSON object named by the service, whose value
 * holds an offered flag and the price.
 */
package com.gallatro.usalinksystem.gallaTro.Util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gallatro.usalinksystem.gallaTro.Models.SingleService;

import java.lang.reflect.Type;

/**
 * Converts the SingleService data model class data to Json objects using Gson
 */

public class SingleServiceJsonConverter implements JsonSerializer<SingleService>, JsonDeserializer<SingleService> {


    @Override
    public SingleService deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        return null;
    }

    @Override
    public JsonElement serialize(SingleService src, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();

        JsonObject offeredJsonPriceObject = new JsonObject();

        MyLog.e("SingleSerJsonConvert", "serialize");

        // The offered flag is written as 1 or 0, not a boolean; e.g. an offered service priced 50
        // gives {"Haircut":{"offered":1,"price":50}}.
        offeredJsonPriceObject.addProperty("offered", src.getOfferedAndPrice().isOffered() ? 1 : 0);

        offeredJsonPriceObject.addProperty("price", src.getOfferedAndPrice().getServicePrice());

        // Properties keep insertion order, so offered precedes price in the output.
        jsonObject.add(src.getServiceName(), offeredJsonPriceObject);



        return jsonObject;

    }
}
