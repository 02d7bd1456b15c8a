// Stand-in for the Google Places SDK (not served by any registry): one suggestion for a typed query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Collections;
import java.util.List;

public final class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final List<String> placeTypes;

    public AutocompletePrediction(String placeId, String fullText, List<String> placeTypes) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.placeTypes = Collections.unmodifiableList(placeTypes);
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<String> getPlaceTypes() {
        return placeTypes;
    }

    /** The whole suggestion text; a given style is applied over all of it. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null) {
            text.setSpan(CharacterStyle.wrap(matchStyle), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
