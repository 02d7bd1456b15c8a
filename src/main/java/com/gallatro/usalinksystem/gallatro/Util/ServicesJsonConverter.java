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
import com.gallatro.usalinksystem.gallaTro.Models.Services;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Converts the services data model class data to Json objects using Gson
 */

public class ServicesJsonConverter implements JsonSerializer<Services>, JsonDeserializer<Services> {
    private static final String LOG_TAG = "ServicesJsonConverter";
    @Override
    public JsonElement serialize(Services src, Type typeOfSrc, JsonSerializationContext context) {
        Log.i(LOG_TAG, "serialize");

        //json object to hold all of the services and categories
        JsonObject jsonObject = new JsonObject();

        //json object to hold the hair service categories
        JsonObject hairStylistObject = new JsonObject();

        //register a TypeAdapter for ServiceCategory
        GsonBuilder builder = new GsonBuilder();
        // Nested categories are serialized by ServiceCategoryJsonConverter, built fresh for every
        // call.
        builder.registerTypeAdapter(ServiceCategory.class, new ServiceCategoryJsonConverter());
        Gson gson = builder.create();

        //flag to switch whether to include the hair stylist category
        boolean isHairRelatedCategory = false;

        // Must stay equal to the list in AdapterForServices so both outputs nest the same
        // categories.
        List<String> categoriesThatFallUnder = new ArrayList<>(
                Arrays.asList("Natural Hair", "Haircut", "Hair Extensions" , "Straightening", "Style"));

        for (ServiceCategory category : src.getListOfServiceCategories()){

            // Matching is exact and case sensitive; "haircut" would land at the top level.
            if(categoriesThatFallUnder.contains(category.getServiceCategoryName())){
                isHairRelatedCategory = true;
                hairStylistObject.add(category.getServiceCategoryName(), gson.toJsonTree(category));
            } else {
                jsonObject.add(category.getServiceCategoryName(), gson.toJsonTree(category));
            }
        }

        // add the hair stylist category only if any hair categories exist
        if(isHairRelatedCategory)
            jsonObject.add("Hair Stylist", hairStylistObject);

        return jsonObject;
    }

    public Services deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        //not implemented
        return null;

    }
}
