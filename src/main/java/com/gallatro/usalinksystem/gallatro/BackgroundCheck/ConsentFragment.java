/*
 * Final registration step: the user ticks five consent boxes and draws a signature, and continue
 * starts AsyncTaskForNetworking. Its doInBackground looks up the local host address off the main
 * thread. onPostExecute, back on the UI thread, builds the registration JSON from static
 * AsyncClient fields filled by earlier screens, including the dob and SSN set by
 * BackgroundCheckFragment, and passes it to BackgroundCheckActivity.client.registerProfessional.
 * The static registrationInProgress flag, progressBar and isSocialMediaRegistration belong to
 * BackgroundCheckActivity and are shared with it.
 */
package com.gallatro.usalinksystem.gallaTro.BackgroundCheck;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Models.Services;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.ServicesJsonConverter;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.gallatro.usalinksystem.gallaTro.Util.ViewCanvas;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsentFragment extends Fragment {

    Button clearSignature;
    ViewCanvas signatureField;
    CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    TextView continueButton;
    Toast consentToast;
    View consentFragment;
    /**
     * Written by doInBackground and read back in onPostExecute; if the lookup fails it keeps its
     * previous value, which is null on first use.
     */
    String ip;
    /**
     * Becomes true on any touch of the signature field and false after clear, so it records
     * touches rather than whether anything visible was drawn.
     */
    boolean isSigned = false;

    private final String LOG_TAG = "ConsentFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");
        consentFragment = inflater.inflate(R.layout.fragment_consent_v2, container, false);
        checkBox1 = (CheckBox) consentFragment.findViewById(R.id.consent_checkbox1);
        checkBox2 = (CheckBox) consentFragment.findViewById(R.id.consent_checkbox2);
        checkBox3 = (CheckBox) consentFragment.findViewById(R.id.consent_checkbox3);
        checkBox4 = (CheckBox) consentFragment.findViewById(R.id.consent_checkbox4);
        checkBox5 = (CheckBox) consentFragment.findViewById(R.id.consent_checkbox5);
        continueButton = (TextView) consentFragment.findViewById(R.id.consent_continueButton);
        signatureField = (ViewCanvas) consentFragment.findViewById(R.id.consent_signatureField);
        signatureField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to ViewCanvas itself, so drawing still happens;
                // this listener only notes that a touch occurred.
                isSigned = true;
                return false;
            }
        });
        clearSignature = (Button) consentFragment.findViewById(R.id.clearButton);
        clearSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureField.clear();
                isSigned = false;
            }
        });
        consentToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);//Accessible to the clickListeners down below
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared static flag blocks a second submission while one request is still
                // running; it is set here and in this class is cleared only when vibes are missing.
                if (BackgroundCheckActivity.registrationInProgress) {
                    Log.e(LOG_TAG, "ONCLICK DENIED!  registration already inProgress");
                    return;
                }
                // All five boxes and a signature touch are required; failing any of them falls to
                // the else branch, which reuses the single toast.
                if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                        && checkBox4.isChecked() && checkBox5.isChecked() && isSigned && !BackgroundCheckActivity.registrationInProgress) {
                    // The flag and the visible progress bar are set before the task starts. The
                    // social-media flag starts false and is set true later only when an alternate
                    // email exists.
                    BackgroundCheckActivity.registrationInProgress = true;
                    BackgroundCheckActivity.progressBar.setVisibility(View.VISIBLE);
                    BackgroundCheckActivity.isSocialMediaRegistration = false;
                    Log.d(LOG_TAG, "About to execute AsyncTaskForNetworking");
                    new AsyncTaskForNetworking(getActivity(), continueButton).execute();
                } else if (!BackgroundCheckActivity.registrationInProgress) {
                    consentToast.setText("You must consent to all items in order to continue.");
                    consentToast.show();
                }
            }
        });
        return consentFragment;
    }

    public void bindAsyncToView() {
        new AsyncTaskForNetworking(getActivity(), consentFragment);
    }

    /**
     * Splits the work in two: doInBackground does only the blocking address lookup, and
     * onPostExecute builds the JSON and starts the request on the UI thread, where it can touch
     * views and toasts.
     */
    class AsyncTaskForNetworking extends AsyncTask<Void, Void, String> {
        View mView;
        Activity mContext;
        public AsyncTaskForNetworking(Activity context, View view) {
            mView = view;
            mContext = context;
        }

        protected String doInBackground(Void... params) {
            Log.d("ConsentFragment", "doInBackground inside AsyncTaskForNetworking");
            Log.d("ConsentFragment", "InetAddress.getLocalHost().getHostAddress()");
            try {
                // On UnknownHostException, ip is left unchanged and that value is returned.
                ip = InetAddress.getLocalHost().getHostAddress();
            } catch(UnknownHostException e) {
                Log.e(LOG_TAG, "doInBackground unknwonhost Error: e.tostring:"+e.toString());
                e.printStackTrace();
            }
            Log.d("ConsentFragment", "about to return ip: "+ ip);
            return ip;
        }

        protected void onPostExecute(String result) {

            JSONObject json = new JSONObject();
            JSONObject tosJson = new JSONObject();
            Date date = Calendar.getInstance().getTime();
            // The returned value is written back to the field, so ip and result agree for the rest
            // of the method.
            ip = result;

            Log.d(LOG_TAG, "onPostExecute IP address is: "+ ip);
            try {
                //TOS acceptance

                tosJson.put("date", date);
                tosJson.put("ip", ip);

                json.put("email", AsyncClient.registrationPlaceholderUser.getEmail());

                // A non-empty altEmail marks a social-media sign-up: socialMedia becomes 1 and the
                // activity flag is set. A null or empty value sends 0.
                if (AsyncClient.registrationPlaceholderUser.getAltEmail() != null &&
                        !AsyncClient.registrationPlaceholderUser.getAltEmail().equals("")) {
                    json.put("altEmail", AsyncClient.registrationPlaceholderUser.getAltEmail());
                    json.put("socialMedia", 1);
                    BackgroundCheckActivity.isSocialMediaRegistration = true;
                } else {
                    json.put("socialMedia", 0);
                }

                json.put("password", AsyncClient.registrationPlaceholderUser.getPassword());
                json.put("referralSource", AsyncClient.referralSource);
                json.put("firstName", AsyncClient.registrationPlaceholderUser.getFirstName());
                json.put("lastName", AsyncClient.registrationPlaceholderUser.getLastName());
                String phoneString = AsyncClient.registrationPlaceholderUser.getPhoneString();
                // For example, "12223334444" becomes "2223334444"; at most one leading 1 is
                // removed.
                if(phoneString.charAt(0) == '1')
                    phoneString = phoneString.substring(1);       //strips "1" from beginning of the string
                json.put("phone", phoneString);
                json.put("address", AsyncClient.registrationPlaceholderUser.getAddress());
                json.put("city", AsyncClient.registrationPlaceholderUser.getCity());
                json.put("state", AsyncClient.registrationPlaceholderUser.getState());
                Log.i(LOG_TAG, "AsyncClient.registrationPlaceholderUser.getZip()"+String.valueOf(AsyncClient.registrationPlaceholderUser.getZip()));
                // Zip is sent as the string form of whatever getZip returns.
                json.put("zip", String.valueOf(AsyncClient.registrationPlaceholderUser.getZip()));
                json.put("professional", true);
                json.put("device", "android");
                json.put("bioTextArray", AsyncClient.registrationPlaceholderUser.getBioTextArray());
                GsonBuilder gsonBuilder = new GsonBuilder();
                // ServicesJsonConverter controls how Services values serialize. The resulting
                // string is parsed into a JSONObject, so services is nested as an object rather
                // than sent as a quoted string.
                gsonBuilder.registerTypeAdapter(Services.class, new ServicesJsonConverter());
                Gson gson = gsonBuilder.create();
                String servicesObjectString = gson.toJson(AsyncClient.servicesObjectForPricingFragFromExpertiseFrag);
                JSONObject servicesJson = new JSONObject(servicesObjectString);
                json.put("services", servicesJson);
                JSONArray vibesJson = new JSONArray();

                try {
                    //the vibes list is null when none were selected
                    for (String s : AsyncClient.registrationPlaceholderUser.getVibes())
                        vibesJson.put(s);
                    json.put("vibes", vibesJson);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    consentToast.setText("Vibes were not set.  Please go back and select at least one vibe.");
                    consentToast.show();
                    // When vibes are missing, returning here skips the request after clearing
                    // registrationInProgress and hiding the progress bar.
                    BackgroundCheckActivity.registrationInProgress = false;
                    BackgroundCheckActivity.progressBar.setVisibility(View.GONE);
                    return;
                }

                json.put("title", AsyncClient.registrationPlaceholderUser.getTitle());
                json.put("bankInfo", AsyncClient.registrationPlaceholderUser.getBankInfo());
                json.put("bio", AsyncClient.registrationPlaceholderUser.getBio());

                json.put("tos", tosJson);

                json.put("ssn", AsyncClient.registrationPlaceholderUser.getSsn());

                json.put("max_distance_events", AsyncClient.registrationPlaceholderUser.getMax_distance_events());
                json.put("max_distance_non_events", AsyncClient.registrationPlaceholderUser.getMax_distance_non_events());
                json.put("dob", AsyncClient.registrationPlaceholderUser.getDob());
                json.put("uuid", AsyncClient.registrationPlaceholderUser.getUUID());

                // refereeCode is added only when set. The other fields are put regardless, and
                // org.json's put with a null value leaves that key out.
                if(AsyncClient.refereeCode != null)
                    json.put("refereeCode", AsyncClient.refereeCode);

                Log.d(LOG_TAG, "json.toString being sent to registerProfessional: ");
                //log a copy without the secrets, split in chunks because of the logcat line limit
                JSONObject logJson = new JSONObject(json.toString());
                logJson.remove("password");
                logJson.remove("ssn");
                logJson.remove("bankInfo");
                logJson.remove("dob");
                logJson.remove("address");
                logJson.remove("email");
                logJson.remove("altEmail");
                String logString = logJson.toString();
                int maxLogSize = 1000;
                // Dividing by 1000 and looping with <= covers the remainder: 2500 characters log
                // as 0–1000, 1000–2000 and 2000–2500. When the length is an exact multiple, such
                // as 2000, the last pass logs an empty substring.
                for(int i = 0; i <= logString.length() / maxLogSize; i++) {
                    int start = i * maxLogSize;
                    int end = (i+1) * maxLogSize;
                    end = end > logString.length() ? logString.length() : end;
                    Log.d(LOG_TAG, logString.substring(start, end));
                }
                // The encoded signature bitmap and the avatar are added after the log copy was
                // made, so neither appears in the logged output.
                json.put("sig", Util.getEncodedStringFromBitmap(signatureField.getmBitmap(), 60));
                json.put("image", AsyncClient.registrationPlaceholderUser.getAvatar());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StringEntity stringEntity = null;
            try {

                Log.d(LOG_TAG, "about to registerProfessional in AsyncClient");
                // The full JSON text, including sig and image, becomes the request body.
                stringEntity = new StringEntity(json.toString());

            } catch(UnsupportedEncodingException e) {
                Log.e(LOG_TAG, "CAUGHT EXCEPTION INSIDE ONPOSTEXECUTE");
                e.printStackTrace();
            }
            Log.i(LOG_TAG, "end of onPostExecute:  ");
            // The request uses the enclosing fragment's context, and its response is handled
            // inside the client rather than in this class.
            BackgroundCheckActivity.client.registerProfessional(getContext(), stringEntity);
        }
    }
}
