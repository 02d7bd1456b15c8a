/*
 * Final step of editing a booking: lists the ordered services with prices, keeps a running total,
 * collects a drawn signature and sends the agreement to the server. The fragment and its nested
 * adapter share static state. The adapter adds to totalCost as rows bind, and the submit handler
 * recomputes it. The checkbox listener edits finalServices as rows are checked or unchecked. With
 * the custom argument set, the list is skipped and the total comes from the price argument.
 * Submission builds a JSON body with the booking id, services, subtotal and encoded signature, and
 * hands it to the shared client.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.gallatro.usalinksystem.gallaTro.Util.ViewCanvas;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignatureFragment extends Fragment implements EditServicesActivity.ToFragment {

    private static final String LOG_TAG = "SignatureFrag";

    TypefaceSpan typefaceSpan;
    View signatureFragment;
    RecyclerView servicesLv;
    TextView totalCostTv;
    TextView submitButton;
    ViewCanvas canvas;
    ProgressBar progressBar;

    /**
     * Copied from the custom argument; it decides both how the screen is filled and how the
     * submission is built.
     */
    boolean wasCustom;

    /**
     * Static so that the static adapter and updateTotalCost can reach them; every instance of this
     * fragment shares these values and resets them in onCreateView.
     */
    static double totalCost;
    static SparseArray<Pair<String,String>> finalServices;
    /**
     * Holds the pair most recently added by the checkbox listener.
     */
    static Pair<String,String> selectedServices;

    @SuppressLint("WrongViewCast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(LOG_TAG, "Beginning of onCreateView");
        signatureFragment = inflater.inflate(R.layout.fragment_signature, container, false);

        // Must be reset before the adapter binds, because the first bind of each row adds its
        // price to this total.
        totalCost = 0;
        finalServices = new SparseArray<>();

        servicesLv = signatureFragment.findViewById(R.id.signature_servicesLv);
        totalCostTv = signatureFragment.findViewById(R.id.signature_totalCost);
        submitButton = signatureFragment.findViewById(R.id.signature_submitButton);
        progressBar = signatureFragment.findViewById(R.id.signature_progressBar);

        typefaceSpan = new TypefaceSpan(this.getContext(),"Shree714.ttc");
        submitButton.setTypeface(typefaceSpan.getmTypeface("Shree714.ttc"));
        totalCostTv.setTypeface(typefaceSpan.getmTypeface("Shree714.ttc"));
        canvas = signatureFragment.findViewById(R.id.signature_field);

        // getArguments returns null when no bundle was set, so the fragment must be created with a
        // bundle carrying custom.
        wasCustom = getArguments().getBoolean("custom");

        if (!wasCustom) {
            // Copies the ordered services into finalServices keyed by position 0 to n-1, not by
            // their original keys, so keys match the adapter positions used as checkbox tags;
            // every service starts out selected.
            for (int i = 0; i < EditServicesFragment.orderedServices.size(); i++) {
                finalServices.put(i, EditServicesFragment.orderedServices.get(EditServicesFragment.orderedServices.keyAt(i)));
            }
            setUpRecyclerView(servicesLv, new SignatureRecyclerAdapter(getContext(), typefaceSpan, totalCostTv, new SignatureRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View item, int position) {

                }
            }, new SignatureRecyclerAdapter.OnCheckChangedListener() {
                @Override
                public void onCheckChanged(CompoundButton checkBox, int position, SignatureRecyclerAdapter.SignatureRecycleViewHolder holder, boolean isChecked) {
                    // Setting the same state again does not fire the listener a second time,
                    // because CompoundButton ignores an unchanged value.
                    checkBox.setChecked(isChecked);
                    // The tag is the adapter position set in onBindViewHolder, so it indexes
                    // finalServices directly.
                    int serviceIndex = Integer.valueOf(checkBox.getTag().toString());

                    if (isChecked) {
                        // Name and price are read back from the row's text views, which
                        // onBindViewHolder filled from orderedServices.
                        String serviceName = holder.serviceTv.getText().toString();
                        String servicePrice = holder.priceTv.getText().toString();

                        selectedServices = new Pair<>(serviceName, servicePrice);

                        finalServices.put(serviceIndex, selectedServices);
                        Log.e("onCheckedChange", "Adding pair " + selectedServices.toString() + "at index " + serviceIndex + ". Size is now " + finalServices.size());
                    } else {
                        Log.d("onCheckedChange", "Removing pair " + finalServices.get(serviceIndex).toString() + "at index " + serviceIndex);

                        // Removing leaves a gap in the keys; the submit loop walks values with
                        // valueAt, so gaps do not matter there.
                        finalServices.remove(serviceIndex);
                    }
                }
            }));
        } else {
            // A custom booking takes its total straight from the arguments and shows no service
            // list.
            totalCost = getArguments().getDouble("price");

            String value = String.valueOf(totalCost);
            // The substring includes the dot, so a single decimal digit gives length 2
            String decimal = value.substring(value.indexOf("."));
            // Pads one decimal digit to two: 25.5 gives .5 (length 2) and becomes 25.50, while
            // 25.75 gives .75 (length 3) and stays as is.
            if (decimal.length() < 3){
                value = value.concat("0");
            }

            // Unlike updateTotalCost, no label string is put in front of the amount here.
            totalCostTv.setText(value);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit only schedules the replacement, so the canvas and progress bar are still
                // on screen while the rest of this handler reads them.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.editServiceFragmentContainer,new PaymentSuccessFragment());
                ft.commit();
                canvas.buildDrawingCache();
                progressBar.setVisibility(View.VISIBLE);
                // The signature is scaled via Util to 800 by 600 and encoded with 50 as its last
                // argument before the body is built.
                String encodedImage = Util.getEncodedStringFromBitmap(Util.getResizedBitmap(canvas.getDrawingCache(),800,600),50);

                JSONObject finalSubmission = new JSONObject();
                JSONArray serviceValues = new JSONArray();

                // This local shadows the static field; the loop and the JSON body refer to the
                // static one by its class name.
                double totalCost;

                Log.e("submitbutton",String.valueOf(finalServices.size()));

                if (!wasCustom) {
                    // Recompute the subtotal from the selected services only
                    SignatureFragment.totalCost = 0;
                    // Values are walked by dense index i with valueAt, so after removals the array
                    // still fills slots 0, 1, 2 without gaps. For example, keys 0 and 2 holding
                    // Cut 20.00 and Color 45.5 give [{Cut:20.0},{Color:45.5}] and a total of 65.5.
                    for (int i = 0; i < finalServices.size(); i++) {
                        Log.e("submitButtonLoop", "loop is at " + i);
                        if (finalServices.valueAt(i) != null) {
                            Log.e("submitIf", "value is " + String.valueOf(finalServices.valueAt(i)));

                            String itemCost = finalServices.valueAt(i).second;

                            JSONObject serviceValue = new JSONObject();
                            try {
                                // Each service becomes a one-key object mapping its name to its
                                // price as a number.
                                serviceValue.put(finalServices.valueAt(i).first, Double.valueOf(finalServices.valueAt(i).second));
                                serviceValues.put(i, serviceValue);
                                Log.e("serviceValues", serviceValues.get(i).toString());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            totalCost = Double.valueOf(itemCost) + SignatureFragment.totalCost;
                            SignatureFragment.totalCost = totalCost;
                        }
                    }
                } else {
                    // A custom booking sends a one-element array holding the string Custom, with
                    // the subtotal still taken from the price argument.
                    serviceValues.put("Custom");

                }

                try {
                    finalSubmission.put("id",EditServicesActivity.bookingId);
                    finalSubmission.put("finalServices", serviceValues);
                    // The subtotal is the static total after the loop, passed to Util.round with
                    // 3.
                    finalSubmission.put("finalSubtotal", Util.round(SignatureFragment.totalCost, 3));
                    finalSubmission.put("agreementSign", encodedImage);
                    Log.e("finalSubmission", finalSubmission.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                StringEntity entity = null;
                try {
                    entity = new StringEntity(finalSubmission.toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // If a put above threw, the later keys are missing and the request is not sent;
                // only a toast and a log entry result.
                if (finalSubmission.has("finalServices") && finalSubmission.has("finalSubtotal")) {
                    // Sends the body through the shared client held statically by
                    // EditServicesActivity, with a JSON content type.
                    EditServicesActivity.client.finalizeBookingAgreement(getContext(),entity,"application/json");
                } else {
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    Log.e("paymentFailed", finalSubmission.toString());

                }

            }
        });

        return signatureFragment;
    }
    private void setUpRecyclerView(View container, SignatureRecyclerAdapter adapter) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        servicesLv.setLayoutManager(layoutManager);
        servicesLv.setAdapter(adapter);
        servicesLv.setHasFixedSize(true);

    }
    /**
     * Cuts the total to at most two decimal places rather than rounding, and puts the label string
     * in front: 65.456 shows as 65.45, while 65.5 stays 65.5. Each bind calls this, so the label
     * reflects every row bound so far.
     */
    public static void updateTotalCost(TextView tv) {
        String initialCost = tv.getResources().getString(R.string.edit_services_total);
        String cost = String.valueOf(totalCost);
        String formattedCost = cost.substring(0, Math.min(cost.indexOf(".") + 3, cost.length()));
        String stringToShow = initialCost + " " + formattedCost;
        tv.setText(stringToShow);
    }

    @Override
    public void toFragment(String message) {

    }

    //RECYCLER VIEW ADAPTER/HOLDER/INTERFACE FOR CLICK EVENTS INTERFACE
    private static class SignatureRecyclerAdapter extends RecyclerView.Adapter {
        TextView totalTv;
        TypefaceSpan typeface;
        private final OnItemClickListener mListener;
        private final OnCheckChangedListener mCheckChangedListener;
        /**
         * Reused by both create and bind; each call overwrites it.
         */
        private SignatureRecycleViewHolder viewHolder;
        /**
         * Positions whose price has already been added to totalCost; without it, scrolling a row
         * out and back in would add its price again.
         */
        private final SparseBooleanArray countedRows = new SparseBooleanArray();

        SignatureRecyclerAdapter(Context context, TypefaceSpan spans, TextView tv, OnItemClickListener listener, OnCheckChangedListener checkChangedListener) {

            this.typeface = spans;
            this.mListener = listener;
            this.mCheckChangedListener = checkChangedListener;
            this.totalTv = tv;
        }

        @Override
        public int getItemViewType(int position) {
            // Even positions use the light row layout and odd positions the dark one, so the rows
            // alternate.
            if (position % 2 == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 0: {
                    v = inflater.inflate(R.layout.row_layout_details_light, parent, false);
                    viewHolder = new SignatureRecycleViewHolder(v);
                    break;
                }
                case 1: {
                    v = inflater.inflate(R.layout.row_layout_details_dark, parent, false);
                    viewHolder = new SignatureRecycleViewHolder(v);
                    break;
                }
                default: {
                    v = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                    viewHolder = new SignatureRecycleViewHolder(v);
                    break;
                }
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            viewHolder = (SignatureRecycleViewHolder) holder;
            // Reads the pair at this position through keyAt, in the same order used to fill
            // finalServices in onCreateView.
            Pair<String, String> tempServicePair = EditServicesFragment.orderedServices.get(EditServicesFragment.orderedServices.keyAt(position));

            String price = tempServicePair.second;
            String service = tempServicePair.first;

            // Only the first bind of a row adds its price, so a recycled row is not counted
            // again.
            if (!countedRows.get(position)) {
                countedRows.put(position, true);
                totalCost = totalCost + Double.valueOf(price);
            }
            updateTotalCost(totalTv);

            viewHolder.serviceTv.setText(service);
            viewHolder.priceTv.setText(price);
            viewHolder.bind(viewHolder.serviceTv, mListener, position);
            // The position is stored as the checkbox tag; the check listener parses it back to
            // index finalServices.
            viewHolder.checkBox.setTag(position);
            viewHolder.setCheckBox(viewHolder.checkBox, viewHolder, mCheckChangedListener, position, viewHolder.checkBox.isChecked());
            // The listener is attached before the box is checked. A recycled box left unchecked
            // therefore fires it with true and re-adds its pair, while a box already checked fires
            // nothing.
            viewHolder.checkBox.setChecked(true);

        }

        @Override
        public int getItemCount() {
            // Counts from orderedServices rather than finalServices, so unchecked rows still
            // appear.
            return EditServicesFragment.orderedServices.size();
        }

        interface OnItemClickListener {
            void onItemClick(View item, int position);
        }

        interface OnCheckChangedListener {
            void onCheckChanged(CompoundButton checkBox, int position, SignatureRecycleViewHolder holder, boolean isChecked);
        }

        private class SignatureRecycleViewHolder extends RecyclerView.ViewHolder {

            TextView serviceTv;
            TextView priceTv;
            CheckBox checkBox;

            SignatureRecycleViewHolder(View v) {
                super(v);

                this.serviceTv = v.findViewById(R.id.spdetails_recyclerServiceTv);
                this.priceTv = v.findViewById(R.id.spdetails_RecyclerPricingTv);
                this.checkBox = v.findViewById(R.id.spdetails_checkbox);

                // The box can be neither clicked nor focused, so its state changes only through
                // setChecked calls in code.
                checkBox.setFocusable(false);
                checkBox.setClickable(false);

                serviceTv.setTypeface(typeface.getmTypeface("Shree714.ttc"));
                priceTv.setTypeface(typeface.getmTypeface("Shree714.ttc"));
            }

            /**
             * Row clicks go to the item listener, which this fragment leaves empty.
             */
            public void bind(final View item, final OnItemClickListener listener, final int index) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(item, index);
                    }

                });
            }

            /**
             * Forwards each change along with the position and holder captured at bind time.
             */
            void setCheckBox(final CompoundButton checkBox, final SignatureRecycleViewHolder viewHolder, final OnCheckChangedListener listener, final int position, boolean isChecked) {

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.onCheckChanged(checkBox, position, viewHolder, isChecked);
                    }
                });
            }

        }
    }
}
