/*
 * Shows a customer the bill for the order held by the shared AsyncClient, lets them pick a tip,
 * and sends the payment authorization. onCreate reads the final order (subtotal, id, promos) from
 * the client, shows which card will be charged (asking the client for card info first if none is
 * cached), and wires up the radio-button tip selector. The fields tip, type and preselect hold the
 * tip state: the tip listeners write them and the submit handler reads them to build the tip
 * payload. Replies come back through postCallBack, which refreshes the card text for a card-info
 * reply, shows a toast on "FAILURE", and otherwise opens the customer dashboard.
 */
package com.gallatro.usalinksystem.gallaTro.LiveFlow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.core.CrashlyticsCore;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Dashboards.CustomerDashboardActivity;
import com.gallatro.usalinksystem.gallaTro.R;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import org.json.JSONObject;

public class FinalizeCustomerPayActivity extends AppCompatActivity implements AsyncClient.PostingCallback {

    private static final String LOG_TAG = "FinalizeCustomerPayAct";

    /**
     * Fraction of the subtotal for the last preset chosen (0.1, 0.15 or 0.2). It is sent as
     * perOriginal only when type is 1.
     */
    private double preselect;
    private Activity cnt;
    private JSONObject tipObj;
    private ProgressBar progressBar;
    private AsyncClient client;
    private JSONObject finaleObject;
    private EditText customTipInput;
    private ConstraintLayout customTipInputLayout;
    /**
     * Set just before the payment request and cleared by postCallBack, so extra taps on submit
     * while a request is pending send nothing.
     */
    private boolean paymentAuthInProgress = false;
    /**
     * Tip in dollars. It is added to subtotal for the shown total and sent as the tip amount.
     */
    private double tip = 0.0;
    private int type = 0;   // 0: no tip chosen yet, 1: preset percentage or no tip, 2: manually entered amount

    private TextView creditCardInfo;

    /**
     * Read from the order's "subtotal" key. It stays 0.0 if that key is missing or not a number,
     * so every percentage tip then also comes out as 0.00.
     */
    double subtotal = 0.0;


    // Reference for each view in the layout
    private TextView subtotalPriceTextView;
    private TextView tipTextView;
    private TextView priceTextView;

