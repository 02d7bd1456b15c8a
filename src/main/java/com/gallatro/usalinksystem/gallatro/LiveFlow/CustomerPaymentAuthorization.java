/*
 * Shows the booking's professional, its final services and subtotal, lets the user pick or enter
 * promo codes in a dialog, and builds the payment object for the next screen. Services come from
 * the booking's finalServices array as single-key name-to-price objects and are listed through a
 * ConfirmationServicesListAdapter. Picked promos live in selectedPromoId keyed by promo id;
 * refreshList adds the first one as a negative line, recomputes the subtotal with percentage codes
 * before absolute ones, and locks the promo button. Submit turns the selection into a promos array
 * plus the current subtotal, stores it with client.setFinalObj and opens
 * FinalizeCustomerPayActivity.
 */
package com.gallatro.usalinksystem.gallaTro.LiveFlow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Ui.ConfirmationServicesListAdapter;
import com.gallatro.usalinksystem.gallaTro.Util.MyLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerPaymentAuthorization extends AppCompatActivity {

    private final static String LOG_TAG = "CustomerPaymentAuth";
    /**
     * Parallel lists: index i of the names matches index i of the prices, and both back the
     * services list adapter.
     */
    private ArrayList<String> serviceNameList = new ArrayList<>();
    private ArrayList<Double> priceOfServiceList = new ArrayList<>();
    /**
     * Promo objects keyed by their id; toggled by taps in the promo dialog and read by refreshList
     * and the submit handler.
     */
    private HashMap<String, JSONObject> selectedPromoId;

    public HashMap<String, JSONObject> getSelectedPromoId() {
        return selectedPromoId;
    }

    private AsyncClient client;
    private MaterialButton applyPromo;
    private Dialog dial;
    private LayoutInflater inf;
    private ListView listCodes;
    private JSONArray code;
    private TextView total;
    private JSONArray services;
    private Context cnt;
    private JSONObject data;
    private ListView list;
    /**
     * subtotal is replaced by the discounted amount in refreshList, while originalSubtotal keeps
     * the booking's finalSubtotal for the promo amounts sent on submit.
     */
    private double subtotal;
    private double originalSubtotal;

    private JSONArray applyedPromos;

    /**
     * Set when the promo dialog is requested or a typed-code lookup starts, and cleared each time
     * showPromoCodes runs.
     */
    public boolean promoCodeInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_payment_v2);
        Log.i(LOG_TAG, "onCreate:  ");
        Crashlytics.log(LOG_TAG);

        promoCodeInProgress = false;
        inf = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        client = AsyncClient.getInstance();
        this.data = client.getAppBooking();
        Log.i(LOG_TAG, "data from booking: " + this.data.toString());

        applyedPromos = new JSONArray();
        selectedPromoId = new HashMap<>();

        cnt = this;

        list = findViewById(R.id.listSerPromo);

        // A missing key or non-numeric price aborts the rest of this block, leaving the list
        // without an adapter; the exception is only printed.
        try {

            ImageView iView = findViewById(R.id.payment_profileImageView);
            Picasso.with(this).load("https://cdn.example/avatars/" + this.data.getString("professionalAvatar")).into(iView);

            total = findViewById(R.id.subtotalPrice);
            total.setText(String.format(Locale.US, "%.2f", data.getDouble("finalSubtotal")));

            subtotal = data.getDouble("finalSubtotal");
            originalSubtotal = subtotal;

            MyLog.i(LOG_TAG, "" + subtotal);

            services = this.data.getJSONArray("finalServices");

            // each entry holds a single service name mapped to its price
            for (int i = 0; i < services.length(); i++) {
                JSONObject temp = this.services.getJSONObject(i);
                // Takes the first key of each object as the service name, e.g. {"Haircut": 30.0}
                // gives name Haircut and price 30.0.
                serviceNameList.add(temp.keys().next());
                priceOfServiceList.add(temp.getDouble(serviceNameList.get(i)));
            }

            MyLog.v("++", "services = " + services.length());
            MyLog.i(LOG_TAG, "services = " + services.length());
            MyLog.i(LOG_TAG, "services = " + services.toString());

            ConfirmationServicesListAdapter adapter = new ConfirmationServicesListAdapter(this.cnt, serviceNameList, priceOfServiceList);

            list.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        applyPromo = findViewById(R.id.applyPromoButton);
        applyPromo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The selection is cleared on every tap, before the in-progress check, so
                // reopening the dialog starts with no picked promos.
                selectedPromoId.clear();
                if (promoCodeInProgress) {
                    Log.i(LOG_TAG, "promoCodeInProgress");
                    return;
                } else {
                    promoCodeInProgress = true;
                    Log.v("++", "Test");
                    Log.i(LOG_TAG, "applyPromo button onClick");
                    // Opens the dialog with an empty code list; showPromoCodes clears
                    // promoCodeInProgress again as soon as it runs.
                    showPromoCodes(new JSONArray());
                }
            }

        });

        Button sub = findViewById(R.id.submitButton);
        sub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i(LOG_TAG, "submit Button onClick");
                try {
                    JSONObject temp = new JSONObject();

                    temp.put("id", data.getString("id"));
                    JSONArray promos = new JSONArray();

                    // Keys are copied to an array so each selected promo is emitted once, in the
                    // map's iteration order.
                    String[] keys = selectedPromoId.keySet().toArray(new String[selectedPromoId.size()]);
                    for (int i = 0; i < keys.length; i++) {
                        JSONObject pro = new JSONObject();
                        JSONObject selPro = selectedPromoId.get(keys[i]);
                        pro.put("id", selPro.getString("id"));
                        // A clientRate promo sends the price left after the percentage off the
                        // original subtotal: 80.00 with value 25 gives 80 - 20 = 60. Any other
                        // type is sent as an absolute amount equal to its value.
                        if (selPro.getString("type").equals("clientRate")) {
                            pro.put("amount", originalSubtotal - originalSubtotal * (selPro.getDouble("value") / 100));
                        } else {
                            pro.put("absolute", true);
                            pro.put("amount", selPro.getDouble("value"));
                        }
                        promos.put(pro);
                    }

                    temp.put("promos", promos);

                    // This is the subtotal after refreshList has applied discounts, or
                    // finalSubtotal if no promo was applied.
                    temp.put("subtotal", subtotal);

                    client.setFinalObj(temp);
                    Log.v("++  -->", temp.toString());
                    Log.i(LOG_TAG, "JSON temp.toString: " + temp.toString());

                    // A JSONException above, such as a promo lacking id, type or value, skips this
                    // step and shows the toast instead.
                    Intent in = new Intent(cnt, FinalizeCustomerPayActivity.class);
                    cnt.startActivity(in);

                } catch (Exception e) {
                    Toast.makeText(CustomerPaymentAuthorization.this, "Something went wrong!  Please check the input fields and try again!", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the tip pop-up with a transparent window background; the dialog is not kept in a
     * field.
     */
    private void showTipSelector() {
        Dialog dialog = null;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.tip_pop_up);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Rebuilds the promo dialog from the given codes; an open dialog is dismissed first so only
     * the one held in dial stays shown.
     */
    public void showPromoCodes(JSONArray code) {

        promoCodeInProgress = false;

        if (dial != null) {
            dial.dismiss();
        }

        dial = new Dialog(this);

        dial.setContentView(R.layout.promo_pop_up);
        dial.setTitle("Enter A Promo Code Or Select A Promo Code Below");

        inf = (LayoutInflater) CustomerPaymentAuthorization.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        this.code = code;

        listCodes = dial.findViewById(R.id.promoList);
        // The String array only sizes the adapter to code.length(); getView reads each row from
        // the code field by position and inflates a new row every time.
        final ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.row_cell_nobox, new String[code.length()]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = inf.inflate(R.layout.row_promo_code, parent, false);

                try {
                    JSONObject pCode = CustomerPaymentAuthorization.this.code.getJSONObject(position);
                    Log.i(LOG_TAG, "pCode toString: " + pCode.toString());
                    TextView disc = (TextView) row.findViewById(R.id.disc);
                    disc.setText(pCode.getString("description"));
                    TextView value = row.findViewById(R.id.value);

                    String type = pCode.getString("type");
                    // clientRate shows as a percent, e.g. value 15 becomes "% 15"; absolute shows
                    // dollars, e.g. 5 becomes "$ 5.00"; other types leave the value text as in the
                    // layout.
                    if (type.equals("clientRate")) {
                        Log.i(LOG_TAG, "clientRate toString: " + String.format(Locale.US, "%c %d", '%', pCode.getInt("value")));
                        value.setText(String.format(Locale.US, "%c %d", '%', pCode.getInt("value")));
                    } else if (type.equals("absolute")) {
                        Log.i(LOG_TAG, "absolute toString: " + String.format(Locale.US, "$ %.2f", pCode.getDouble("value")));
                        value.setText(String.format(Locale.US, "$ %.2f", pCode.getDouble("value")));
                    }
                    // Selected promos are drawn with a yellow background and black text;
                    // unselected rows keep the layout colors since each row is freshly inflated.
                    if (selectedPromoId.containsKey(CustomerPaymentAuthorization.this.code.getJSONObject(position).getString("id"))) {
                        row.setBackgroundColor(Color.YELLOW);
                        disc.setTextColor(Color.BLACK);
                        value.setTextColor(Color.BLACK);
                    }
                    Log.d("PROMO CODE:", pCode.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return row;
            }

        };

        listCodes.setAdapter(adapter);
        listCodes.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {

                try {
                    String promoId = CustomerPaymentAuthorization.this.code.getJSONObject(position).getString("id");
                    // Tapping toggles the promo in or out of the selection, and
                    // notifyDataSetChanged below redraws the highlights.
                    if (!selectedPromoId.containsKey(promoId)) {
                        selectedPromoId.put(promoId, CustomerPaymentAuthorization.this.code.getJSONObject(position));
                    } else {
                        selectedPromoId.remove(promoId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        final EditText promoIn = dial.findViewById(R.id.newPromo);
        Button apply = dial.findViewById(R.id.applyButton);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no typed code, the picked promos are applied through refreshList, which
                // also dismisses the dialog.
                if (promoIn.getText().length() == 0) {
                    if (selectedPromoId == null) {
                        Toast.makeText(cnt, "No promocode entered or selected", Toast.LENGTH_LONG).show();
                    } else {
                        refreshList();
                        Log.v("++", "GOT PROMO CODE");

                        dial.dismiss();
                    }
                } else {
                    try {
                        // A typed code is looked up at most once at a time; the flag stays set
                        // until showPromoCodes runs again.
                        if (promoCodeInProgress) {
                            Log.i(LOG_TAG, "promoCodeInProgress");
                            return;
                        } else {
                            promoCodeInProgress = true;
                        }
                        MyLog.i(LOG_TAG, "about to call applyPromoCode with this text: " + promoIn.getText().toString());
                        // The lookup is given the booking's finalSubtotal, not the discounted
                        // subtotal field.
                        client.applyPromoCode(CustomerPaymentAuthorization.this, promoIn.getText().toString() , data.getDouble("finalSubtotal"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dial.show();
    }

    /**
     * Appends the first selected promo as a negative price line, recomputes the total from all
     * selected promos, stores it in subtotal and closes the dialog.
     */
    public void refreshList() {
        String[] keys = selectedPromoId.keySet().toArray(new String[selectedPromoId.size()]);
        Log.v("++", "length " + keys.length);
        Log.i(LOG_TAG, "refreshList:  keys.length: " + keys.length);
        ArrayList<String> anl = new ArrayList<>();
        ArrayList<Double> ad = new ArrayList<>();
        // anl and ad alias the field lists, so the promo line is appended to serviceNameList and
        // priceOfServiceList themselves.
        anl = serviceNameList;
        ad = priceOfServiceList;
        if (keys.length > 0) {
            // Any non-empty selection locks the promo button so no further promo dialog can be
            // opened from this screen.
            disablePromoButton();
            anl.add(keys[0]);

            JSONObject element = selectedPromoId.get(keys[0]);

            // Calculates the discount
            Double val = 0.0;
            try {
                val = element.getDouble("value");
                if (element.get("type").equals("clientRate")) {
                    // clientRate is a percent of the current subtotal: 80.00 at value 25 gives
                    // -20.00; other types subtract the value as is.
                    val = -(subtotal * (val / 100));
                } else {
                    val = -val;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ad.add(val);

        }
        ConfirmationServicesListAdapter adapter = new ConfirmationServicesListAdapter(this.cnt, anl, ad);
        list.setAdapter(adapter);

        try {
            // percentage promos are applied before absolute ones
            List<JSONObject> ordered = new LinkedList<>();

            // Two passes build the order: every clientRate promo first, then every absolute one;
            // promos of any other type are left out of the total.
            for (int i = 0; i < selectedPromoId.size(); i++) {
                JSONObject element = selectedPromoId.get(keys[i]);
                if (element.getString("type").equals("clientRate")) {
                    ordered.add(element);
                }
            }
            for (int i = 0; i < selectedPromoId.size(); i++) {
                JSONObject element = selectedPromoId.get(keys[i]);
                if (element.getString("type").equals("absolute")) {
                    ordered.add(element);
                }
            }

            Log.v("++", ordered.toString());

            double temp = subtotal;
            // E.g. subtotal 100 with a 10 percent and a 5.00 absolute promo gives 100 * 0.9 = 90,
            // then 90 - 5 = 85. Absolute promos floor the running value at 0.
            for (int i = 0; i < ordered.size(); i++) {
                JSONObject element = ordered.get(i);
                String discountType = element.getString("type");
                if (discountType.equals("clientRate")) {
                    temp = temp * (1 - element.getDouble("value") / 100);
                } else if (discountType.equals("absolute")) {
                    temp = temp - element.getDouble("value");
                    if (temp <= 0) {
                        temp = 0;
                    }
                }
            }

            total.setText(String.format(Locale.US, "%.2f", temp));

            // Later calls compute from this discounted value, not from originalSubtotal.
            subtotal = temp;
            dial.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the promo button into a non-clickable "Promo applied" label with dimmed text and
     * stroke.
     */
    public void disablePromoButton() {
        applyPromo.setClickable(false);
        applyPromo.setText("Promo applied");
        applyPromo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent_white_35));
        applyPromo.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.transparent_white_35)));
    }
 }
