// Stand-in for the Google Places SDK (not served by any registry): restricts suggestions to a kind of place.
package com.google.android.libraries.places.api.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum TypeFilter {
    ADDRESS("street_address", "premise", "subpremise");

    private final List<String> placeTypes;

    TypeFilter(String... placeTypes) {
        this.placeTypes = Collections.unmodifiableList(Arrays.asList(placeTypes));
    }

    /** The place types a suggestion may have to pass this filter. */
    public List<String> getPlaceTypes() {
        return placeTypes;
    }
}
