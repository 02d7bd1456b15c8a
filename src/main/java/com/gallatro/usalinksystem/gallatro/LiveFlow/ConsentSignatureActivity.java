/*
 * Shows a booking's client, start time, confirmed services and total, collects a signature on a
 * canvas, and submits the signed agreement. On create it reads the current booking and a
 * confirmation map from the shared AsyncClient, fills the header views, and binds the per-category
 * service map to a list adapter. The confirm button expands that same map into one name/price pair
 * per ordered unit and sends it with the encoded signature image and the total, then opens the
 * professional dashboard. A flag set on submit and cleared in onStop keeps repeated taps from
 * sending twice while the activity is visible.
 */
package com.gallatro.usalinksystem.gallaTro.LiveFlow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Dashboards.ProDashboardActivity;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Ui.ConfirmationServicesListAdapter;
import com.gallatro.usalinksystem.gallaTro.Util.Service;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.gallatro.usalinksystem.gallaTro.Util.ViewCanvas;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsentSignatureActivity extends AppCompatActivity {
    private final static String LOG_TAG = "ConsentSignatureAct";
    private Context cnt;
    private LayoutInflater inf;
    private ConfirmationServicesListAdapter adapter;
    private JSONObject currBooking;
    private ProgressBar progressBar;
    private AsyncClient client;
    /**
     * Set when an agreement is sent and cleared only in onStop; the confirm handler returns early
     * while it is true.
     */
    private boolean isNetworkRequestInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(LOG_TAG, "onCreate");

        setContentView(R.layout.activity_consent_signature_v2);

        client = AsyncClient.getInstance();
        Log.d(LOG_TAG, "Beginning of onCreate");
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
        Crashlytics.log(LOG_TAG);
        // The booking JSON is read once here; the confirm handler reads the id again through
        // client.getAppBooking().
        currBooking = client.getAppBooking();

        progressBar = findViewById(R.id.liveflow_progressBar);

        // A missing booking key throws JSONException, which is only printed, so later header views
        // may stay unfilled while the rest of the screen still builds.
        try {
            TextView tv = findViewById(R.id.editName);
            tv.setText(currBooking.getString("clientFirstName") + " " + currBooking.getString("clientLastName"));

            ImageView iv = findViewById(R.id.editAvatar);
            Picasso.with(this).load("https://cdn.example/avatars/" + currBooking.getString("clientAvatar")).into(iv);
            // startTime is in milliseconds; the pattern with Locale.US and the device time zone
            // gives text like "Mar 05 3:07PM".
            long unixTime = currBooking.getLong("startTime");//ms
            Date date = new java.util.Date(unixTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            DateFormatSymbols dfs = new DateFormatSymbols();
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd h:mmaaa", Locale.US);

            String formattedDate = sdf.format(date);
            tv = findViewById(R.id.edit_order_date_time);
            tv.setText(formattedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        inf = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        cnt = this;

        HashMap<String, Object> confObj = this.client.getConfirmationObject();

        // Unchecked cast to category names mapped to their Service lists; the same object feeds
        // both the adapter and the serialization on confirm, so the list and the request come from
        // the same Service objects.
        final HashMap<String, ArrayList<Service>> byCategory = (HashMap<String, ArrayList<Service>>) confObj.get("processed_service_data");
        final HashMap<String, ArrayList<Service>> data = (HashMap<String, ArrayList<Service>>) confObj.get("data");

        TextView totalText = findViewById(R.id.totalText);
        // Shown with two decimals, e.g. 42.5 becomes "42.50"; the same boxed value is sent with
        // the agreement on confirm.
        Double totalD = (Double) confObj.get("total");
        totalText.setText(String.format(Locale.US, "%.2f", totalD));

        ListView lst = findViewById(R.id.confirm_services);
        this.adapter = new ConfirmationServicesListAdapter(cnt, byCategory);

        lst.setAdapter(adapter);

        final ViewCanvas sign = findViewById(R.id.consent_signatureField);

        Button b = findViewById(R.id.clearButton);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sign.clear();
            }
        });
        b = findViewById(R.id.confirmB);

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps while a previous agreement request is pending.
                if (isNetworkRequestInProgress) {
                    return;
                }

                // One pair per unit: an ordered service with quantity 3 adds three identical
                // (name, price) entries, and a quantity of 0 or less adds none.
                ArrayList<Pair<String, Double>> servicesToSerialize = new ArrayList<>();
                for (String key : byCategory.keySet()) {
                    for (Service svc : byCategory.get(key)) {
                        int i = svc.getQuantity();
                        for (; i > 0; i--) {
                            if (svc.isOrdered()) {
                                servicesToSerialize.add(new Pair<>(svc.getName(), svc.getPrice()));
                            }
                        }
                    }
                }

                try {
                    // Nothing is sent until the canvas reports a drawn signature; otherwise only a
                    // toast is shown and the flag stays false.
                    if (sign.isFilled()) {
                        isNetworkRequestInProgress = true;
                        progressBar.setVisibility(View.VISIBLE);
                        // The signature bitmap is encoded by Util with the value 60 passed as
                        // given, and the booking id comes from the client's current booking; if
                        // getString throws, the catch below hides the progress bar.
                        client.sendAgreement(cnt, client.getAppBooking().getString("id"),
                                Util.getEncodedStringFromBitmap(sign.getmBitmap(), 60), servicesToSerialize, totalD);
                        // The dashboard is started right after the sendAgreement call returns.
                        Intent in = new Intent(cnt, ProDashboardActivity.class);
                        startActivity(in);

                    } else {
                        Toast.makeText(cnt, "The customer needs to sign in the box", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStop() {
        // Clearing the flag here lets the confirm button send again once the activity is shown
        // anew.
        this.isNetworkRequestInProgress = false;
        progressBar.setVisibility(View.GONE);
        super.onStop();
    }
}