    private RadioButton tenPercentTip;
    private RadioButton fifteenPercentTip;
    private RadioButton twentyPercentTip;
    private RadioButton noTip;
    private RadioButton customTip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalizecustomerpayment_v2);

        Log.i(LOG_TAG, "onCreate:  ");

        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());

        cnt = this;

        Crashlytics.log(LOG_TAG);

        // Passes this activity, which implements the client's PostingCallback, when fetching the
        // shared client.
        client = AsyncClient.getInstance(null, this, null);

        // The client must already hold the final order before this screen opens, because the log
        // call below dereferences it at once.
        finaleObject = client.getFinalObj();

        Log.e(LOG_TAG, "finaleObject: " + finaleObject.toString());


        try {
            subtotal = finaleObject.getDouble("subtotal");
        } catch (Exception e) {
            e.printStackTrace();
        }

        creditCardInfo = (TextView)findViewById(R.id.paymentinfo);

        // With no cached cards, this asks the client for them, and the reply later reaches
        // postCallBack with message "getCCInfo". If the array is still null when the block below
        // runs, the call throws, is caught, and the generic text shows until that reply arrives.
        if(AsyncClient.currentUserInsideAsyncClient.getCreditCardArray() ==null){

            client.getCCInfo();
        }

        try {
            Log.e(LOG_TAG,AsyncClient.currentUserInsideAsyncClient.getCreditCardArray().toString());

            // Only the first card is shown. An empty array, or a card with no last4, throws and
            // falls back to the generic text.
            JSONObject card = AsyncClient.currentUserInsideAsyncClient.getCreditCardArray().getJSONObject(0);

            creditCardInfo.setText("The card ending in: "+ card.getString("last4") + " will be charged.");

        } catch (Exception e) {



            creditCardInfo.setText("The payment method found in your profile will be charged.");
            e.printStackTrace();
        }



        progressBar = (ProgressBar) findViewById(R.id.liveflow_progressBar);


        subtotalPriceTextView = (TextView) findViewById(R.id.subtotalPrice);
        tipTextView = (TextView) findViewById(R.id.tipTextView);
        priceTextView = (TextView) findViewById(R.id.priceTextView);


        // The tip starts at 0, so a subtotal of 42.5 shows 42.50, 0.00 and 42.50.
        subtotalPriceTextView.setText(String.format(Locale.US, "%.2f", subtotal));
        tipTextView.setText(String.format(Locale.US, "%.2f", tip));
        priceTextView.setText(String.format(Locale.US, "%.2f", subtotal + tip));

        initiateTipSelector();


        findViewById(R.id.submitPaymentButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i(LOG_TAG, "submitButton onClick");
                if (paymentAuthInProgress) {
                    Log.w(LOG_TAG, "paymentAuthInProgress!  RETURNING");
                    return;
                }
                try {

                    // Built fresh on each tap from the current type. Type 0 sends a null tip, type
                    // 1 sends amount, perOriginal and "preselect", and type 2 sends amount and
                    // "manual". For example, 15% of a subtotal of 40 sends amount 6.0 with
                    // perOriginal 0.15.
                    JSONObject tipObj = new JSONObject();

                    switch (type) {

                        case 0:
                            tipObj = null;
                            break;

                        case 1:
                            tipObj.put("amount", tip);
                            tipObj.put("perOriginal", preselect);
                            tipObj.put("type", "preselect");
                            break;

                        case 2:
                            tipObj.put("amount", tip);
                            tipObj.put("type", "manual");
                            break;

                    }

                    Log.i(LOG_TAG, "about to call paymentAuthComplete");
                    Log.i(LOG_TAG, "finaleObject.toString: " + finaleObject.toString());
                    // The flag and spinner are set before the request. If reading "id" or "promos"
                    // throws, the catch clears the flag so submit can be tapped again.
                    paymentAuthInProgress = true;
                    progressBar.setVisibility(View.VISIBLE);
                    client.paymentAuthComplete(cnt, finaleObject.getString("id"), finaleObject.getJSONArray("promos"), tipObj);


                } catch (Exception e) {
                    paymentAuthInProgress = false;
                    e.printStackTrace();
                }
            }

        });
    }





    /**
     * Full-screen dialog with preset buttons and an editable amount box. Each preset computes tip
     * from subtotal, writes totals with "Total:  $" and "Tip:  $" labels, and copies the amount
     * into the box.
     */
    private void showTipSelector() {


        //Create new dialog
        final Dialog d = new Dialog(this);
        d.setContentView(R.layout.tip_pop_up);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final EditText editText = (EditText) d.findViewById(R.id.tipInput);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        ((Button)(d.findViewById(R.id.tenper))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                preselect = .1;

                // Example: a subtotal of 50 gives a tip of 5.0, and the total reads "Total:
                // $55.00".
                tip = subtotal * .1;

                priceTextView.setText(String.format(Locale.US, "Total:  $%.2f", subtotal+tip));
                tipTextView.setText(String.format(Locale.US, "Tip:  $%.2f", tip));
                // This setText fires the box's text watcher, which sets type to 2. The type = 1
                // below runs after it, so a preset still counts as a preset.
                editText.setText(String.format(Locale.US, "%.2f", tip));

                Log.v("++", "ten percent");

                type = 1;

            }
        });


        ((Button)(d.findViewById(R.id.fithteenper))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preselect = .15;

                tip = subtotal * .15;

                Log.v("++", "Fithteen %");

                priceTextView.setText(String.format(Locale.US, "Total:  $%.2f", subtotal+tip));
                tipTextView.setText(String.format(Locale.US, "Tip:  $%.2f", tip));
                editText.setText(String.format(Locale.US, "%.2f", tip));

                type = 1;
            }
        });


        ((Button)(d.findViewById(R.id.twentyper))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                preselect = .20;

                tip = subtotal * .2;

                Log.v("++", "Twenty %");

                priceTextView.setText(String.format(Locale.US, "Total:  $%.2f", subtotal+tip));
                tipTextView.setText(String.format(Locale.US, "Tip:  $%.2f", tip));
                editText.setText(String.format(Locale.US, "%.2f", tip));

                type = 1;

            }
        });

        ((Button)(d.findViewById(R.id.noTipButton))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tip = 0;

                Log.v("++", "No tip button");

                priceTextView.setText(String.format(Locale.US, "Total:  $%.2f", subtotal));
                tipTextView.setText(String.format(Locale.US, "Tip:  $%.2f", 0.00));
                editText.setText(String.format(Locale.US, "%.2f", tip));

                // No tip also counts as type 1, so submit sends amount 0 with type "preselect".
                // Its perOriginal carries whatever preselect was last set, since this choice
                // leaves it unchanged.
                type = 1;

            }
        });
        ((Button)(d.findViewById(R.id.finishtip))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box counts as no tip; otherwise the box text is parsed as the dollar
                // amount. type is then set to 1 for any entry, and the dialog closes.
                if(editText.getText().toString().isEmpty()){

                    tip = 0;

                }else{

                    tip = Double.valueOf(editText.getText().toString());

                }

                Log.v("++", "finish tip");

                priceTextView.setText(String.format(Locale.US, "Total:  $%.2f", subtotal+tip));
                tipTextView.setText(String.format(Locale.US, "Tip:  $%.2f", tip));
                type = 1;
                d.dismiss();

            }
        });
        // Prefills the box with the current tip when the dialog reopens, so a zero tip leaves it
        // empty. This runs before the watcher is added, so it does not change type.
        if(tip!=0){

            editText.setText(String.format(Locale.US, "%.2f", tip));
        }
        // Each non-empty edit parses the text into tip and marks it manual (type 2). Clearing the
        // box leaves the previous tip in place.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i(LOG_TAG, editable.toString());
                Log.v("++ ->", editable.toString());
                if(editable.length() > 0) {

                    tip = Double.parseDouble(editable.toString());
                    type = 2;
                }

            }
        });



        d.show();



    }

    @Override
    public void postCallBack(String status, String message) {

        Log.d(LOG_TAG, "postCallBack with message: " + message);

        // Cleared on every callback except the card-info reply, so a card fetch arriving
        // mid-payment keeps submit blocked.
        if (!"getCCInfo".equals(message)) {
            paymentAuthInProgress = false;
            progressBar.setVisibility(View.GONE);
        }

        // A card-info reply only rewrites the card line from the first cached card. It returns
        // early, so no toast is shown and the screen stays put.
        if(message.equals("getCCInfo")){

            try {
                Log.e(LOG_TAG,AsyncClient.currentUserInsideAsyncClient.getCreditCardArray().toString());

                JSONObject card = AsyncClient.currentUserInsideAsyncClient.getCreditCardArray().getJSONObject(0);

                creditCardInfo.setText("The card ending in: "+ card.getString("last4") + " will be charged.");

            } catch (Exception e) {


                creditCardInfo.setText("The payment method found in your profile will be charged.");
                e.printStackTrace();
            }
            return;
        }

        else if(message.equals("FAILURE")){

            Toast.makeText(this, "Payment Failed!  Please try again! If problems persist, please try in a few hours. ", Toast.LENGTH_SHORT).show();

        }else{


            // Any message other than "getCCInfo" or "FAILURE" counts as a completed payment. The
            // event is logged with the subtotal, the message is shown as a toast, and the customer
            // dashboard opens.
            Answers.getInstance().logCustom(new CustomEvent("Customer Completed Payment")
                    .putCustomAttribute("Location Of Event", "FinalizeCustomerPayAct")
                    .putCustomAttribute("Event Description", "a customer completed payment for this subtotal amount: $" + subtotal));
            //----Show msg and redirect to dashboard
            Intent m = new Intent(FinalizeCustomerPayActivity.this, CustomerDashboardActivity.class);

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            startActivity(m);


        }
    }

    /**
     * Watches the inline custom-tip box. Each edit that parses sets tip, marks it manual and
     * refreshes the totals; for example, typing "3.5" against a subtotal of 20 shows 3.50 and
     * 23.50. An empty box is ignored and the previous tip stays.
     */
    private class TipInputListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(editable.length() > 0) {

                try {
                    tip = Double.parseDouble(editable.toString());
                } catch (NumberFormatException e) {
                    // Partial input such as "." is not a number yet
                    return;
                }
                type = 2;
                priceTextView.setText(String.format(Locale.US, "%.2f", subtotal+tip));
                tipTextView.setText(String.format(Locale.US, "%.2f", tip));
            }
        }

    }

    /**
     * One instance serves all five radio buttons and picks its branch by view id. The preset and
     * no-tip choices hide the custom box and set tip directly, while the custom choice reveals the
     * box.
     */
    private class TipOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch(v.getId()) {

                case R.id.ten_percent_tip:
                    customTipInputLayout.setVisibility(View.GONE);
                    /*The tip percentage which was set when the user selected the 10% Tip button*/
                    preselect = .1;
                    /*Calculate the total tip by multiplying the Subtotal by 10%*/
                    tip = subtotal * .1;

                    Log.v("++", "ten percent");

                    type = 1;
                    break;

                case R.id.fifteen_percent_tip:
                    customTipInputLayout.setVisibility(View.GONE);
                    /*The tip percentage which was set when the user selected the 15% Tip button*/
                    preselect = .15;
                    /*Calculate the total tip by multiplying the Subtotal by 15%*/
                    tip = subtotal * .15;

                    Log.v("++", "Fithteen %");

                    type = 1;
                    break;

                case R.id.twenty_percent_tip:
                    customTipInputLayout.setVisibility(View.GONE);
                    /*The tip percentage which was set when the user selected the 20% Tip button*/
                    preselect = .20;
                    /*Calculate the total tip by multiplying the Subtotal by 20%*/
                    tip = subtotal * .2;

                    Log.v("++", "Twenty %");

                    type = 1;
                    break;

                case R.id.no_tip:
                    customTipInputLayout.setVisibility(View.GONE);

                    /*No tip was selected*/
                    tip = 0;


                    Log.v("++", "No tip button");

                    type = 1;
                    break;

                // Choosing custom keeps the current tip until the user types, but sets type to 2
                // at once. Submitting without typing therefore sends the previous amount as
                // "manual".
                case R.id.custom_tip:
                    customTipInputLayout.setVisibility(View.VISIBLE);
                    customTipInput.addTextChangedListener(new TipInputListener());

                    type = 2;
                    break;
            }

            // Runs after every choice and shows bare numbers, with no "Total:" or "$" labels.
            priceTextView.setText(String.format(Locale.US, "%.2f", subtotal+tip));
            tipTextView.setText(String.format(Locale.US, "%.2f", tip));
        }
    };

    /**
     * Looks up the radio buttons and the custom-tip views, then binds a single TipOnClickListener
     * to them. It must run after setContentView and before any tap, because that listener uses
     * customTipInputLayout, which is assigned here.
     */
    private void initiateTipSelector() {


        tenPercentTip = (RadioButton)(findViewById(R.id.ten_percent_tip));
        fifteenPercentTip = (RadioButton)(findViewById(R.id.fifteen_percent_tip));
        twentyPercentTip = (RadioButton)(findViewById(R.id.twenty_percent_tip));
        noTip = (RadioButton)(findViewById(R.id.no_tip));
        customTip = (RadioButton)(findViewById(R.id.custom_tip));
        customTipInput = (EditText)(findViewById(R.id.tipInput));
        customTipInputLayout = (ConstraintLayout)(findViewById(R.id.custom_tip_input_layout));

        TipOnClickListener radioButtonSelector = new TipOnClickListener();
        tenPercentTip.setOnClickListener(radioButtonSelector);
        fifteenPercentTip.setOnClickListener(radioButtonSelector);
        twentyPercentTip.setOnClickListener(radioButtonSelector);
        noTip.setOnClickListener(radioButtonSelector);
        customTip.setOnClickListener(radioButtonSelector);
    }
}
