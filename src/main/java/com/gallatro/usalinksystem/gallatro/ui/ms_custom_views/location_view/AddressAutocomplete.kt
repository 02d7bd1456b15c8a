/*
 * Looks up US street-level address suggestions for a typed query through the Places client and
 * turns each prediction into an Address. getAutoComplete first asks for predictions, then fetches
 * each predicted place one at a time, waiting on every task. The whole call therefore blocks for
 * all the network round trips and must run off the main thread. The caller's list is cleared,
 * filled and returned, so one list owned by the caller is reused across queries.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.utils.parseAddressComponent
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class AddressAutocomplete {
    /**
     * Nullable here, but getAutoComplete dereferences it without a check, so a client must be
     * supplied before any query is made.
     */
    val placesClient: PlacesClient?

    constructor(placesClient: PlacesClient?) {
        this.placesClient = placesClient
    }

    fun getAutoComplete(
        constraint: CharSequence?,
        tempResult: ArrayList<Address>
    ): ArrayList<Address> {
        tempResult.clear()
        // A fresh session token is created on every call, so each query starts its own
        // autocomplete session.
        var token = AutocompleteSessionToken.newInstance()
        // Predictions are limited to the three listed place types inside the US; a null constraint
        // would be sent as the text "null" through toString.
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setTypesFilter(
                    listOf(
                        "street_address",
                        "street_number",
                        "premise"
                    )
                )
                .setCountry("US")
                .setSessionToken(token)
                .setQuery(constraint.toString())
                .build()
        val autoCompletePredictionsTask = placesClient!!.findAutocompletePredictions(request)
        // Blocks the calling (filter worker) thread until the predictions arrive
        Tasks.await(autoCompletePredictionsTask, 60L, TimeUnit.SECONDS)
        // If the prediction task did not succeed, the cleared list is returned empty.
        if (autoCompletePredictionsTask.isSuccessful) {
            val autoCompletePredictions: List<AutocompletePrediction> =
                autoCompletePredictionsTask.result.autocompletePredictions
            for (prediction in autoCompletePredictions) {
                val placeTypes = prediction.placeTypes
                // Only the listed fields are requested: ADDRESS_COMPONENTS and LAT_LNG feed
                // parseAddressComponent below, and ID becomes the placeId.
                val task: Task<FetchPlaceResponse> =
                    placesClient.fetchPlace(
                        FetchPlaceRequest.builder(
                            prediction.placeId,
                            listOf(
                                Place.Field.ID,
                                Place.Field.NAME,
                                Place.Field.ADDRESS,
                                Place.Field.ADDRESS_COMPONENTS,
                                Place.Field.LAT_LNG
                            )
                        )
                            .build()
                    )
                // A failed or timed-out fetch skips only this prediction, so one bad place does
                // not drop the results already collected or the ones still to come.
                try {
                    Tasks.await(task, 60L, TimeUnit.SECONDS)
                } catch (e: ExecutionException) {
                    continue
                } catch (e: TimeoutException) {
                    continue
                }
                if (task.isSuccessful) {
                    val fetchPlaceResponse = task.result
                    val addressComponents = fetchPlaceResponse.place.addressComponents
                    val latLng = fetchPlaceResponse.place.latLng!!
                    // Predictions that parseAddressComponent cannot turn into an Address (a null
                    // result) are left out; the rest get the place id attached before being added.
                    addressComponents.parseAddressComponent(latLng)?.apply {
                        this.placeId = fetchPlaceResponse.place.id
                    }?.let { tempResult.add(it) }
                }
            }
        }
        return tempResult
    }

}
