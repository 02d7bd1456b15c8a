/*
 * Lets a professional review and adjust the services of the current booking before the client
 * signs. onCreate reads the booking held by the AsyncClient singleton. It fills the header with
 * the formatted start time, the client's name and the avatar, then hands the booking to a
 * ServiceExpandableListAdapter shown with every group expanded. An optional custom service, made
 * of a checkbox and a price field, is pushed into the adapter on confirm and again in onResume.
 * Confirm packs the adapter's totals and selections into a map, stores it on the AsyncClient with
 * setConfirmationObject and opens ConsentSignatureActivity.
 */
package com.gallatro.usalinksystem.gallaTro.LiveFlow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Ui.ServiceExpandableListAdapter;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProEditServices extends AppCompatActivity {

    private final static String LOG_TAG = "ProEditServices";
    /**
     * Shared singleton that supplies the booking on entry and receives the confirmation map when
     * the user confirms.
     */
    private AsyncClient client;
    private JSONObject currBooking;
    private CheckBox customServiceCheckbox;
    private EditText customServicePrice;
    /**
     * Service names copied in order from the booking's "services" array in onCreate; duplicates in
     * the array are kept.
     */
    private LinkedList<String> selected;
    private String[] serKeys;
    private LayoutInflater inf;
    private Context cnt;
    private JSONArray services;
    private ProgressBar progressBar;
    /**
     * Built from currBooking; holds the editable service state and produces the totals, price data
     * and selections read on confirm.
     */
    private ServiceExpandableListAdapter adapter;
    private LinkedList<String> initServices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(LOG_TAG, "onCreate:  ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editlivepro_v2);
        this.cnt = this;

        /* Crashlytics */
        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(false).build())
                .build();

        Fabric.with(this, crashlyticsKit);
        Crashlytics.log(LOG_TAG);

        progressBar = findViewById(R.id.liveflow_progressBar);
        client = AsyncClient.getInstance();
        currBooking = client.getAppBooking();
        customServiceCheckbox = (CheckBox) findViewById(R.id.custom_service);
        selected = new LinkedList<>();


        DateFormatSymbols symbols;
        // Everything from here to the end of onCreate sits in one try. If the booking lacks a key
        // such as "services" or "startTime", the exception is only printed, and the views, adapter
        // and listeners set after that point stay unset.
        try {
            initServices = new LinkedList<>();
            JSONArray serviceArray = currBooking.getJSONArray("services");

            for (int i = 0; i < serviceArray.length(); i++) {
                selected.add(serviceArray.getString(i));
            }

            // startTime is read as epoch milliseconds and formatted in US English, so 3:07 PM on
            // March 5 shows as "Mar 05 3:07PM".
            Date date = new Date(currBooking.getLong("startTime"));
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            symbols = new DateFormatSymbols();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd h:mmaaa",Locale.US);
            String dateString = dateFormat.format(date);
            ((TextView)findViewById(R.id.edit_order_date_time)).setText(dateString);
            ((TextView)findViewById(R.id.editName)).setText(currBooking.getString("clientFirstName") + " " + currBooking.getString("clientLastName"));
            // clientAvatar is appended as a path to a fixed storage prefix, and Picasso loads the
            // image into the view asynchronously.
            Picasso.with(this).load("https://s3.amazonaws.com/gallatro/" + currBooking.getString("clientAvatar")).into((ImageView) findViewById(R.id.editAvatar));

            ExpandableListView expandableListView = findViewById(R.id.confirm_services);
            adapter = new ServiceExpandableListAdapter(this, currBooking);
            expandableListView.setAdapter(adapter);

            /* Expand all groups */
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                // An ExpandableListView starts with its groups collapsed, so each group is opened
                // here to show every service at once.
                expandableListView.expandGroup(i);
            }

            customServicePrice = (EditText) findViewById(R.id.custom_service_price);

            customServiceCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Unchecking wipes the price so that a stale value is not picked up on
                    // confirm. Without this, the else branch there would still add any non-empty
                    // price even though the checkbox is off.
                    if (!isChecked)
                        customServicePrice.getText().clear();
                }
            });

            Button confirmB = findViewById(R.id.confirmB);
            confirmB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        /* Add custom service here */
                    if (customServiceCheckbox.isChecked()) {
                        /* Force to add a price here. */
                        if (isEmpty(customServicePrice.getText().toString())) {
                            Util.showToast(getApplicationContext(), "Please enter price for custom service");
                            return;
                        }

                        // Text that is not a number is rejected here, before it reaches the adapter.
                        double customPrice;
                        try {
                            customPrice = Double.valueOf(customServicePrice.getText().toString());
                        } catch (NumberFormatException e) {
                            Util.showToast(getApplicationContext(), "Please enter price for custom service");
                            return;
                        }
                        // In this branch the last flag is true; the unchecked branch and onResume
                        // pass false. The adapter decides what each value means.
                        adapter.addOrRemoveCustomServiceToServices("Custom", "Custom", customPrice, 1, true, true);
                    }

                        /* Only add if we have text */
                    else if (!isEmpty(customServicePrice.getText().toString())) {
                        try {
                            // Without the checkbox, a leftover price is still sent with the last
                            // flag false. Text that does not parse is only logged, and confirm
                            // carries on without it.
                            adapter.addOrRemoveCustomServiceToServices("Custom", "Custom", Double.valueOf(customServicePrice.getText().toString()), 1, true, false);
                        } catch (NumberFormatException e) {
                            Log.w(LOG_TAG, "confirm: custom service price is not a number", e);
                        }
                    }


                    try {
                        // The pair's first element is stored as "selected" and its second as
                        // "total". A JSONException anywhere in this block stops confirm before the
                        // signature screen opens.
                        Pair dataFromAdapter = adapter.toJSON();

                        /* data from adapter will be passed here */
                        HashMap<String, Double> priceData = adapter.getPriceData();

                        /* Just create a map to move all elements */
                        HashMap map = new HashMap<>();

                        /* Pass Pair */
                        map.put("total", dataFromAdapter.second);
                        map.put("data", priceData);
                        map.put("selected", dataFromAdapter.first);
                        map.put("processed_service_data", adapter.getServices());

                        /* move to Async Client */
                        client.setConfirmationObject(map);

                        /* Signature Activity */
                        Intent signatureIntent = new Intent(cnt, ConsentSignatureActivity.class);
                        // Started from the saved Context, the signature screen opens on top of
                        // this one, so going back returns here and runs onResume.
                        cnt.startActivity(signatureIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for null or a zero-length string. Whitespace such as " " counts as text, and
     * Double.valueOf then rejects it with a NumberFormatException.
     */
    public Boolean isEmpty(String data) {
        return (TextUtils.isEmpty(data) || TextUtils.equals(data, ""));
    }

    /**
     * While the checkbox is checked and the price field has text, the price is sent to the adapter
     * again with the last flag false. This happens on every resume, including the return from the
     * signature screen and after Android restores the checkbox and field from saved state.
     */
    @Override
    protected void onResume() {
        super.onResume();

         /* Resume data */
        if (customServiceCheckbox.isChecked()) {
            /* Only if there is an existing value */
            if (!isEmpty(customServicePrice.getText().toString())) {
                try {
                    adapter.addOrRemoveCustomServiceToServices("Custom", "Custom", Double.valueOf(customServicePrice.getText().toString()), 1, true, false);
                } catch (NumberFormatException e) {
                    Log.w(LOG_TAG, "onResume: custom service price is not a number", e);
                }
            }
        }
    }
}
