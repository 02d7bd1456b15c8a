// Stand-in for the Google Places SDK (not served by any registry): the screen where the user types, picks a suggestion and gets the place back.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its screen in code as a single-line text field above a plain list, without the Google
 * attribution and styling of the SDK's screen, and lists each suggestion as plain text where the
 * SDK marks the part that matches what was typed.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private PlacesClient client;
    private final AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private ArrayAdapter<CharSequence> adapter;
    private int queryCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            finishWithError(new Status(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first."));
            return;
        }
        client = Places.createClient(this);

        EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<CharSequence>());
        list.setAdapter(adapter);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(predictions.get(position)));
    }

    private void search(String text) {
        final int current = ++queryCount;
        Intent intent = getIntent();
        String typeFilter = intent.getStringExtra(Autocomplete.EXTRA_TYPE_FILTER);
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(text)
                .setCountry(intent.getStringExtra(Autocomplete.EXTRA_COUNTRY))
                .setTypeFilter(typeFilter == null ? null : TypeFilter.valueOf(typeFilter))
                .setSessionToken(token)
                .build();
        client.findAutocompletePredictions(request).addOnCompleteListener(this, task -> {
            // an answer to an older query than the text now shown is dropped
            if (current != queryCount) return;
            if (!task.isSuccessful()) {
                finishWithError(statusOf(task));
                return;
            }
            predictions.clear();
            predictions.addAll(task.getResult().getAutocompletePredictions());
            adapter.clear();
            for (AutocompletePrediction prediction : predictions) adapter.add(prediction.getFullText(null));
        });
    }

    private void pick(AutocompletePrediction prediction) {
        List<Place.Field> fields = new ArrayList<>();
        ArrayList<String> names = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (names != null) for (String name : names) fields.add(Place.Field.valueOf(name));
        client.fetchPlace(FetchPlaceRequest.builder(prediction.getPlaceId(), fields).build())
                .addOnCompleteListener(this, task -> {
                    if (!task.isSuccessful()) {
                        finishWithError(statusOf(task));
                        return;
                    }
                    setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, task.getResult().getPlace()));
                    finish();
                });
    }

    private static Status statusOf(Task<?> task) {
        Exception e = task.getException();
        if (e instanceof ApiException) return ((ApiException) e).getStatus();
        return new Status(CommonStatusCodes.ERROR, e == null ? "ERROR" : e.getMessage());
    }

    private void finishWithError(Status status) {
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, status));
        finish();
    }
}
