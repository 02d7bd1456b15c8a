/*
 * Builds the registration step where a professional picks the subservices they offer within each
 * category that follows from the roles chosen on the skill set step. onCreateView resets the
 * shared selection state. prepareListData turns the selected roles into category names and looks
 * up each category's subservice list. The inner adapter then shows one group per category, each
 * with a single child row of up to nine toggle buttons. Each tap records or drops a subservice
 * both in the static listForPricing list and in the Services object kept on AsyncClient, and the
 * continue button checks listForPricing through Util before replacing this screen with
 * PricingFragment.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Models.Services;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ExpertiseFragment extends Fragment {
    private static final String LOG_TAG = "ExpertiseFragment";
    TextView expertiseTv,subHeaderTv;
    ExpandableListView expertiseELV;
    /**
     * Raw category names in display order, with one group per entry; a role that appears twice
     * gives two groups.
     */
    List<String> ServiceCategoryNameList;
    /**
     * Static and rebuilt by prepareListData; maps each raw category name shown to its subservice
     * list, and the adapter keeps this same map by reference.
     */
    static HashMap<String,List<String>> HashMapContainingSelectedCategoriesAndSubservices;
    /**
     * Static lookup from every category name to its subservices, taken from Util; prepareListData
     * copies only the entries for the chosen categories into the map above.
     */
    static HashMap<String,List<String>> HashMapContainingAllPossibleServices;
    /**
     * Static and kept by name only, one entry for each category a subservice is selected in, so
     * the same subservice text selected under two categories is listed twice.
     */
    public static ArrayList<String> listForPricing = new ArrayList<>();
    ExpandableExpertiseAdapter adapter;
    static JSONObject services;


    /**
     * These texts are used as HashMap keys into Util's service map, so they must match those keys
     * exactly or the lookup returns null.
     */
    static String sNaturalHair= "Natural Hair";
    static String sExtensions="Hair Extensions";
    static String sHaircut="Haircut";
    static String sStraightening="Straightening";




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");
        Crashlytics.log("ExpertiseFragment");
        //if a button has the default color the user has not selected it, if it has the accent color it is selected
        services = new JSONObject();
        // Must run before the adapter is built below, since it fills the list and map the adapter
        // is given.
        prepareListData();
        // A fresh Services object on each view creation drops any selection from an earlier visit;
        // both the click listener and the painting loop in the adapter read this object to decide
        // whether a button is selected.
        AsyncClient.servicesObjectForPricingFragFromExpertiseFrag = new Services();

        // Cleared on each onCreateView, like the services object above, so a rebuilt screen starts
        // with no service selected.
        listForPricing.clear();
        listForPricing.trimToSize();

        View view = inflater.inflate(R.layout.fragment_expertise_v2, container,false);
        expertiseTv = (TextView) view.findViewById(R.id.selectYourExpertiseTv);
        subHeaderTv=(TextView)view.findViewById(R.id.clickAllThatApplyTv);
        expertiseELV = (ExpandableListView) view.findViewById(R.id.expertise_expandableLv);
        // The adapter stores references to the list and map just built by prepareListData rather
        // than building its own.
        adapter = new ExpandableExpertiseAdapter(getContext(), ServiceCategoryNameList, HashMapContainingSelectedCategoriesAndSubservices);
        expertiseELV.setAdapter(adapter);

        // Every group is expanded up front so each category's buttons are visible without the user
        // tapping its header.
        for (int j = 0; j < adapter.getGroupCount(); j++)
            expertiseELV.expandGroup(j);

        MaterialButton continueButton = view.findViewById(R.id.expertise_continueButton);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(LOG_TAG, "continueButton:  onClick:");
                // The check is left to Util.isPriceListValid over the flat list of selected
                // subservice texts; on failure a long toast is shown and this screen stays.
                if (!Util.isPriceListValid(listForPricing)) {
                    Toast.makeText(getContext(), "Please select at least one expertise from each selected category", Toast.LENGTH_LONG).show();
                } else {
                    PricingFragment nextFrag = new PricingFragment();
                    FragmentTransaction fragmentTransaction2 = getFragmentManager().beginTransaction();
                    // Added to the back stack so Back returns here; because replace destroys this
                    // fragment's view, coming back runs onCreateView again, which resets the
                    // selections made before.
                    fragmentTransaction2.addToBackStack(null);
                    fragmentTransaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction2.replace(R.id.register_fragment_container, nextFrag);
                    fragmentTransaction2.commit();

                }
            }
        });

        return view;
    }

    /**
     * Derives the category list from SkillSetFragment.selectedProfessionalRoles in their order and
     * fills the selected-categories map. For example, roles [hair stylist, X] give six categories:
     * Haircut, Style, Hair Extensions, Natural Hair, Straightening, then X. A name with no entry
     * in Util's map is stored with a null list.
     */
    private void prepareListData() {
        ServiceCategoryNameList = new ArrayList<String>();
        HashMapContainingSelectedCategoriesAndSubservices = new HashMap<String, List<String>>();
        HashMapContainingAllPossibleServices = Util.getHashMapOfServicesWithRoleNames();

        //prepare the list of service categories from the roles selected in the skill set step

        for (int i=0; i< SkillSetFragment.selectedProfessionalRoles.size();i++){
            // Compared with equals against SkillSetFragment.sHairStylist, so only that exact
            // string expands into the five hair categories.
            if(SkillSetFragment.selectedProfessionalRoles.get(i).equals(SkillSetFragment.sHairStylist)){
                //a hair stylist is split into its separate hair service categories
                ServiceCategoryNameList.add(sHaircut);
                ServiceCategoryNameList.add("Style");
                ServiceCategoryNameList.add(sExtensions);
                ServiceCategoryNameList.add(sNaturalHair);
                ServiceCategoryNameList.add(sStraightening);

            }else{
                ServiceCategoryNameList.add(SkillSetFragment.selectedProfessionalRoles.get(i));
            }
        }



        for(int i = 0; i< ServiceCategoryNameList.size(); i++) {
            // A category listed twice is put twice with the same value, so the map keeps one entry
            // while the list still yields two groups.
            HashMapContainingSelectedCategoriesAndSubservices.put(ServiceCategoryNameList.get(i), HashMapContainingAllPossibleServices.get(ServiceCategoryNameList.get(i)));

        }


    }

    /**
     * Adapter over the given category list and map, with one group per category and one child row
     * of buttons each. Group titles come from Util's name conversion, and those converted titles,
     * not the raw names, key the selections stored in the shared Services object.
     */
    private class ExpandableExpertiseAdapter extends BaseExpandableListAdapter {

        private Context mContext;
        private List<String> ServiceCategoryNameList;
        private HashMap<String, List<String>> HashMapContainingSelectedCategoriesAndSubservices;

        ExpandableExpertiseAdapter( Context mContext, List<String> serviceCategoryNameList, HashMap<String, List<String>> selectedCategoriesAndSubservices ) {

            this.mContext = mContext;
            this.ServiceCategoryNameList = serviceCategoryNameList;
            this.HashMapContainingSelectedCategoriesAndSubservices = selectedCategoriesAndSubservices;
        }

        @Override
        public int getGroupCount() {
            Log.d("clydeDev","getGroupCount return value: " + ServiceCategoryNameList.size());
            return ServiceCategoryNameList.size();
        }

        @Override
        public int getChildrenCount(int i) {
            //all subservices of a category are shown as buttons in a single child row
            return 1;
        }

        @Override
        public String getGroup(int i) {
            Log.d(LOG_TAG, "getGroup for groupPosition :"+ i);
            // This converted text is both the header shown and the category key used for every
            // Services lookup in the child view.
            return Util.convertFromSkillsetFragmentNameToNormalCategoryName(ServiceCategoryNameList.get(i));
        }

        @Override
        public String getChild(int groupPosition, int childPosition) {
            Log.d("clydeDev", "getChild for groupPosition: "+ groupPosition+ " and for childPosition: " + childPosition);
            // Looks up the subservice list by the raw category name, then by index; getChildView
            // passes childPosition + i with childPosition 0, so the index is i.
            return this.HashMapContainingSelectedCategoriesAndSubservices.get(this.ServiceCategoryNameList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int i) {
            Log.d("clydeDev","getGroupID for groupPosition: " + i);
            return i;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            Log.d("clydeDev","getChildId with groupPosition" + groupPosition + " childPosition: "+ childPosition);
            // With one child per group childPosition is 0, so ids come out as 0, 10, 20 and so on;
            // group 3 gives 30.
            int x = groupPosition*10;
            //need to make sure that x+childPosition doesn't replicate
            Log.e(LOG_TAG,"I'm trying to return a unique getChildID: "+ x+childPosition);
            return x+childPosition;
        }

        @Override
        public boolean hasStableIds() {
            Log.d("clydeDev","hasStableIds, returning True");
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            String headerTitle;
            headerTitle = getGroup(groupPosition);
            if(convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView=layoutInflater.inflate(R.layout.service_category_parent, null);
            }

            TextView listHeaderTv = (TextView)convertView.findViewById(R.id.service_category_tv);
            ImageView iv = (ImageView)convertView.findViewById(R.id.groupholder);


            listHeaderTv.setText(headerTitle);

            if(isExpanded){
                iv.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24px);
            }else{
                iv.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24px);
            }


            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Log.i(LOG_TAG, "getChildView with childPosition: "+ childPosition + " and groupPosition: "+ groupPosition);
            // The same child layout may be recycled from another category's row, so the steps
            // below reassign listeners, visibility, text and colours for the current group.
            View vToReturn = convertView;
            List<MaterialButton> listOfMaterialButtons = new ArrayList<>();

            if(vToReturn == null) {
                //the view is either recycled from another child view or inflated here
                LayoutInflater layoutInflater = (LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vToReturn = layoutInflater.inflate(R.layout.expandable_child_expertise_v2, parent, false);

            }

            MaterialButton targetButtonOne = vToReturn.findViewById(R.id.firstRow_buttonOne);
            MaterialButton targetButtonTwo = vToReturn.findViewById(R.id.firstRow_buttonTwo);
            MaterialButton targetButtonThree = vToReturn.findViewById(R.id.secondRow_buttonOne);
            MaterialButton targetButtonFour = vToReturn.findViewById(R.id.secondRow_buttonTwo);
            MaterialButton targetButtonFive = vToReturn.findViewById(R.id.thirdRow_button1);
            MaterialButton targetButtonSix = vToReturn.findViewById(R.id.thirdRow_button2);
            MaterialButton targetButtonSeven = vToReturn.findViewById(R.id.fourthRow_buttonOne);
            MaterialButton targetButtonEight = vToReturn.findViewById(R.id.fourthRow_buttonTwo);
            MaterialButton targetButtonNine = vToReturn.findViewById(R.id.oddButton);
            //so the buttons are actually going to be set in this order, logically speaking, they'll be from left to right like below

            listOfMaterialButtons.add(targetButtonOne);
            listOfMaterialButtons.add(targetButtonTwo);
            listOfMaterialButtons.add(targetButtonThree);
            listOfMaterialButtons.add(targetButtonFour);
            listOfMaterialButtons.add(targetButtonFive);
            listOfMaterialButtons.add(targetButtonSix);
            listOfMaterialButtons.add(targetButtonSeven);
            listOfMaterialButtons.add(targetButtonEight);
            listOfMaterialButtons.add(targetButtonNine);

            //set the onclick listener and handle the color changing there
            View.OnClickListener dynamicListenerForServices = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MaterialButton targetButton = (MaterialButton)view;
                    // The button's visible text is the subservice name, so selection is tracked by
                    // text and not by button position.
                    String targetButtonString = targetButton.getText().toString();
                    Log.d(LOG_TAG, "targetButton: clicked "+targetButtonString);
                    // The same button toggles: a first tap adds and paints accent, a second tap
                    // removes and paints the dimmed colour. Whether it is selected is read from
                    // this category in the services object, so the same text in another category
                    // is toggled apart.
                    if(AsyncClient.servicesObjectForPricingFragFromExpertiseFrag.getSingleServiceObject(getGroup(groupPosition), targetButtonString) == null){
                        //add
                        listForPricing.add(targetButtonString);
                        // Both stores change on each tap: listForPricing feeds the continue check,
                        // and the Services object decides the selected state and colour.
                        AsyncClient.servicesObjectForPricingFragFromExpertiseFrag.addSingleService(getGroup(groupPosition),targetButtonString);

                        // Both branches paint the same accent stroke and text; they differ only in
                        // how the text colour is resolved, with getResources().getColor used below
                        // Android M.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                            targetButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.colorAccent)));
                            targetButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                        }else{
                            targetButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.colorAccent)));
                            targetButton.setTextColor(getResources().getColor(R.color.colorAccent));
                        }


                    }else if(AsyncClient.servicesObjectForPricingFragFromExpertiseFrag.getSingleServiceObject(getGroup(groupPosition), targetButtonString) != null){
                        //remove
                        listForPricing.remove(targetButtonString);
                        // The listForPricing.remove just above drops only the first equal string,
                        // so if the same text is selected in two categories, one copy stays in the
                        // list after this tap.
                        AsyncClient.servicesObjectForPricingFragFromExpertiseFrag.removeSingleService(getGroup(groupPosition), targetButtonString);
                        // Deselected buttons go back to transparent_white_75, the same colour the
                        // painting loop gives unselected ones.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                            targetButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.transparent_white_75)));
                            targetButton.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent_white_75));
                        }else{
                            targetButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.transparent_white_75)));
                            targetButton.setTextColor(getResources().getColor(R.color.transparent_white_75));
                        }
                    }

                }
            };


            //assign the listener
            for (MaterialButton targetBtn:
                    listOfMaterialButtons) {
                // Reassigned on every call because the listener captures this call's
                // groupPosition; a recycled row would otherwise toggle services in the category it
                // showed before.
                targetBtn.setOnClickListener(dynamicListenerForServices);
            }


            // These four containers are shown along with buttons three, five, seven and nine in
            // the switch below; the row holding buttons one and two is never toggled.
            ConstraintLayout firstRowSettings = vToReturn.findViewById(R.id.constraintLayout_child_expertise_row2);
            ConstraintLayout secondRowSettings = vToReturn.findViewById(R.id.constraintLayout_child_expertise_row3);
            ConstraintLayout thirdRowSettings = vToReturn.findViewById(R.id.constraintLayout_child_expertise_row4);
            ConstraintLayout fourthRowSettings = vToReturn.findViewById(R.id.constraintLayout_child_expertise_row5);



            // Everything but button one is hidden first so a view recycled from a longer category
            // keeps no extra buttons; the switch then reveals one button per subservice, up to
            // nine.
            firstRowSettings.setVisibility(View.GONE);
            secondRowSettings.setVisibility(View.GONE);
            thirdRowSettings.setVisibility(View.GONE);
            fourthRowSettings.setVisibility(View.GONE);


            targetButtonTwo.setVisibility(View.GONE);
            targetButtonThree.setVisibility(View.GONE);
            targetButtonFour.setVisibility(View.GONE);
            targetButtonFive.setVisibility(View.GONE);
            targetButtonSix.setVisibility(View.GONE);
            targetButtonSeven.setVisibility(View.GONE);
            targetButtonEight.setVisibility(View.GONE);
            targetButtonNine.setVisibility(View.GONE);

            // For a category with five subservices, indexes 0 to 4 fill buttons one to five and
            // show the rows for buttons three and five; any index past 8 reaches the default case
            // and gets no button.
            for(int i = 0; i< HashMapContainingSelectedCategoriesAndSubservices.get(ServiceCategoryNameList.get(groupPosition)).size() ; i++){
                try {
                    // An exception for one index is caught here, so that index's button stays as
                    // it was and the loop moves on to the next.
                    String ChildText = getChild(groupPosition,childPosition+i);

                    Log.d("GetChildView", "ChildText is equal to "+ChildText);
                    switch(i){
                        case 0:
                            // The first button is never hidden, so a category with no
                            // subservices keeps its old text.
                            targetButtonOne.setText(ChildText);

                            break;
                        case 1:
                            targetButtonTwo.setVisibility(View.VISIBLE);
                            targetButtonTwo.setText(ChildText);
                            break;
                        case 2:
                            firstRowSettings.setVisibility(View.VISIBLE);
                            targetButtonThree.setVisibility(View.VISIBLE);
                            targetButtonThree.setText(ChildText);
                            break;
                        case 3:
                            targetButtonFour.setVisibility(View.VISIBLE);
                            targetButtonFour.setText(ChildText);
                            break;
                        case 4:
                            secondRowSettings.setVisibility(View.VISIBLE);
                            targetButtonFive.setVisibility(View.VISIBLE);
                            targetButtonFive.setText(ChildText);
                            break;
                        case 5:
                            targetButtonSix.setVisibility(View.VISIBLE);
                            targetButtonSix.setText(ChildText);
                            break;
                        case 6:
                            thirdRowSettings.setVisibility(View.VISIBLE);
                            targetButtonSeven.setVisibility(View.VISIBLE);
                            targetButtonSeven.setText(ChildText );
                            break;
                        case 7:
                            targetButtonEight.setVisibility(View.VISIBLE);
                            targetButtonEight.setText(ChildText);
                            break;
                        case 8:
                            fourthRowSettings.setVisibility(View.VISIBLE);
                            targetButtonNine.setVisibility(View.VISIBLE);
                            targetButtonNine.setText(ChildText);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //paint each button according to whether it is already selected
            for (MaterialButton targetBtn:
                    listOfMaterialButtons) {
                // Colours are set for all nine buttons, hidden ones included, so a recycled
                // button's leftover colour is always replaced by this category's state.
                String bString = targetBtn.getText().toString();

                // A hidden button with leftover text that is selected in this category is still
                // painted accent, though it is not visible.
                if(AsyncClient.servicesObjectForPricingFragFromExpertiseFrag.getSingleServiceObject(getGroup(groupPosition), bString) != null){
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        targetBtn.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.colorAccent)));
                        targetBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    }else{
                        targetBtn.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.colorAccent)));
                        targetBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                    }


                }else if(AsyncClient.servicesObjectForPricingFragFromExpertiseFrag.getSingleServiceObject(getGroup(groupPosition), bString) == null){
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        targetBtn.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.transparent_white_75)));
                        targetBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent_white_75));
                    }else{
                        targetBtn.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),R.color.transparent_white_75)));
                        targetBtn.setTextColor(getResources().getColor(R.color.transparent_white_75));
                    }
                }
            }





            return vToReturn;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }
    }//end of adapter
}
