/*
 * Lets the user set two travel distances in miles, one for single appointments and one for events,
 * using plus and minus buttons that step by 5. Both values live in static fields; onCreateView
 * resets them to 10 and shows them in two text views. During a new registration, the submit button
 * opens the background check screen and writes both values onto AsyncClient's registration
 * placeholder user. When a signed-in professional is present, the submit button is hidden and the
 * values are loaded from that user. A text watcher then copies both values back to that user
 * whenever either text view changes.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.gallatro.usalinksystem.gallaTro.BackgroundCheck.BackgroundCheckActivity;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;

public class TravelFragment extends Fragment {

    TextView  travelTv;
    Button  submitButton, plusButton1, plusButton2, negativeButton1, negativeButton2;
    TextView  singleTv, eventTv;
    /**
     * Sets the upper limit for both distances; the plus buttons stop stepping once a value reaches
     * it.
     */
    final int MAX_TRAVEL_VALUE = 100;
    /**
     * These values are static, so all instances share them; each onCreateView starts them at 10,
     * and the professional branch may replace them with stored values.
     */
    static int singleMiles;
    static int eventMiles;
    TypefaceSpan typeface;

    private static final String LOG_TAG = "TravelFragment";

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        Log.d(LOG_TAG, "onCreateView");

        Crashlytics.log(LOG_TAG);

        typeface = new TypefaceSpan(getContext(), "Shree714.ttc");

        singleMiles = 10;
        eventMiles = 10;

        View v = inflater.inflate(R.layout.fragment_travel_v2, container, false);


        travelTv = (TextView) v.findViewById(R.id.travelTv);

        submitButton = (Button) v.findViewById(R.id.travel_submitButton);

        singleTv = (TextView) v.findViewById(R.id.travel_singleTv);
        singleTv.setTypeface(typeface.getmTypeface("Shree714.ttc"), Typeface.BOLD);
        eventTv = (TextView) v.findViewById(R.id.travel_eventTv);
        eventTv.setTypeface(typeface.getmTypeface("Shree714.ttc"), Typeface.BOLD);

        singleTv.setText(String.valueOf(singleMiles));
        eventTv.setText(String.valueOf(eventMiles));

        plusButton1 = (Button) v.findViewById(R.id.plusButton);
        plusButton2 = (Button) v.findViewById(R.id.plusButton2);
        negativeButton1 = (Button) v.findViewById(R.id.negativebutton);
        negativeButton2 = (Button) v.findViewById(R.id.negativebutton2);

        plusButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping from 10 by 5 gives 15, 20 and so on up to 100, after which clicks do
                // nothing; a loaded value above 100 also stays as it is.
                if (singleMiles >= MAX_TRAVEL_VALUE) {
                    return;
                } else {
                    singleMiles += 5;
                    singleTv.setText(String.valueOf(singleMiles));
                }
            }
        });

        plusButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventMiles >= MAX_TRAVEL_VALUE) {
                    return;
                } else {
                    eventMiles +=5;
                    eventTv.setText(String.valueOf(eventMiles));
                }
            }
        });

        negativeButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is 5: from 10 one click gives 5, and another click keeps 5 and
                // shows the toast.
                if (singleMiles > 5) {
                    singleMiles -= 5;
                } else {
                    Toast.makeText(getContext(), "Must be able to travel!", Toast.LENGTH_SHORT).show();
                }
                // The text is set even when the value did not change, which in the professional
                // case still fires the text watcher and rewrites both stored values.
                singleTv.setText(String.valueOf(singleMiles));
            }
        });

        negativeButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventMiles > 5) {
                    eventMiles -= 5;
                } else {
                    Toast.makeText(getContext(), "Must be able to travel!", Toast.LENGTH_SHORT).show();
                }
                eventTv.setText(String.valueOf(eventMiles));
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(LOG_TAG, "submitButton:  onClick:  About to startActivity(BackgroundCheckActivity)");
                Intent intent = new Intent(getActivity(), BackgroundCheckActivity.class);
                startActivity(intent);
                // Store the chosen miles on the registration placeholder user.
                AsyncClient.registrationPlaceholderUser.setMax_distance_events(String.valueOf(eventMiles));
                // Both setters take strings, which match the string getters that the professional
                // branch parses with Integer.parseInt.
                AsyncClient.registrationPlaceholderUser.setMax_distance_non_events(String.valueOf(singleMiles));

            }
        });

        // Edit mode needs both a current user and isPro; if either is missing, the fragment stays
        // in registration mode with the defaults of 10.
        if (AsyncClient.currentUserInsideAsyncClient != null && AsyncClient.isPro){
            submitButton.setVisibility(View.GONE);
            // Integer.parseInt throws NumberFormatException if a stored distance is null or is not
            // a decimal integer.
            singleMiles = Integer.parseInt(AsyncClient.currentUserInsideAsyncClient.getMax_distance_non_events());
            eventMiles = Integer.parseInt(AsyncClient.currentUserInsideAsyncClient.getMax_distance_events());
            singleTv.setText(String.valueOf(singleMiles));
            eventTv.setText(String.valueOf(eventMiles));
            // The watchers are attached after the setText calls above, so loading the stored
            // values does not write them back; each later change to either view saves both
            // distances.
            singleTv.addTextChangedListener(new DistanceTextListener());
            eventTv.addTextChangedListener(new DistanceTextListener());
        }

        return v;
    }

    // Listen for changes in the TextView

    private class DistanceTextListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Store the current miles on the signed-in user.
            AsyncClient.currentUserInsideAsyncClient.setMax_distance_non_events(String.valueOf(singleMiles));
            // Writes both static values no matter which view changed, so one watcher class serves
            // both text views.
            AsyncClient.currentUserInsideAsyncClient.setMax_distance_events(String.valueOf(eventMiles));
        }
    }

}
