// Stand-in for the Google Places SDK (not served by any registry): a typed query with its filters.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final String country;
    private final List<String> typesFilter;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        country = builder.country;
        typesFilter = Collections.unmodifiableList(new ArrayList<>(builder.typesFilter));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    /** Two-letter country code, or null for any country. */
    public String getCountry() {
        return country;
    }

    /** Place types a suggestion must have one of; empty for any type. */
    public List<String> getTypesFilter() {
        return typesFilter;
    }

    public static final class Builder {
        private String query;
        private String country;
        private List<String> typesFilter = Collections.emptyList();

        private Builder() {
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setTypesFilter(List<String> typesFilter) {
            this.typesFilter = typesFilter == null ? Collections.<String>emptyList() : typesFilter;
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            return setTypesFilter(typeFilter == null ? null : typeFilter.getPlaceTypes());
        }

        /** A session only groups queries for billing on Google's side; local lookups have none. */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
