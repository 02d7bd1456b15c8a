/*
 * Runs the registration step where the user writes a bio and picks one to four vibes from eight
 * toggle buttons. One shared listener adds or removes a button's label in the static listVibes and
 * changes the button's look to match. Continue checks that the bio has at least 40 characters and
 * at least one vibe is chosen, then gives the vibe list to RegisterActivity.newUser and replaces
 * the register container with PortfolioFragment on the back stack. The "context" argument only
 * changes the Continue label to the save text.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;

import java.util.ArrayList;

public class BioFragment extends Fragment {
    private static final String LOG_TAG = "BioFragment";
    boolean isVibeSelected = false;
    EditText bioEt;
    TypefaceSpan typeface;
    TextView bioTv;
    TextView chillButton;
    /**
     * Static, so it is shared by all instances; it holds the labels of the chosen buttons and is
     * reset each time the view is created.
     */
    static ArrayList<String> listVibes;
    TextView vibeTv;
    TextView continueButton;
    TextView subHeaderTv;
    TextView edgyButton;
    TextView efficientButton;
    TextView lgbtButton;
    TextView boldButton;
    TextView creativeButton;
    TextView socialButton;
    TextView professionalButton;
    Toast bioToast;
    boolean isEdit;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        Crashlytics.log(LOG_TAG);
        View view = inflater.inflate(R.layout.fragment_bio,container,false);
        // getArguments() is used without a check, so the fragment must be created with an
        // arguments bundle; a missing "context" key counts as false.
        isEdit = getArguments().getBoolean("context",false);
        // A new empty list on each view creation clears any earlier choice, including when the
        // user comes back to this step through the back stack.
        listVibes = new ArrayList<>();
        typeface = new TypefaceSpan(getContext(),"Shree714.ttc");
        lgbtButton = view.findViewById(R.id.lgbtButton);
        efficientButton = view.findViewById(R.id.efficientButton);
        boldButton = view.findViewById(R.id.boldButton);
        chillButton = view.findViewById(R.id.chillButton);
        creativeButton = view.findViewById(R.id.creativeButton);
        edgyButton = view.findViewById(R.id.edgyButton);
        socialButton = view.findViewById(R.id.socialButton);
        professionalButton = view.findViewById(R.id.professionalButton);
        continueButton = view.findViewById(R.id.bio_continueButton);
        bioTv = view.findViewById(R.id.bioTv);
        bioEt = view.findViewById(R.id.bio_bioEt);
        vibeTv = view.findViewById(R.id.bio_vibeTv);
        subHeaderTv = view.findViewById(R.id.bio_subheaderTv);
        // One Toast is reused for the limit message, so repeated taps update the same toast and do
        // not make a new one each time.
        bioToast = Toast.makeText(getContext(), "",Toast.LENGTH_SHORT);

        if(isEdit) {
            continueButton.setText(R.string.save_changes);
        }
        continueButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both rules must hold: 39 characters with two vibes is rejected, and so
                        // are 40 characters with no vibe. Spaces count toward the length.
                        if(bioEt.getText().toString().length() < 40 || listVibes.size() ==0 ) {
                            Toast.makeText(getContext(),
                                    "Please have a length of 40 characters in your bio and select"
                                            + " at least one vibe.",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the vibe list is passed to newUser here.
                            RegisterActivity.newUser.setVibes(listVibes);
                            //go to the next step if correct
                            PortfolioFragment portfolioFragment = new PortfolioFragment();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction
                                    = fragmentManager.beginTransaction();
                            // Adding to the back stack lets Back return to this step, which
                            // rebuilds the view and so clears the vibe list.
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.replace(R.id.register_fragment_container,
                                    portfolioFragment);
                            fragmentTransaction.commit();
                        }
                    }
                }
        );
        // One listener serves all eight buttons and uses each button's label as the stored value,
        // so the labels must differ for toggling to tell them apart.
        View.OnClickListener vibeListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView button = (TextView) view;
                        String value = button.getText().toString();
                        // getColor with a theme argument exists only from API 23 on, so older
                        // devices take the single-argument calls; both branches toggle in the same
                        // way.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!listVibes.contains(value)) {
                                // With four vibes chosen, tapping a fifth shows the toast and
                                // changes nothing, while tapping a chosen one always removes it.
                                if (listVibes.size() < 4) {
                                    listVibes.add(value);

                                    button.setBackground(getResources().getDrawable(R.drawable.view_border, null));
                                    button.setTextColor(getResources().getColor(R.color.colorPrimary, null));
                                } else {
                                    bioToast.setText("We can only have a maximum of 4 vibes!");
                                    bioToast.show();
                                }


                            } else {
                                // The contains check keeps duplicates out, so this removes the
                                // single matching label.
                                listVibes.remove(value);
                                button.setBackground(getResources().getDrawable(R.drawable.view_border_white, null));
                                button.setTextColor(getResources().getColor(R.color.white, null));

                            }
                        } else {
                            if (!listVibes.contains(value)) {
                                        if (listVibes.size() < 4) {
                                            listVibes.add(value);

                                            button.setBackground(getResources().getDrawable(R.drawable.view_border));
                                            button.setTextColor(getResources().getColor(R.color.colorPrimary));
                                        } else {
                                            bioToast.setText("We can only have a maximum of 4 vibes!");
                                            bioToast.show();
                                        }
                            } else {
                                listVibes.remove(value);
                                button.setBackground(getResources().getDrawable(R.drawable.view_border_white));
                                button.setTextColor(getResources().getColor(R.color.white));
                            }
                        }
                    }
                };
        lgbtButton.setOnClickListener(vibeListener);
        efficientButton.setOnClickListener(vibeListener);
        boldButton.setOnClickListener(vibeListener);
        chillButton.setOnClickListener(vibeListener);
        professionalButton.setOnClickListener(vibeListener);
        edgyButton.setOnClickListener(vibeListener);
        socialButton.setOnClickListener(vibeListener);
        creativeButton.setOnClickListener(vibeListener);
        return view;
    }

}
