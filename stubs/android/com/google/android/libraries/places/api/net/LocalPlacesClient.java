// Stand-in for the Google Places SDK (not served by any registry): a client that looks places up in a built-in US address table instead of Google's servers.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers both lookups from the fixed table below, and each Task it returns is already complete,
 * whereas the SDK's client sends each request to Google's servers and completes its task once the
 * answer arrives.
 */
public final class LocalPlacesClient implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;

    // number | route | route (short) | city type | city | state | state (short) | zip | lat | lng | place types
    private static final String[] TABLE = {
            "1600|Pennsylvania Avenue Northwest|Pennsylvania Ave NW|locality|Washington|District of Columbia|DC|20500|38.8976763|-77.0365298|street_address",
            "350|5th Avenue|5th Ave|locality|New York|New York|NY|10118|40.7484405|-73.9856644|street_address",
            "200|Eastern Parkway|Eastern Pkwy|sublocality|Brooklyn|New York|NY|11238|40.6712062|-73.9636306|premise",
            "233|South Wacker Drive|S Wacker Dr|locality|Chicago|Illinois|IL|60606|41.8788764|-87.6359149|street_address",
            "400|Broad Street|Broad St|locality|Seattle|Washington|WA|98109|47.6205063|-122.3492774|street_address",
            "600|Montgomery Street|Montgomery St|locality|San Francisco|California|CA|94111|37.7951775|-122.4027787|street_address",
            "2800|East Observatory Road|E Observatory Rd|locality|Los Angeles|California|CA|90027|34.1184341|-118.3003935|premise",
            "1100|Congress Avenue|Congress Ave|locality|Austin|Texas|TX|78701|30.2746652|-97.7403505|street_address",
            "600|Biscayne Boulevard|Biscayne Blvd|locality|Miami|Florida|FL|33132|25.7797296|-80.1896751|street_address",
            "200|East Colfax Avenue|E Colfax Ave|locality|Denver|Colorado|CO|80203|39.7392364|-104.9848623|street_address",
            "||Central Park|locality|New York|New York|NY||40.7825547|-73.9655834|park,point_of_interest",
    };

    private static final class Entry {
        final Place place;
        final List<String> types;
        final List<String> words;

        Entry(Place place, List<String> types, List<String> words) {
            this.place = place;
            this.types = types;
            this.words = words;
        }
    }

    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();

    static {
        for (String row : TABLE) {
            String[] c = row.split("\\|", -1);
            List<AddressComponent> parts = new ArrayList<>();
            String street;
            if (c[0].isEmpty()) {
                street = c[2];
            } else {
                parts.add(new AddressComponent(c[0], c[0], Collections.singletonList("street_number")));
                parts.add(new AddressComponent(c[1], c[2], Collections.singletonList("route")));
                street = c[0] + " " + c[2];
            }
            parts.add(new AddressComponent(c[4], c[4], c[3].equals("locality")
                    ? Arrays.asList("locality", "political")
                    : Arrays.asList("sublocality_level_1", "sublocality", "political")));
            parts.add(new AddressComponent(c[5], c[6], Arrays.asList("administrative_area_level_1", "political")));
            // Every entry gets the United States as its country, so a country filter other than US
            // yields no suggestions here, while the real service also covers places in other
            // countries.
            parts.add(new AddressComponent("United States", "US", Arrays.asList("country", "political")));
            if (!c[7].isEmpty()) {
                parts.add(new AddressComponent(c[7], c[7], Collections.singletonList("postal_code")));
            }
            String address = street + ", " + c[4] + ", " + c[6] + (c[7].isEmpty() ? "" : " " + c[7]) + ", USA";
            String id = "local-" + address.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-");
            Place place = new Place(id, street, address, AddressComponents.newInstance(parts),
                    new LatLng(Double.parseDouble(c[8]), Double.parseDouble(c[9])));
            List<String> words = words(address + " " + c[1] + " " + c[5]);
            ENTRIES.put(id, new Entry(place, Arrays.asList(c[10].split(",")), words));
        }
    }

    private static List<String> words(String text) {
        String clean = text.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", " ").trim();
        return clean.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(clean.split(" "));
    }

    /** Every word of the query must start a word of the place's address. */
    private static boolean matches(Entry entry, List<String> queryWords) {
        for (String q : queryWords) {
            boolean found = false;
            for (String w : entry.words) {
                if (w.startsWith(q)) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    private static String countryOf(Place place) {
        for (AddressComponent component : place.getAddressComponents().asList()) {
            if (component.getTypes().contains("country")) return component.getShortName();
        }
        return null;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        List<String> queryWords = words(request.getQuery() == null ? "" : request.getQuery());
        if (queryWords.isEmpty()) {
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        }
        for (Entry entry : ENTRIES.values()) {
            if (predictions.size() == MAX_PREDICTIONS) break;
            if (request.getCountry() != null && !request.getCountry().equalsIgnoreCase(countryOf(entry.place))) continue;
            if (!request.getTypesFilter().isEmpty() && Collections.disjoint(request.getTypesFilter(), entry.types)) continue;
            if (!matches(entry, queryWords)) continue;
            predictions.add(new AutocompletePrediction(entry.place.getId(), entry.place.getAddress(), entry.types));
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        if (request.getPlaceId() == null || request.getPlaceId().isEmpty() || request.getPlaceFields().isEmpty()) {
            // The SDK reports failed calls with its own PlacesStatusCodes values; here only the
            // message text names the kind of failure, while the status code is a common one.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR,
                    "INVALID_REQUEST: a place id and at least one field are required")));
        }
        Entry entry = ENTRIES.get(request.getPlaceId());
        if (entry == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                    "NOT_FOUND: no place with id " + request.getPlaceId())));
        }
        return Tasks.forResult(new FetchPlaceResponse(entry.place.withFields(request.getPlaceFields())));
    }
}
