/*
 * Lets a professional pick one or more skills from twelve toggle buttons and then moves on to the
 * expertise screen. All skill buttons share one listener. It maps the clicked view's id to a role
 * name, adds that name to a static list or removes it, and recolors the button to show whether it
 * is selected. The list is emptied each time the view is created, so earlier selections do not
 * carry into a new view. The continue button hands the list to Util.selectedRoles and replaces
 * this fragment with ExpertiseFragment, keeping this screen on the back stack.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.button.MaterialButton;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.Util;

import java.util.ArrayList;

public class SkillSetFragment extends Fragment {

    private MaterialButton hairColoristButton;
    private MaterialButton  hairStylistButton;
    private MaterialButton  massageButton;
    private MaterialButton  tanningButton;
    private MaterialButton  nailsButton;
    private MaterialButton  weaveButton;
    private MaterialButton  estheticianButton;
    private MaterialButton  makeupButton;
    private MaterialButton  waxButton;
    private MaterialButton  barberButton;
    private MaterialButton  eyebrowButton;
    private MaterialButton  eyelashButton;
    private MaterialButton  continueButton;
    private TextView skillSetTv;
    private TextView subHeaderTv;
    /**
     * Holds the role name of the most recently clicked skill button; the switch in
     * SkillButtonListener writes it, and the toggle logic reads it right after.
     */
    private static String proType;
    /**
     * These display names are what the selection list stores; the toggle finds them with contains
     * and remove, so each name must differ from the others.
     */
    static String sHairColorist = "Hair Colorist";
    static String sHairStylist = "Hair Stylist";
    static String sMassage = "Massage Therapist";
    static String sTanning = "Tanning Specialist";
    static String sNails = "Nail Artist";
    static String sWeave = "Weave Artist";
    static String sEsthetician = "Esthetician";
    static String sMakeup = "Makeup Artist";
    static String sWax = "Wax Specialist";
    static String sBarber = "Barber";
    static String sEyebrows = "Eyebrow Artist";
    static String sEyelashes = "Eyelash Artist";

    /**
     * Being static, the list is shared by every instance of this fragment and outlives any one
     * view. It keeps role names in the order they were picked, with no duplicates, because a name
     * is added only when contains returns false.
     */
    static ArrayList<String> selectedProfessionalRoles = new ArrayList<>();

    private static final String LOG_TAG = "SkillSetFragment";

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        Log.d(LOG_TAG, "onCreateView");

        Crashlytics.log(LOG_TAG);

        //Clear the selectedProfessionalRoles list
        selectedProfessionalRoles.clear();
        // Shrinks the backing array to the new size of zero after the clear.
        selectedProfessionalRoles.trimToSize();



        View v = inflater.inflate(R.layout.fragment_skillset_v2, container, false);

        hairColoristButton = (MaterialButton) v.findViewById(R.id.hairColoristButton);
        hairStylistButton = (MaterialButton) v.findViewById(R.id.hairStylistButton);
        massageButton = (MaterialButton) v.findViewById(R.id.massageButton);
        tanningButton = (MaterialButton) v.findViewById(R.id.tanningButton);
        nailsButton = (MaterialButton) v.findViewById(R.id.nailsButton);
        weaveButton = (MaterialButton) v.findViewById(R.id.weaveButton);
        estheticianButton = (MaterialButton) v.findViewById(R.id.estheticianButton);
        makeupButton = (MaterialButton) v.findViewById(R.id.makeupButton);
        waxButton = (MaterialButton) v.findViewById(R.id.waxButton);
        barberButton = (MaterialButton) v.findViewById(R.id.barberButton);
        eyebrowButton = (MaterialButton) v.findViewById(R.id.eyebrowButton);
        // This id is spelled eyeLashButton, with a capital L, and the switch below uses the same
        // spelling.
        eyelashButton = (MaterialButton) v.findViewById(R.id.eyeLashButton);
        continueButton = (MaterialButton) v.findViewById(R.id.skillSet_continueButton);
        skillSetTv = (TextView) v.findViewById(R.id.skillset_subheaderTv);
        subHeaderTv = (TextView) v.findViewById(R.id.skillSet_subsubHeaderTv);

        // One listener instance serves all twelve skill buttons and tells them apart by view id.
        SkillButtonListener sbl = new SkillButtonListener();

        hairStylistButton.setOnClickListener(sbl);
        eyebrowButton.setOnClickListener(sbl);
        weaveButton.setOnClickListener(sbl);
        barberButton.setOnClickListener(sbl);
        waxButton.setOnClickListener(sbl);
        eyelashButton.setOnClickListener(sbl);
        hairColoristButton.setOnClickListener(sbl);
        makeupButton.setOnClickListener(sbl);
        nailsButton.setOnClickListener(sbl);
        estheticianButton.setOnClickListener(sbl);
        massageButton.setOnClickListener(sbl);
        tanningButton.setOnClickListener(sbl);


        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list blocks navigation and shows a toast, so ExpertiseFragment opens
                // only when at least one role is selected.
                if(!selectedProfessionalRoles.isEmpty()){
                    // Assigns a reference to the same list, not a copy, so later changes to
                    // selectedProfessionalRoles, including the clear in onCreateView, also show
                    // through Util.selectedRoles.
                    Util.selectedRoles = selectedProfessionalRoles;
                    ExpertiseFragment efLeftSlide = new ExpertiseFragment();
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Adding to the back stack lets Back return to this screen; returning
                    // recreates the view, so onCreateView clears the list again.
                    ft.addToBackStack(null);
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Swaps the fragment currently in register_fragment_container for the
                    // expertise screen.
                    ft.replace(R.id.register_fragment_container, efLeftSlide);
                    ft.commit();

                } else {
                    Toast.makeText(getContext(), "Please select a skill!", Toast.LENGTH_SHORT).show();
                }


            }
        });


        return v;
    }

    /**
     * Toggles one skill per click. The first click on a button selects its role and colors the
     * button with the accent color; the next click deselects the role and returns the button to
     * the faded white color.
     */
    private class SkillButtonListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {

            // Only the twelve skill buttons are given this listener, so each click matches one
            // case; a click with no matching case would leave proType at the previous click's
            // value.
            switch(v.getId()){
                case R.id.hairColoristButton:
                    proType = sHairColorist;
                    break;
                case R.id.hairStylistButton:
                    proType = sHairStylist;
                    break;
                case R.id.massageButton:
                    proType = sMassage;
                    break;
                case R.id.tanningButton:
                    proType = sTanning;
                    break;
                case R.id.nailsButton:
                    proType = sNails;
                    break;
                case R.id.weaveButton:
                    proType = sWeave;
                    break;
                case R.id.estheticianButton:
                    proType = sEsthetician;
                    break;
                case R.id.makeupButton:
                    proType = sMakeup;
                    break;
                case R.id.waxButton:
                    proType = sWax;
                    break;
                case R.id.barberButton:
                    proType = sBarber;
                    break;
                case R.id.eyebrowButton:
                    proType = sEyebrows;
                    break;
                case R.id.eyeLashButton:
                    proType = sEyelashes;
                    break;
            }

            // The cast holds because only MaterialButtons are registered with this listener.
            MaterialButton currentlySelected = (MaterialButton) v;

            // Toggle the role and highlight the button; getColor(int, Theme) needs API 23
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Example: clicking Barber while the list is empty adds "Barber" and turns the
                // stroke and text to the accent color; clicking Barber again finds the name,
                // removes it and sets both back to transparent_white_75.
                if (!selectedProfessionalRoles.contains(proType)) {
                    selectedProfessionalRoles.add(proType);
                    currentlySelected.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    currentlySelected.setTextColor(getResources().getColor(R.color.colorAccent, null));
                } else {
                    selectedProfessionalRoles.remove(proType);
                    currentlySelected.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.transparent_white_75)));
                    currentlySelected.setTextColor(getResources().getColor(R.color.transparent_white_75, null));
                }
            } else {
                // Same toggle as above; on older versions the resource color is read with the
                // single-argument getColor.
                if (!selectedProfessionalRoles.contains(proType)) {
                    selectedProfessionalRoles.add(proType);
                    currentlySelected.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    currentlySelected.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    selectedProfessionalRoles.remove(proType);
                    currentlySelected.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.transparent_white_75)));
                    currentlySelected.setTextColor(getResources().getColor(R.color.transparent_white_75));
                }
            }
        }
    }
}
