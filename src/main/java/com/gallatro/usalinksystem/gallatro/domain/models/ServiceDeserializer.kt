/*
 * Builds a ServiceRoot of service groups from a JSON object. The "prohibited" array fills a set
 * held by this instance, and each "titles" string is added to DataManager.proTitles as a
 * license-title suggestion. Both keys are then removed, and every remaining key becomes one group.
 * In each group, the string entry is the description and every other entry is a service list with
 * the prohibited services removed. Nothing here clears the set, so it also filters later calls on
 * the same instance.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItem
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItemType
import java.lang.reflect.Type

class ServiceDeserializer : JsonDeserializer<ServiceRoot> {
    private val prohibitedServices = HashSet<ProRegServiceModel>()

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): ServiceRoot {
        val groups = ArrayList<ServiceGroup>()

        val jsonObject = json.asJsonObject

        if(jsonObject.has("prohibited")) {
            val prohibited = jsonObject.get("prohibited").asJsonArray
            prohibitedServices.addAll(convertJsonArrayToTypeList(prohibited))
            // The loop below reads every remaining value with asJsonObject, which would throw on
            // this array.
            jsonObject.remove("prohibited")
        }

        if(jsonObject.has("titles")) {
            val titles = jsonObject.get("titles")
            if(DataManager.proTitles==null){
                DataManager.proTitles = arrayListOf()
            }
            val items: List<String> = Gson().fromJson(titles.asJsonArray, object : TypeToken<List<String>>() {}.type)
            for (title in items){
                DataManager.proTitles?.add(SuggestionItem(SuggestionItemType.LicenseTitle,title))
            }

            jsonObject.remove("titles")

        }

        for (key in jsonObject.keySet()) {
            val serviceGroup = HashMap<String, ArrayList<ProRegServiceModel>>()

            // Each remaining top-level value must be a JSON object, or asJsonObject throws.
            val value = jsonObject.get(key).asJsonObject

            // A primitive entry holds the group description; every other entry is a sub-group of services
            var description = ""
            for (innerKey in value.keySet()) {
                val innerValue = value.get(innerKey)
                if (innerValue is JsonPrimitive) {
                    // If a group has several primitive entries, the last one read becomes the
                    // description.
                    description =  innerValue.asString
                } else {
                    val services = convertJsonArrayToTypeList(innerValue)
                    services.removeAll(prohibitedServices)

                    serviceGroup[innerKey] = services
                }
            }

            val groupData = ServiceGroupData(key, description)
            groups.add(ServiceGroup(groupData, serviceGroup))
        }

        return ServiceRoot(groups)
    }

    private fun convertJsonArrayToTypeList(items: JsonElement): ArrayList<ProRegServiceModel> {
        val listType = object : TypeToken<ArrayList<ProRegServiceModel>>() {}.type
        return Gson().fromJson(items, listType)
    }
}
