/*
 * Serializes a ServiceCategory into a JSON object with one property per contained service, keyed
 * by service name and holding that service's offered-and-price value as produced by a Gson
 * instance configured inside each call.
 */
package com.gallatro.usalinksystem.gallaTro.Util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gallatro.usalinksystem.gallaTro.Models.ServiceCategory;
import com.gallatro.usalinksystem.gallaTro.Models.SingleService;

import java.lang.reflect.Type;

/**
 * Converts the service category data model class data to Json objects using Gson
 */

public class ServiceCategoryJsonConverter implements JsonSerializer<ServiceCategory>, JsonDeserializer<ServiceCategory> {
    private static final String LOG_TAG = "ServCatJsonConverter";
    @Override
    public ServiceCategory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        //not implemented
        return null;
    }

    @Override
    public JsonElement serialize(ServiceCategory src, Type typeOfSrc, JsonSerializationContext context) {

        Log.i(LOG_TAG, "serialize");

        JsonObject jsonObject = new JsonObject();

        //register a TypeAdapter for SingleService
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(SingleService.class, new SingleServiceJsonConverter());
        // one serializer shared by the boxed and the primitive boolean type
        BooleanToIntSerializer booleanSerializer = new BooleanToIntSerializer();
        // Gson looks adapters up by exact type, so the boxed and the primitive boolean both need
        // registering for every boolean field to go through the same serializer.
        builder.registerTypeAdapter(Boolean.class, booleanSerializer);
        builder.registerTypeAdapter(boolean.class, booleanSerializer);
        // A new Gson is built on each serialize call.
        Gson gson = builder.create();

        // A later service with the same name replaces the earlier property, and an empty list
        // yields {}.
        for (SingleService singleService : src.getListOfServices()){
            jsonObject.add(singleService.getServiceName(), gson.toJsonTree(singleService.getOfferedAndPrice()));
        }

        return jsonObject;
    }
}
