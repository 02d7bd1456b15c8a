/*
 * Screen for a live appointment seen from the professional's side. Complete sends a completion
 * request for the booking held by the shared AsyncClient, and Decline asks for confirmation before
 * sending a cancellation; both take the booking id from client.getAppBooking(). Replies reach
 * postCallBack, which hides the spinner, clears the in-progress flag, shows the message as a
 * toast, and opens the pro dashboard only when the status is "200".
 */
package com.gallatro.usalinksystem.gallaTro.LiveFlow;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Dashboards.ProDashboardActivity;
import com.gallatro.usalinksystem.gallaTro.R;

public class InLiveActivity extends AppCompatActivity implements AsyncClient.PostingCallback {

    private static final String LOG_TAG = "InLiveActivity";

    private AsyncClient client;
    private InLiveActivity act;
    AlertDialog cancelConfirmation;
    private ProgressBar progressBar;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Set only by Complete and cleared by every callback, so a second completion cannot be sent
     * while one is pending. Cancellation neither checks nor sets it.
     */
    private boolean isNetworkRequestInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inlive_activity);

        Log.i(LOG_TAG, "onCreate:  ");
        act = this;

        client = AsyncClient.getInstance(null, this, null);

        Crashlytics.log(LOG_TAG);

        progressBar = (ProgressBar) findViewById(R.id.liveflow_progressBar);

        // From Lollipop on, the confirmation uses the MaterialAlertDialogStyles theme; older
        // versions use the default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            alertDialogBuilder = new AlertDialog.Builder(this,R.style.MaterialAlertDialogStyles);
        else
            alertDialogBuilder = new AlertDialog.Builder(this);


        alertDialogBuilder
                .setTitle("Cancel appointment?")
                .setMessage("Are you sure you want to cancel this appointment?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Log.i(LOG_TAG, "CANCEL:  ");
                        Log.v("++", "CANCEL:  ");
                        try {
                            // If reading the booking id throws, the error is caught and logged. In
                            // that case no cancellation is sent and the user sees no message.
                            client.cancelLiveApp(act, client.getAppBooking().getString("id"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                    }
                });


        // Complete button
        ((Button)(findViewById(R.id.completeButton))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("++", "COMPLETE");
                Log.i(LOG_TAG, "COMPLETE:  ");
                try {
                    if(isNetworkRequestInProgress){

                        Log.w(LOG_TAG, "networkRequestInProgress.  Returning.");
                        return;
                    }
                    // The flag and spinner are set before the request is made, and postCallBack
                    // clears both.
                    isNetworkRequestInProgress = true;
                    progressBar.setVisibility(View.VISIBLE);
                    client.completeLiveApp(act, client.getAppBooking().getString("id"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Decline button asks for confirmation before cancelling
        ((Button)(findViewById(R.id.declineButton))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new dialog from the shared builder.
                alertDialogBuilder.show();
            }
        });



    }

    @Override
    public void postCallBack(String status, String message) {

        Log.i(LOG_TAG, "postCallBack with message: " + message);
        progressBar.setVisibility(View.GONE);
        isNetworkRequestInProgress = false;
        // The status is compared as the string "200". Any other status shows the message and keeps
        // the user on this screen.
        if (status.equals("200")){

            Toast.makeText(InLiveActivity.this, message, Toast.LENGTH_SHORT).show();

            Intent i = new Intent(InLiveActivity.this, ProDashboardActivity.class);
            startActivity(i);
        }
        else {
            Toast.makeText(InLiveActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
