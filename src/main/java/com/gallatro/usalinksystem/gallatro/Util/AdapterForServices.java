package com.gallatro.usalinksystem.gallaTro.Util;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallatro.usalinksystem.gallaTro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This custom Adapter displays a list of all the services a professional can offer.
 * Group views are inflated from {@link R.layout#service_category_parent} to represent
 * categories of {@link com.gallatro.usalinksystem.gallaTro.Models.SingleService}.
 *
 * <p>The adapter starts from a baseline of all services with blank prices. Services passed to the
 * constructor replace their blank entries in that baseline.</p>
 *
 * <p>Each service is represented in a {@link HashMap} holding a single entry of service name to price.</p>
 *
 * @see BaseExpandableListAdapter
 * {@link com.gallatro.usalinksystem.gallaTro.Models.Services}
 * {@link com.gallatro.usalinksystem.gallaTro.Models.ServiceCategory}
 * {@link com.gallatro.usalinksystem.gallaTro.Models.SingleService}
 * */


public class AdapterForServices extends BaseExpandableListAdapter {
    private final static String LOG_TAG = "AdapterForServices";
    Context mContext;

    /**
     * Maps each service category to its list of services. Every service is a HashMap
     * with a single entry of service name to price, e.g. "Haircut (Male)=0.00".
     * */
    private HashMap<String, ArrayList<HashMap<String,String>>> hashMapServiceAndPriceForAdapter;
    // list of the category keys, so groups can be looked up by index
    private ArrayList<String> keySetOfHashMapServiceAndPriceForAdapter = new ArrayList<>();
    public boolean hasMadeChanges = false;

    private Toast adapterToast;


    public AdapterForServices(Context mContext, HashMap<String, ArrayList<HashMap<String, String>>> hashMapParsedFromRaw) {

        this.mContext = mContext;
        Log.e(LOG_TAG, "default Constructor:  ");
       // The baseline comes first so categories missing from the passed map still appear with
       // blank prices.
       this.hashMapServiceAndPriceForAdapter = Util.getHashMapOfHashmapsWithBlankPrices();
        adapterToast = Toast.makeText(mContext, "",Toast.LENGTH_SHORT);

        // services passed to this adapter replace their blank-price entries
        // in the baseline of categories and prices

        for(String objectName : hashMapParsedFromRaw.keySet()){
            // Each category in the passed map must exist in the baseline, or get(objectName)
            // returns null and the loop throws.
            for(HashMap<String, String> item : hashMapParsedFromRaw.get(objectName)){
                for(Map.Entry<String, String> priceItem : item.entrySet()){
                    String keyOfItem = priceItem.getKey();
                    HashMap<String, String> hashMapwithZeroPriceToBeRemoved = new HashMap<>();
                    hashMapwithZeroPriceToBeRemoved.put(keyOfItem, "0.00");
                    // The removal only matches a baseline entry that is exactly {name=0.00}; any
                    // other blank format stays in the list next to the added item.
                    hashMapServiceAndPriceForAdapter.get(objectName).remove(hashMapwithZeroPriceToBeRemoved);
                    // The passed HashMap object itself is stored, so later price edits also change
                    // the caller's map.
                    hashMapServiceAndPriceForAdapter.get(objectName).add(item);
                }
            }
        }

        // this is a list of parents (set of keys), indexed by group position
        for(String key : this.hashMapServiceAndPriceForAdapter.keySet()){
            // Group positions follow the HashMap's iteration order, which is not sorted and can
            // differ from the order categories were added.
            keySetOfHashMapServiceAndPriceForAdapter.add(key);
        }

    }
    /**
     * The amount of parent views to inflate is the number of categories.
     * */
    @Override
    public int getGroupCount() {
        return this.hashMapServiceAndPriceForAdapter.keySet().size();
    }
    /**
     * I just return the length of the children inside the hashmap.
     * */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Group position maps to a category key through the key list, then to that category's list
        // of services.
        return this.hashMapServiceAndPriceForAdapter.get(this.keySetOfHashMapServiceAndPriceForAdapter.get(groupPosition)).size();
    }
    /**
     * retrieve the category name at the groupPosition
     * */
    @Override
    public String getGroup(int groupPosition) {
        return this.keySetOfHashMapServiceAndPriceForAdapter.get(groupPosition);
    }
    /**
     * retrieve the service at the specific child position of this parent,
     * as a HashMap with a single entry of service name to price.
     * */
    @Override
    public HashMap<String,String> getChild(int groupPosition, int childPosition) {
        return this.hashMapServiceAndPriceForAdapter.get(this.keySetOfHashMapServiceAndPriceForAdapter.get(groupPosition)).get(childPosition);
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; only the pair of group and child position identifies a
        // service.
        return childPosition;
    }
    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay stable only while no services are added or removed after
        // construction.
        return true;
    }

    /**
     * Inflate the category parent layout, set the category name and an arrow showing
     * whether the group is expanded.
     * */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View group_view = convertView;
        if(group_view==null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout parameters from the root of the layout file are
            // not applied.
            group_view = inflater.inflate(R.layout.service_category_parent,null);
        }
        TextView category_name_tv = group_view.findViewById(R.id.service_category_tv);
        ImageView group_indicator = group_view.findViewById(R.id.groupholder);
        category_name_tv.setText(getGroup(groupPosition));
        if(isExpanded){
            group_indicator.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24px);
        }else{
            group_indicator.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24px);
        }
        return group_view;
    }

    /**
     * Inflate the single service layout, fill in the service name and its price, and
     * listen for price edits so they are written back into the adapter's HashMap.
     * */

    @Override
    public View getChildView(final int groupPosition, final int childPosition,  boolean isLastChild, View convertView, ViewGroup parent) {
        View single_item_view = convertView;
        if(single_item_view==null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            single_item_view = inflater.inflate(R.layout.professional_services_single_item,null);
        }
        final EditText updated_price = single_item_view.findViewById(R.id.service_price);
        TextView service_name_tv = single_item_view.findViewById(R.id.service_name);

        // the child HashMap only has one entry, its key is the service name
        final String SERVICE_NAME = this.getChild(groupPosition, childPosition).keySet().iterator().next();
        service_name_tv.setText(SERVICE_NAME);

        // populate price field with existing price
        updated_price.setText(this.getChild(groupPosition, childPosition).get(SERVICE_NAME));

        // Listeners are replaced each time a recycled view is bound, so edits always target the
        // current position.
        updated_price.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                EditText priceField = (EditText) v;
                // Commas are stripped so "1,250" parses as 1250.
                String priceString = priceField.getText().toString().replace(",","");

                // Returning false lets the default action, such as moving focus, still run after a
                // valid or rejected price.
                if ((actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)&& !priceString.equals("")) {

                    // Non-numeric text is rejected like a price that is too low;
                    // 0.99 is rejected, 1.00 is stored.
                    if(parsePrice(priceString)>=1.00){
                        updateHashMapValues(groupPosition, childPosition, SERVICE_NAME, Double.parseDouble(priceString));
                    }else{
                        Log.e(LOG_TAG, "price is too low oneditoraction");
                        adapterToast.setText("Please enter a price above $1.00");
                        adapterToast.show();

                    }

                    return false;
                }return true;
            }
        });

        updated_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText priceField = (EditText)v;
                String enteredPriceForService = priceField.getText().toString().replace(",","");
                // when the field loses focus with a value in it, store the entered price
                if(!hasFocus && !priceField.getText().toString().equals("")){
                    if (enteredPriceForService.isEmpty()) {
                        return;
                    }else{

                        // Same rule as the editor action: prices below 1.00 are shown a toast and
                        // not stored.
                        if(parsePrice(enteredPriceForService)>=1.00){
                            updateHashMapValues(groupPosition, childPosition, SERVICE_NAME, Double.parseDouble(enteredPriceForService));
                        }else{
                            Log.e(LOG_TAG, "price is too low oneditoraction");
                            adapterToast.setText("Please enter a price above $1.00");
                            adapterToast.show();

                        }

                    }

                }

            }
        });

        return single_item_view;
    }

    /**
     *  Stores the new price of a service and marks the adapter as changed.
     *  */
    public void updateHashMapValues(int groupPosition, int childPosition, String Service_Name, double updated_price) {

        // Prices are stored through String.valueOf(double), so 25 is saved as "25.0", not "25.00".
        this.hashMapServiceAndPriceForAdapter
                    .get(this.keySetOfHashMapServiceAndPriceForAdapter
                    .get(groupPosition))
                    .get(childPosition)
                    .put(Service_Name, String.valueOf(updated_price));

        // Set on every stored edit, even when the value equals the old price.
        hasMadeChanges = true;
    }



    // returns -1 when the text is not a number, so it is treated as a price that is too low
    private static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Builds the services JSON from the adapter's HashMap. Hair related categories are
     * nested under a "Hair Stylist" object.
     * */
    public JSONObject getJSONObjectCreatedFromAdapterHashMap(){
        JSONObject master_services_object = new JSONObject();
        JSONObject stylistObject = new JSONObject();


        // Must stay equal to the list in ServicesJsonConverter so both outputs nest the same
        // categories.
        List<String> categoriesThatFallUnder = new ArrayList<>(
                Arrays.asList("Natural Hair", "Haircut", "Hair Extensions" , "Straightening", "Style"));

        for(String serviceCategory : hashMapServiceAndPriceForAdapter.keySet()){
            ArrayList<HashMap<String, String>> listOfServiceChildren = hashMapServiceAndPriceForAdapter.get(serviceCategory);

            JSONObject serviceCategoryObj = new JSONObject();

            if(!categoriesThatFallUnder.contains(serviceCategory)){

                for(HashMap<String, String> serviceAndPrice : listOfServiceChildren){
                    JSONObject singleServiceObject = new JSONObject();

                    Iterator<String> itrPrice = serviceAndPrice.values().iterator();
                    Iterator<String> itr = serviceAndPrice.keySet().iterator();

                    try {
                        // the price is stored as a String, the JSON gets a double

                        double servicePrice = Double.parseDouble(itrPrice.next());
                        String serviceName = itr.next();
                        singleServiceObject.put("price", servicePrice);

                        // A price of 0.00 or a negative value marks the service as not offered;
                        // any positive price marks it offered.
                        if(servicePrice>0){
                            singleServiceObject.put("offered", true);
                        }else{
                            singleServiceObject.put("offered", false);

                        }
                        // e.g. {"100":{"price":50,"offered":true}}
                        serviceCategoryObj.put(serviceName, singleServiceObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        throw new RuntimeException("aww shit some json object got screwed up");
                    }
                }

                try {
                    master_services_object.put(serviceCategory, serviceCategoryObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new RuntimeException("aww shit some json object got screwed up");
                }

            }else{
                // hair related categories go under the hair stylist object

                for(HashMap<String, String> serviceAndPrice : listOfServiceChildren){
                    JSONObject singleServiceObject = new JSONObject();

                    Iterator<String> itrPrice = serviceAndPrice.values().iterator();
                    Iterator<String> itr = serviceAndPrice.keySet().iterator();

                    try {

                        double servicePrice = Double.parseDouble(itrPrice.next());
                        String serviceName = itr.next();
                        singleServiceObject.put("price", servicePrice);

                        if(servicePrice>0){
                            singleServiceObject.put("offered", true);
                        }else{
                            singleServiceObject.put("offered", false);

                        }
                        serviceCategoryObj.put(serviceName, singleServiceObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        throw new RuntimeException("aww shit some json object got screwed up");
                    }
                }

                try {
                    stylistObject.put(serviceCategory, serviceCategoryObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new RuntimeException("aww shit some json object got screwed up");
                }
            }
        }
        // the hair stylist object is always added, even if it is empty
        try {
            // Unlike ServicesJsonConverter, this output always contains "Hair Stylist", possibly
            // as an empty object.
            master_services_object.put("Hair Stylist", stylistObject);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("aww shit some json object got screwed up");
        }


        return master_services_object;
    }

    // shows the price fields of a single service item when it gets checked
    private class ServiceCheckboxListener implements CompoundButton.OnCheckedChangeListener{

        int groupPosition, childPosition;
        View singleItemView;
        ServiceCheckboxListener(int groupPosition, int childPosition, View singleItemView){
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.singleItemView = singleItemView;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if(isChecked){
                ConstraintLayout offersGroup = singleItemView.findViewById(R.id.constraint_for_prices);
                offersGroup.setVisibility(View.VISIBLE);

            }    }
    }
}
