/*
 * Drives a profile screen shared by pro registration and the pro dashboard. In registration it
 * collects up to four vibe tags, seeds placeholder bio answers on
 * AsyncClient.registrationPlaceholderUser and hands off to PortfolioFragment. When the "ACTIVITY"
 * argument is "ProDashboardActivity" it fills name, address, vibes, avatar and bio answers from
 * AsyncClient.currentUserInsideAsyncClient and sends edits back through putEditProfile. Bio
 * answers are JSON objects with id, title and text that LoadBio, UpdateBio and the
 * question-stepping methods read and change in place. Address changes come from a
 * place-autocomplete result, and picked images are size-checked, downsampled off the main thread
 * and uploaded as encoded strings.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Dashboards.ProDashboardActivity;
import com.gallatro.usalinksystem.gallaTro.Dashboards.ProProfileActivity;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the dashboard and profile-activity bitmap callbacks through sendBitmap, and
 * AsyncClient's user-created callback through currentUserIsCreated, so it can react to a picked
 * image or a user load that finishes after the view already exists.
 */
public class BioFragmentV2 extends Fragment implements ProDashboardActivity.InterfaceForBitmap, AsyncClient.CurrentUserCreatedInterface, ProProfileActivity.InterfaceForBitmap {


    private static final String LOG_TAG = "BioFragmentV2";
    /**
     * Shared client fetched in onCreateView; the image upload paths and the continue button call
     * it, so they depend on onCreateView having assigned it first.
     */
    public static AsyncClient asyncClient;
    final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12345;
    /**
     * Selected vibe labels, matched against button text, so stored values must equal the button
     * captions exactly, such as "LGBT FRIENDLY". onCreateView resets it to an empty list, and in
     * dashboard mode it is replaced by whatever getVibes returns.
     */
    static ArrayList<String> listVibes;
    TextView bioTv;
    TextView subHeaderTv;
    TextView vibeTv;
    TextView questionHeader;
    TextView questionText;
    EditText answerEditText;
    EditText firstName;
    EditText lastName;
    ConstraintLayout constraintLayoutAsapLabel;
    ConstraintLayout constraintLayoutForProfilePicture;
    FrameLayout frameLayoutTravelDistance;
    ConstraintLayout constraintLayoutBioQuestions;
    TextInputEditText password;
    TextInputEditText confirmPassword;
    ImageView profilePictureView;

    /**
     * Street, city, state and zip of the pro: copied from the current user in dashboard mode or
     * taken from a parsed place result, then sent as-is in the update payload.
     */
    String cityOfRegistrant;
    String stateOfRegistrant;
    String zipOfRegistrant;
    String streetAddressOfRegistrant;
    /**
     * Host marker read from the "ACTIVITY" argument; only the exact value "ProDashboardActivity"
     * selects edit mode, and any other value runs the registration path.
     */
    private String activityThatHoldsThis;
    /**
     * LoadBio joins these with the question id and array length into a header such as "QUESTION 3
     * OF 11 ".
     */
    final String question = "QUESTION";
    final String connector = "OF";
    /**
     * Question titles used by registration; their order decides the ids 1 to 11 given to the
     * placeholder answers.
     */
    private ArrayList<String> arrayListOfQuestions = new ArrayList<>();
    /**
     * Zero-based index into bioQuestionsTextArray for dashboard editing; the step methods keep it
     * between 0 and length - 1.
     */
    private int bioQuestionNumber = 0;

    Button previousQuestion; //to decrease questions
    Button nextQuestion; //to increase questions

    MaterialButton lgbtButton;
    MaterialButton efficientButton;
    MaterialButton boldButton;
    MaterialButton creativeButton;
    MaterialButton edgyButton;
    MaterialButton chillButton;
    MaterialButton socialButton;
    MaterialButton professionalButton;
    TextView changeProfilePicture;

    MaterialButton continueButton;

    /**
     * Set once an existing user's data has been loaded; in the continue handler it picks the
     * answer-step branch instead of the handoff to PortfolioFragment.
     */
    private boolean currentlyAnswerQuestions;
    private JSONArray vibesJSONArray;
    /**
     * Registration-side answers, one JSON object per question, rebuilt with placeholders before
     * the portfolio handoff and edited slot by slot in the answer-step branch.
     */
    private JSONArray bioTextArray;
    /**
     * One-based position of the registration question being answered, starting at 0; the
     * answer-step branch writes to slot questionNumber - 1 and then increments it.
     */
    private int questionNumber;
    /**
     * Dashboard answers taken from the current user; UpdateBio writes into its objects and the
     * whole array is sent under "bioTextArray" on submit.
     */
    private JSONArray bioQuestionsTextArray;
    /**
     * One Toast reused for validation messages, so a new message replaces the shown text instead
     * of queuing another toast.
     */
    private Toast bioToast;

    /**
     * Request code for the place-autocomplete overlay; onActivityResult uses it to tell that
     * result apart from image picks.
     */
    final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    private EditText addressEt;
    private EditText optionalAddressEt;
    /**
     * isAddressChanged is set after a place result parses; isSuiteChanged is set on any edit of
     * the suite field. Either one makes submit rebuild the street string with its "#" suite part.
     */
    private boolean isAddressChanged = false;
    private boolean isSuiteChanged = false;

    /**
     * Kept up to date by PasswordTextWatcher and checked by the continue button before any payload
     * is built; the short-password check runs first.
     */
    private boolean passwordMismatchError = false;
    private boolean shortPasswordError = false;
    private ImageButton imageButtonShareProfile;
    private ImageView proAsapInfoImageVIew;



    /**
     * Binds every view, then picks a mode from the "ACTIVITY" argument. In dashboard mode it
     * either fills the form from an already loaded current user or calls getSelf and waits for
     * currentUserIsCreated. The vibe and continue listeners are attached in both modes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(LOG_TAG, "onCreateView");
        // Records the tag in Crashlytics' log so crash reports show this screen was opened.
        Crashlytics.log(LOG_TAG);
        asyncClient = AsyncClient.getInstance();
        // Registers the callback before getSelf can be called below, so a load that finishes later
        // reaches currentUserIsCreated.
        asyncClient.setCurrentUserCreatedInterface(this);
        View v = inflater.inflate(R.layout.fragment_bio_fragment_v3, container, false);

        //Getting things inflated
        questionNumber = 0;
        // Per-view state is reset here so a recreated view starts with no answers, no selected
        // vibes and the registration branch active.
        bioTextArray = new JSONArray();
        currentlyAnswerQuestions = false;
        listVibes = new ArrayList<String>();
        previousQuestion = v.findViewById(R.id.previousQuestion);
        nextQuestion = v.findViewById(R.id.nextQuestion);
        lgbtButton = v.findViewById(R.id.lgbtButton);
        efficientButton = v.findViewById(R.id.efficientButton);
        boldButton = v.findViewById(R.id.boldButton);
        chillButton = v.findViewById(R.id.chillButton);
        creativeButton = v.findViewById(R.id.creativeButton);
        edgyButton = v.findViewById(R.id.edgyButton);
        socialButton = v.findViewById(R.id.socialButton);
        changeProfilePicture = v.findViewById(R.id.change_profile_picture);
        professionalButton = v.findViewById(R.id.professionalButton);
        continueButton = v.findViewById(R.id.bio_continueButton);
        bioTv = v.findViewById(R.id.bioTv);
        vibeTv = v.findViewById(R.id.bio_vibeTv);
        subHeaderTv = v.findViewById(R.id.bio_subheaderTv);
        questionHeader = v.findViewById(R.id.question_header);
        questionText = v.findViewById(R.id.question_text);
        answerEditText = v.findViewById(R.id.answer_text);
        constraintLayoutAsapLabel = v.findViewById(R.id.constraint_layout_asap_label);
        constraintLayoutForProfilePicture = v.findViewById(R.id.constraintlayout_profile_picture);
        frameLayoutTravelDistance = v.findViewById(R.id.travel_fragment_container);
        constraintLayoutBioQuestions = v.findViewById(R.id.constraint_layout_bio_questions);
        profilePictureView = v.findViewById(R.id.profile_image);
        imageButtonShareProfile = v.findViewById(R.id.imageButtonShareProfile);

        //Add questions for pros to answer
        arrayListOfQuestions.clear();
        // The list is cleared just before this, so recreating the view still leaves exactly 11
        // titles instead of appending a second copy.
        arrayListOfQuestions.add("First off, what school(s) did you attend?");
        arrayListOfQuestions.add("Now, tell us what brands you prefer to use.");
        arrayListOfQuestions.add("Have you worked at major hair salons or spas?  If so, please list the names for reference.");
        arrayListOfQuestions.add("What is your specialty?");
        arrayListOfQuestions.add("Have you serviced anyone famous - celebrities, models, musicians, athletes?");
        arrayListOfQuestions.add("Are you a cat or dog person?");
        arrayListOfQuestions.add("What's your favorite drink?");
        arrayListOfQuestions.add("Do you have a favorite song that inspires you to be creative?");
        arrayListOfQuestions.add("What's your favorite state or country that you've visited?");
        arrayListOfQuestions.add("Which band or artist do you listen to after a long day at work?");
        arrayListOfQuestions.add("Finally, what sets you apart from other professionals?");

        // Created with empty text; callers set the message with setText before each show.
        bioToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);

        proAsapInfoImageVIew = v.findViewById(R.id.pro_asap_info_imageview);

        //if this came from ProDashboard or Registration
        try {
            // getArguments() returns null when the fragment was created without a bundle, and that
            // NullPointerException is caught below.
            activityThatHoldsThis = getArguments().getString("ACTIVITY", "");
        } catch (NullPointerException e) {
            Log.e(LOG_TAG, "onCreate Exception  THIS IS THE LAZY FIX:" + e.toString());
            // Any value other than "ProDashboardActivity" works here; it only needs to send
            // control down the registration path.
            activityThatHoldsThis = "somerandomactibity";
        }

        firstName = v.findViewById(R.id.user_first_name);
        lastName = v.findViewById(R.id.user_last_name);
        addressEt = v.findViewById(R.id.place_autocomplete_textview);
        optionalAddressEt = v.findViewById(R.id.additional_address_info);
        password = v.findViewById(R.id.user_password);
        confirmPassword = v.findViewById(R.id.user_confirm_password);

        //This screen is shared with Registration Flow
        if (activityThatHoldsThis.equals("ProDashboardActivity")) {
            //get pro info and bring in user creation fragments

            //TODO: Store address as separate strings and concat to display
            if (AsyncClient.currentUserInsideAsyncClient != null) {
                // Copied into fields so that a submit without an address edit resends the stored
                // street, city, state and zip unchanged.
                streetAddressOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getAddress();
                cityOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getCity();
                stateOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getState();

                // Zip is kept as text; the autocomplete path converts it back with Integer.valueOf
                // when storing it on the user.
                zipOfRegistrant = String.valueOf(AsyncClient.currentUserInsideAsyncClient.getZip());

                // The ASAP label follows the user's stored ASAP status.
                if (AsyncClient.currentUserInsideAsyncClient.getAsapStatus()) {
                    constraintLayoutAsapLabel.setVisibility(View.VISIBLE);
                } else {
                    constraintLayoutAsapLabel.setVisibility(View.GONE);
                }
            }

            // The info icon opens a dialog whose title and body come from string resources.
            proAsapInfoImageVIew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.showAlertDialog(getContext(), getResources().getString(R.string.asap_string_7),
                            getResources().getString(R.string.asap_string_8));
                }
            });

            //Make profile information section visible for use by pros
            constraintLayoutForProfilePicture.setVisibility(View.VISIBLE);
            frameLayoutTravelDistance.setVisibility(View.VISIBLE);
            constraintLayoutBioQuestions.setVisibility(View.VISIBLE);

            // Hands this fragment to ProProfileActivity as its bitmap callback, so a cropped image
            // from there arrives in sendBitmap.
            ProProfileActivity.getInstanceOfBitmapCallback(this);



            continueButton.setText("Update Profile");

            // The watcher is attached before any answer is loaded, so the setText calls in LoadBio
            // also pass through UpdateBio.
            answerEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit writes into the current question's object right away, so stepping
                    // or submitting already sees the text. For example, loading a "Not provided"
                    // answer sets the field to "", and the watcher stores "Not provided" again,
                    // leaving it unchanged.
                    UpdateBio(bioQuestionNumber, answerEditText.getText().toString());
                }
            });

            imageButtonShareProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Share text is a string resource followed directly by the current user's id.
                    intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_profile_message_holder) + AsyncClient.currentUserInsideAsyncClient.getId());
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.whichSendToApplication)));
                }
            });

            //Load the current user if it isn't available yet
            if (AsyncClient.currentUserInsideAsyncClient == null) {
                // The user is not loaded yet, so names, avatar and vibes are filled later in
                // currentUserIsCreated. The address, password, question-step and travel-distance
                // setup below runs only in the other branch.
                asyncClient.getSelf(getActivity());
            } else {
                //Updating existing Pro
                firstName.setText(AsyncClient.currentUserInsideAsyncClient.getFirstName());
                lastName.setText(AsyncClient.currentUserInsideAsyncClient.getLastName());

                Log.v(LOG_TAG, "BiotextArray: " + AsyncClient.currentUserInsideAsyncClient.getBioTextArray().toString());
                // Edits made through UpdateBio go into the objects of the array returned here, and
                // this array is what submit sends.
                bioQuestionsTextArray = AsyncClient.currentUserInsideAsyncClient.getBioTextArray();

                // A "#" in the stored street marks a suite. The text before it, minus the one
                // character just before "#", goes into the main field with city, state and zip;
                // the text after "#" goes into the suite field. For example, "12 Main St #4B"
                // gives "12 Main St, Springfield, IL 62701" and "4B".
                if (Pattern.compile("[#]").matcher(AsyncClient.currentUserInsideAsyncClient.getAddress()).find()) {
                    addressEt.setText(AsyncClient.currentUserInsideAsyncClient.getAddress().substring(0, AsyncClient.currentUserInsideAsyncClient.getAddress()
                            .indexOf("#") - 1) + ", " + AsyncClient.currentUserInsideAsyncClient.getCity() + ", " + AsyncClient.currentUserInsideAsyncClient.getState() + " " +
                            AsyncClient.currentUserInsideAsyncClient.getZip());
                    optionalAddressEt.setText(AsyncClient.currentUserInsideAsyncClient.getAddress().substring(AsyncClient.currentUserInsideAsyncClient.getAddress()
                            .indexOf("#") + 1, AsyncClient.currentUserInsideAsyncClient.getAddress().length()));
                } else {
                    addressEt.setText(AsyncClient.currentUserInsideAsyncClient.getAddress() + ", " + AsyncClient.currentUserInsideAsyncClient.getCity()
                            + ", " + AsyncClient.currentUserInsideAsyncClient.getState() + " " + AsyncClient.currentUserInsideAsyncClient.getZip());
                }

                // A click and a gain of focus both open the autocomplete overlay, so the field can
                // only be changed through a place selection. A Play Services error is only
                // printed, and the field keeps its text.
                addressEt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                                    .build(getActivity());
                            // Started from the fragment, so the result comes back to this
                            // fragment's onActivityResult.
                            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                        } catch (GooglePlayServicesRepairableException e) {
                            e.printStackTrace();
                        } catch (GooglePlayServicesNotAvailableException e) {
                            e.printStackTrace();
                        }


                    }
                });
                addressEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {

                        if (hasFocus) {
                            try {
                                Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                                        .build(getActivity());
                                startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                            } catch (GooglePlayServicesRepairableException e) {
                                e.printStackTrace();
                            } catch (GooglePlayServicesNotAvailableException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                });

                // Only onTextChanged marks the suite as edited. The suite text was already set
                // above before this watcher existed, so prefilling does not count as a change.
                optionalAddressEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        isSuiteChanged = true;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // One watcher class on both fields, so editing either one re-evaluates both
                // lengths and the match.
                password.addTextChangedListener(new PasswordTextWatcher());
                confirmPassword.addTextChangedListener(new PasswordTextWatcher());

                //inflate the fragment for distance selection
                TravelFragment travelFragment = new TravelFragment();
                // TravelFragment is placed in the distance container; submit reads the max
                // distances from the current user object, not from this fragment.
                getFragmentManager().beginTransaction().add(R.id.travel_fragment_container, travelFragment).commit();

                //Load the first bio question from the current user's bio text array
                LoadBio();

                // Previous and next buttons save the current answer and move one question through
                // the step methods.
                previousQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DecreaseBioQuestionCount();
                    }
                });

                nextQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IncreaseBioQuestionCount();
                    }
                });

                String imageURL;
                // An avatar value containing "http" is used as a full URL; any other value is
                // treated as a file name and appended to a fixed storage base.
                if (AsyncClient.currentUserInsideAsyncClient.getAvatar().contains("http")) {
                    imageURL = AsyncClient.currentUserInsideAsyncClient.getAvatar();
                } else {
                    imageURL = "https://storage.example/profile-images/" + AsyncClient.currentUserInsideAsyncClient.getAvatar();
                }
                changeProfilePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker is started on the host activity, so its result goes to the
                        // activity, not to this fragment's onActivityResult.
                        CropImage.startPickImageActivity(getActivity());
                    }
                });

                Log.i(LOG_TAG, "imageURL: " + imageURL);
                // Picasso shows the progress drawable while loading and ic_error if the load
                // fails.
                Picasso.with(getContext()).load(imageURL)
                        .error(R.drawable.ic_error)
                        .placeholder(R.drawable.progress_animation)
                        .into(profilePictureView);
                // Existing data is loaded, so the continue handler no longer takes the
                // registration handoff branch.
                currentlyAnswerQuestions = true;


                //If vibes have already been selected
                Log.i(LOG_TAG, "vibes" + AsyncClient.currentUserInsideAsyncClient.getVibes().toString());
                // Each stored vibe recolours its matching button with the accent colour; labels
                // missing from the switch are ignored.
                listVibes = AsyncClient.currentUserInsideAsyncClient.getVibes();

                for (String targetVibe : listVibes) {
                    switch (targetVibe) {
                        case "LGBT FRIENDLY":
                            lgbtButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            lgbtButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                            break;
                        case "BOLD":
                            boldButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            boldButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                            break;
                        case "EDGY":
                            edgyButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            edgyButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                            break;
                        case "EFFICIENT":
                            efficientButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            efficientButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                            break;
                        case "CHILL":
                            chillButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            chillButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                            break;
                        case "CREATIVE":
                            creativeButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            creativeButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                            break;
                        case "SOCIAL":
                            socialButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            socialButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                            break;
                        case "PROFESSIONAL":
                            professionalButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            professionalButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                            break;
                    }
                }
                Log.i(LOG_TAG, "size" + listVibes.size());
            }
        }

        // Shared toggle for all eight vibe buttons, keyed by the button's caption. A caption
        // already in listVibes is removed and greyed with transparent_white_75. A new one is added
        // and highlighted only while fewer than four are selected.
        final View.OnClickListener vibeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialButton targetVibe = (MaterialButton) v;


                String vibeText = targetVibe.getText().toString();

                // Both branches behave the same; on API 23 and later getColor takes a theme
                // argument, passed as null here, while older versions use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Membership is checked before the limit, so with four selected a selected
                    // vibe can still be turned off, while a fifth new one only shows the toast and
                    // changes nothing.
                    if (!listVibes.contains(vibeText)) {
                        if (listVibes.size() >= 4) {
                            bioToast.setText("You can have maximum 4 vibes!");
                            bioToast.show();
                        } else {

                            Log.i(LOG_TAG, "adding targetVibe.getText.toString: " + vibeText);

                            listVibes.add(vibeText);
                            ((MaterialButton) v).setTextColor(getResources().getColor(R.color.colorAccent, null));
                            targetVibe.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));


                        }
                    } else {
                        listVibes.remove(vibeText);

                        ((MaterialButton) v).setTextColor(getResources().getColor(R.color.transparent_white_75, null));
                        targetVibe.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.transparent_white_75)));
                    }
                } else {
                    if (!listVibes.contains(vibeText)) {
                        if (listVibes.size() >= 4) {
                            bioToast.setText("You can have maximum 4 vibes!");
                            bioToast.show();
                        } else {
                            Log.i(LOG_TAG, "adding targetVibe.getText.toString: " + vibeText);
                            listVibes.add(vibeText);
                            ((MaterialButton) v).setTextColor(getResources().getColor(R.color.colorAccent));
                            targetVibe.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                        }
                    } else {
                        listVibes.remove(vibeText);
                        ((MaterialButton) v).setTextColor(getResources().getColor(R.color.transparent_white_75));
                        targetVibe.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.transparent_white_75)));
                    }
                }
            }
        };


        //Designate continue button
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Used by ProDashboardActivity

                final boolean bioActivityIsDashboard = activityThatHoldsThis.equals("ProDashboardActivity");
                // Dashboard submit: it checks the password flags and the names, builds one JSON
                // object with vibes, names, optional password, address parts, distances and bio
                // answers, and sends it with putEditProfile.
                if (bioActivityIsDashboard) {
                    // Short length is reported before mismatch, so a pair that is both too short
                    // and different shows only "Too short".
                    if (shortPasswordError) {
                        password.setError("Too short");
                        confirmPassword.setError("Too short");
                        Util.showToast(getContext(), "Please create a password with at least 5 characters!");
                        return;
                    }

                    if (passwordMismatchError) {
                        password.setError("Passwords mismatch");
                        confirmPassword.setError("Passwords mismatch");

                        Util.showToast(getContext(), "The passwords do not match!  Please try again.");
                        return;
                    }

                    StringEntity entity = null;
                    try {
                        JSONObject userAccountInformation = new JSONObject();

                        // Rebuilt from listVibes on each submit, so it always matches the buttons'
                        // current state.
                        vibesJSONArray = new JSONArray();
                        for (String vibe : listVibes) {
                            vibesJSONArray.put(vibe);
                        }

                        Log.i(LOG_TAG, "continueButton onClick:  VIBES: " + vibesJSONArray.toString());
                        userAccountInformation.put("vibes", vibesJSONArray);

                        // First name needs at least 2 characters and last name at least 1, which
                        // also guarantees charAt(0) below has a character to read.
                        if (firstName.getText().toString().length() < 2 || (lastName.getText().toString().length() < 1)) {
                            bioToast.setText("Please enter a longer first and last name!");
                            bioToast.show();
                            return;
                        }

                        // The pattern matches a digit anywhere in the name, so "Ann3" is rejected
                        // as well as "3".
                        if ((firstName.getText().toString().matches(".*\\d+.*")) || (lastName.getText().toString().matches(".*\\d+.*"))) {
                            bioToast.setText("Please remove all numbers from your name.");
                            bioToast.show();
                            return;
                        }

                        // Only the first letter is upper-cased and the rest is left as typed, so
                        // "smith" becomes "Smith" and "mcKay" becomes "McKay".
                        if (Character.isLowerCase(firstName.getText().toString().charAt(0))) {
                            userAccountInformation.put("firstName", Character.toUpperCase(firstName.getText().toString().charAt(0)) + firstName.getText().toString().substring(1));
                        } else {
                            userAccountInformation.put("firstName", firstName.getText().toString());
                        }

                        if (Character.isLowerCase(lastName.getText().toString().charAt(0))) {
                            userAccountInformation.put("lastName", Character.toUpperCase(lastName.getText().toString().charAt(0)) + lastName.getText().toString().substring(1));
                        } else {
                            userAccountInformation.put("lastName", lastName.getText().toString());
                        }

                        // The street string is rebuilt only after an address or suite edit. A
                        // non-empty suite replaces any old "#" part or is appended as " #suite";
                        // an empty suite removes the old part. For example, "12 Main St #4B" with
                        // suite "7" becomes "12 Main St #7".
                        if (isAddressChanged || isSuiteChanged) {

                            if (optionalAddressEt.getText().toString().length() > 0 && optionalAddressEt.getText().toString() != " ") {
                                if (streetAddressOfRegistrant.contains("#")) {
                                    streetAddressOfRegistrant = streetAddressOfRegistrant.substring(0, streetAddressOfRegistrant.indexOf("#") - 1).concat(" #" + optionalAddressEt.getText().toString());
                                } else {
                                    streetAddressOfRegistrant = streetAddressOfRegistrant.concat(" #" + optionalAddressEt.getText().toString());
                                }
                            } else {
                                if (streetAddressOfRegistrant.contains("#")) {
                                    streetAddressOfRegistrant = streetAddressOfRegistrant.substring(0, streetAddressOfRegistrant.indexOf("#") - 1);
                                }
                            }
                            // The rebuilt street is also stored on the current user, so the
                            // in-memory user matches what is sent.
                            AsyncClient.currentUserInsideAsyncClient.setAddress(streetAddressOfRegistrant);
                        }

                        // A password is sent only when one was typed; a blank field leaves it out
                        // of the payload.
                        if (password.getText().toString().length() > 0) {
                            userAccountInformation.put("password", password.getText().toString());
                        }

                        userAccountInformation.put("address", streetAddressOfRegistrant);
                        userAccountInformation.put("city", cityOfRegistrant);
                        userAccountInformation.put("state", stateOfRegistrant);
                        userAccountInformation.put("zip", zipOfRegistrant);

                        // Distances come from the current user object; nothing on this screen
                        // reads them directly.
                        userAccountInformation.put("maxDistance", AsyncClient.currentUserInsideAsyncClient.getMax_distance_non_events());
                        userAccountInformation.put("maxEventsDistance", AsyncClient.currentUserInsideAsyncClient.getMax_distance_events());


                        // Sends the whole answer array as UpdateBio left it, including "Not
                        // provided" placeholders.
                        userAccountInformation.put("bioTextArray", bioQuestionsTextArray);
                        Log.i(LOG_TAG, "sending this to async: " + userAccountInformation.toString());
                        // The JSON is sent as a plain string entity built inside the try, so any
                        // failure above is only logged.
                        entity = new StringEntity(userAccountInformation.toString());
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "inside continueButton if PDA" + e.toString());
                    }

                    asyncClient.putEditProfile(getContext(), entity);
                    // Returning here keeps the registration branches below from running in
                    // dashboard mode.
                    return;
                }


                //Used for Registration
                if ((listVibes.size() != 0) && !currentlyAnswerQuestions) {
                    Log.i(LOG_TAG, "SWITCHING VIEWS");
                    for (String targetVibe : listVibes) {
                        Log.i(LOG_TAG, "listVibes contains: " + targetVibe);
                    }
                    bioTextArray = new JSONArray();
                    try {
                        for (int i = 0; i < arrayListOfQuestions.size(); i = i + 1) {
                            JSONObject jsonObject = new JSONObject();
                            // Ids are one-based, so the first title gets id 1 and the eleventh
                            // gets id 11, each with text "Not provided".
                            jsonObject.put("id", i + 1);
                            jsonObject.put("title", arrayListOfQuestions.get(i));
                            jsonObject.put("text", "Not provided");
                            bioTextArray.put(jsonObject);
                        }
                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "questionNumber >= arrayListofQuestions error: " + e.toString());
                    }
                    // Answers and vibes are stored on the placeholder user that the following
                    // registration screens share.
                    AsyncClient.registrationPlaceholderUser.setBioTextArray(bioTextArray);

                    AsyncClient.registrationPlaceholderUser.setVibes(listVibes);
                    PortfolioFragment portfolioFragment = new PortfolioFragment();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    // Adding to the back stack lets Back return to this screen instead of leaving
                    // the flow.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.replace(R.id.register_fragment_container, portfolioFragment);
                    fragmentTransaction.commit();
                } else if (currentlyAnswerQuestions) {
                    Log.w(LOG_TAG, bioTextArray.toString());
                    Log.w(LOG_TAG, "questionNumber: " + questionNumber);
                    JSONObject tempJsonObject = new JSONObject();

                    try {
                        // Removing first when the slot exists means answering the same question
                        // again replaces its entry instead of adding a second one.
                        if (bioTextArray.length() >= questionNumber) {
                            bioTextArray.remove(questionNumber - 1);
                        }

                        tempJsonObject.put("id", questionNumber);
                        tempJsonObject.put("title", questionText.getText().toString());
                        // A blank answer is stored as "Not provided", the same placeholder
                        // registration starts with.
                        if (answerEditText.getText().toString().equals("")) {
                            tempJsonObject.put("text", "Not provided");
                        } else {
                            tempJsonObject.put("text", answerEditText.getText().toString());
                        }

                        // Inserted back at the same index, so entries after it keep their order.
                        addToPos(questionNumber - 1, tempJsonObject, bioTextArray);
                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "jsonException inside currentlyAnswerQuestions" + e.toString());
                    }

                    questionNumber = questionNumber + 1;
                    // With 11 questions the label changes once questionNumber reaches 11, after
                    // the tenth answer has been stored.
                    if (questionNumber == arrayListOfQuestions.size()) {
                        continueButton.setText("Submit & Continue");
                    }
                    // The title for the new step is read at questionNumber - 1, so it lines up
                    // with the slot the next answer will go to.
                    questionText.setText(arrayListOfQuestions.get(questionNumber - 1));
                    questionHeader.setText("Question: " + questionNumber + " of " + arrayListOfQuestions.size());


                    Log.d(LOG_TAG, bioTextArray.toString());
                    Log.d(LOG_TAG, "questionNumber: " + questionNumber);
                    try {
                        Log.e(LOG_TAG, bioTextArray.getJSONObject(questionNumber - 1).getString("text"));
                        // A stored answer is prefilled only when it is not a placeholder in either
                        // case and the array holds more than questionNumber entries; otherwise the
                        // field is cleared and a hint is shown.
                        if (!bioTextArray.getJSONObject(questionNumber - 1).getString("text").equals("Not provided")
                                && !bioTextArray.getJSONObject(questionNumber - 1).getString("text").equals("not provided") && bioTextArray.length() > questionNumber) {
                            Log.e(LOG_TAG, "setting text to stored answer from bioTextArray");
                            answerEditText.setText(bioTextArray.getJSONObject(questionNumber - 1).getString("text"));
                        } else {
                            Log.e(LOG_TAG, "setting test to blank");
                            answerEditText.setText("");
                            answerEditText.setHint("Please tap here to answer!");
                        }
                    } catch (Exception e) {
                        // The catch also covers an index with no stored entry yet, since
                        // getJSONObject throws for it, and then falls back to the blank field and
                        // hint.
                        Log.e(LOG_TAG, "blank exception?" + e.toString());
                        answerEditText.setText("");
                        answerEditText.setHint("Please tap here to answer!");
                    }

                    Log.w(LOG_TAG, "questionNumber: " + questionNumber);
                    Log.i(LOG_TAG, bioTextArray.toString());
                } else {
                    // Only an empty selection produces a message; other cases do nothing.
                    if (listVibes.size() == 0) {
                        Toast.makeText(getContext(), "Please select at least one vibe!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // All eight buttons share one listener, which tells them apart by caption.
        lgbtButton.setOnClickListener(vibeListener);
        efficientButton.setOnClickListener(vibeListener);
        boldButton.setOnClickListener(vibeListener);
        chillButton.setOnClickListener(vibeListener);
        professionalButton.setOnClickListener(vibeListener);
        edgyButton.setOnClickListener(vibeListener);
        socialButton.setOnClickListener(vibeListener);
        creativeButton.setOnClickListener(vibeListener);

        return v;
    }

    /**
     * Handles two results. Request code 2 with a picked image goes through a size check and then
     * to the background decoder. The autocomplete code parses the chosen place into street, city,
     * state and zip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The content URI of the picked image, resolved to a file path by the helpers below.
            final Uri imageUri = data.getData();

            if (isImageTooLarge(imageUri)) {
                Toast.makeText(getContext(), "Image is too large!  Please select a smaller image!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Decoding and scaling run off the main thread; onPostExecute shows the result and
            // uploads it.
            new ProcessAndCompressImages().execute(imageUri);

        }
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Log.i(LOG_TAG, "PLACE_AUTOCOMPLETE_REQUEST_CODE RESULT");
            Place place = PlaceAutocomplete.getPlace(getActivity(), data);
            Log.e(LOG_TAG, "Place: " + place.getName());
            Log.e(LOG_TAG, "Place Address: " + place.getAddress());

            // The formatted address is split on commas and needs at least four parts, of which
            // only the first three are used. For example, "12 Main St, Springfield, IL 62701, USA"
            // gives street "12 Main St", city "Springfield" and "IL 62701".
            String completeAddress = place.getAddress().toString();
            String[] tokens = completeAddress.split(",");
            if (tokens.length < 4) {
                Log.e(LOG_TAG, "BAD ADDRESS.  LESS THAN 4 TOKENS");
                Util.showToast(getContext(), "Please Select A More Specific Address");
                // The field is reset to its prompt text so an unusable place is not left on
                // screen.
                addressEt.setText("Press Here To Add Your Address");
                return;
            }

            streetAddressOfRegistrant = tokens[0].trim();

            cityOfRegistrant = tokens[1].trim();

            String stateString = tokens[2].trim();
            try {
                // The third part is split on runs of spaces into state and zip; a part with no zip
                // makes tokens2[1] throw, which is caught as a bad address.
                String[] tokens2 = stateString.split("[ ]+");
                stateOfRegistrant = tokens2[0].trim();
                zipOfRegistrant = tokens2[1].trim();

            } catch (Exception e) {
                Log.e(LOG_TAG, "BAD ADDRESS.  LESS THAN 2 TOKENS");
                addressEt.setText("Press Here To Add Your Address");
                Util.showToast(getContext(), "Please Select A More Specific Address");
                return;
            }


            Log.e(LOG_TAG, streetAddressOfRegistrant);
            Log.e(LOG_TAG, cityOfRegistrant);
            Log.e(LOG_TAG, stateOfRegistrant);
            Log.e(LOG_TAG, zipOfRegistrant);


            // The parsed parts are written to the current user right away, before any submit.
            AsyncClient.currentUserInsideAsyncClient.setAddress(streetAddressOfRegistrant);
            AsyncClient.currentUserInsideAsyncClient.setCity(cityOfRegistrant);
            AsyncClient.currentUserInsideAsyncClient.setState(stateOfRegistrant);
            AsyncClient.currentUserInsideAsyncClient.setZip(Integer.valueOf(zipOfRegistrant));

            // Shows the full formatted address, clears any earlier error and marks the address as
            // edited so submit rebuilds the street with its suite.
            addressEt.setText(completeAddress);
            addressEt.setError(null);
            isAddressChanged = true;
        }

    }

    /**
     * Resolves the URI to a file path and compares its size with 11,500,000 bytes. The first query
     * reads column 0 of the URI's first row and keeps the text after the last ':' as an image id;
     * the second looks up that _id in MediaStore external images and reads the DATA path. A file
     * of 12,000,000 bytes returns true.
     */
    public boolean isImageTooLarge(Uri uri) {
        // Get the cursor
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        // Move to first row
        cursor.moveToFirst();

        //Keep only the id after the last ':'
        String imgDecodableString = cursor.getString(0);
        // For "image:1234" this keeps "1234"; with no ':' lastIndexOf gives -1, so the whole
        // string is kept.
        imgDecodableString = imgDecodableString.substring(imgDecodableString.lastIndexOf(":") + 1);

        cursor.close();

        // Get the cursor
        cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_id = ? ", new String[]{imgDecodableString}, null);

        // Move to first row
        cursor.moveToFirst();

        //Get the column index of MediaStore.Images.Media.DATA
        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        //Gets the String value from the column
        final String imgDecodableString2 = cursor.getString(columnIndex);
        cursor.close();


        File yourFile = new File(imgDecodableString2);
        // File.length returns 0 for a path with no file, so an unresolved path counts as not too
        // large.
        long length = yourFile.length();
        if (length > 11500000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same two-query lookup as isImageTooLarge and returns the DATA path of the matching
     * MediaStore row, so BitmapFactory can decode the file by path.
     */
    public String getFilePathFromUri(Uri uri) {
        // Get the cursor
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        // Move to first row
        cursor.moveToFirst();

        //Keep only the id after the last ':'
        String imgDecodableString = cursor.getString(0);
        imgDecodableString = imgDecodableString.substring(imgDecodableString.lastIndexOf(":") + 1);

        cursor.close();

        // Get the cursor
        cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_id = ? ", new String[]{imgDecodableString}, null);

        // Move to first row
        cursor.moveToFirst();

        //Get the column index of MediaStore.Images.Media.DATA
        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // Gets the String value from the column
        return cursor.getString(columnIndex);
    }

    /**
     * Called with a bitmap from the host activity; it shows the image and uploads it in a payload
     * holding only "image", encoded by Util at quality 50, so no other profile field is sent.
     */
    @Override
    public void sendBitmap(Bitmap bitmap) {
        profilePictureView.setImageBitmap(bitmap);

        try {
            JSONObject bioWrapper = new JSONObject();

            String bitmapString = Util.getEncodedStringFromBitmap(bitmap, 50);

            bioWrapper.put("image", bitmapString);
            StringEntity tempBio = new StringEntity(bioWrapper.toString());
            asyncClient.putEditProfile(getContext(), tempBio);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Background decoder: a bounds-only pass reads the image size, a power-of-two sample size is
     * picked to bring it near 400 by 400, and a second pass decodes at that size.
     */
    private class ProcessAndCompressImages extends AsyncTask<Uri, Integer, Bitmap> {
        @Override
        protected Bitmap doInBackground(Uri... uris) {

            Log.i(LOG_TAG, "doInBackground");
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap;
            try {
                final int targetWidth = 400;
                final int targetHeight = 400;


                // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
                // allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(getFilePathFromUri(uris[0]), options);
                int iHeight = options.outHeight;
                int iWidth = options.outWidth;
                int inSampleSize = 1;
                if (iHeight > targetHeight || iWidth > targetWidth) {
                    final int halfHeight = iHeight / 2;
                    final int halfWidth = iWidth / 2;

                    // The sample size doubles while both halved sides, divided by it, stay at
                    // least 400. For a 3000 by 2000 image, halves are 1500 and 1000; at 2 they
                    // give 750 and 500, and at 4 the width falls to 375, so inSampleSize is 4 and
                    // the decode is about 750 by 500.
                    while ((halfHeight / inSampleSize) >= targetHeight && (halfWidth / inSampleSize) >= targetWidth) {
                        inSampleSize *= 2;
                    }
                }


                options.inSampleSize = inSampleSize;
                options.inJustDecodeBounds = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The path is resolved again, and the real decode uses the sample size chosen above.
            bitmap = BitmapFactory.decodeFile(getFilePathFromUri(uris[0]), options);
            return bitmap;
        }

        @Override
        protected void onProgressUpdate(Integer... integers) {
            Log.i(LOG_TAG, "onProgressUpdate");
            //TODO: place progress bar
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            Log.i(LOG_TAG, "onPostExecute");
            profilePictureView.setImageBitmap(bitmap);

            try {
                JSONObject bioWrapper = new JSONObject();

                String bitmapString = Util.getEncodedStringFromBitmap(bitmap, 50);

                bioWrapper.put("image", bitmapString);
                StringEntity tempBio = new StringEntity(bioWrapper.toString());
                Log.i(LOG_TAG, "calling asyncClient.putEditProfile with entity: " + tempBio);
                asyncClient.putEditProfile(getContext(), tempBio);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //TODO: remove progress bar and replace with a photo
        }


    }

    /**
     * Inserts into a JSONArray by shifting each element from position onward one slot right and
     * then writing the item. For [a, b, c] at position 1 with x, i = 3 copies c, i = 2 copies b,
     * and the result is [a, x, b, c]. The log prints bioTextArray whatever array was passed.
     */
    public void addToPos(int position, JSONObject insertItem, JSONArray targetArr) {
        try {
            for (int i = targetArr.length(); i > position; --i) {
                targetArr.put(i, targetArr.get(i - 1));
            }
            targetArr.put(position, insertItem);
        } catch (Exception e) {
            Log.e(LOG_TAG, "addToPos error: " + e.toString());
        }
        Log.e(LOG_TAG, "biotextarray" + bioTextArray.toString());
    }

    /**
     * Called by AsyncClient once the user loaded by getSelf is ready. It fills names, avatar and
     * vibe highlights and turns on the answer-step mode; it does not load bio answers or the
     * address.
     */
    @Override
    public void currentUserIsCreated() {
        firstName.setText(AsyncClient.currentUserInsideAsyncClient.getFirstName());
        lastName.setText(AsyncClient.currentUserInsideAsyncClient.getLastName());

        String imageURL;
        if (AsyncClient.currentUserInsideAsyncClient.getAvatar().contains("http")) {
            imageURL = AsyncClient.currentUserInsideAsyncClient.getAvatar();
        } else {
            imageURL = "https://storage.example/profile-images/" + AsyncClient.currentUserInsideAsyncClient.getAvatar();
        }
        Log.i(LOG_TAG, "imageURL: " + imageURL);
        Picasso.with(getContext()).load(imageURL)
                .error(R.drawable.ic_error)
                .placeholder(R.drawable.progress_animation)
                .into(profilePictureView);
        currentlyAnswerQuestions = true;


        //If vibes have already been selected
        Log.i(LOG_TAG, "vibes" + AsyncClient.currentUserInsideAsyncClient.getVibes().toString());
        listVibes = AsyncClient.currentUserInsideAsyncClient.getVibes();

        for (String targetVibe : listVibes) {
            switch (targetVibe) {
                case "LGBT FRIENDLY":
                    lgbtButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    lgbtButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    break;
                case "BOLD":
                    boldButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    boldButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    break;
                case "EDGY":
                    edgyButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    edgyButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    break;
                case "EFFICIENT":
                    efficientButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    efficientButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    break;
                case "CHILL":
                    chillButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    chillButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    break;
                case "CREATIVE":
                    creativeButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    creativeButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    break;
                case "SOCIAL":
                    socialButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    socialButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    break;
                case "PROFESSIONAL":
                    professionalButton.setTextColor(getResources().getColor(R.color.colorAccent));
                    professionalButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
                    break;
            }
        }
    }

    /**
     * Shows the question at bioQuestionNumber from bioQuestionsTextArray. The header uses the
     * stored id, not the index, so an entry with id 3 in an array of 11 reads "QUESTION 3 OF 11 ".
     * A "Not provided" answer appears as an empty field.
     */
    public void LoadBio() {

        try {


            JSONObject jsonObject = bioQuestionsTextArray.getJSONObject(bioQuestionNumber);
            questionHeader.setText( question.concat(" " + String.valueOf(jsonObject.getInt("id")) + " ").concat(connector).concat(" " + String.valueOf(bioQuestionsTextArray.length()) + " "));
            questionText.setText(jsonObject.getString("title"));
            if (!jsonObject.getString("text").equals("Not provided")) {
                answerEditText.setText(jsonObject.getString("text"));
            } else {
                answerEditText.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes into the stored object in place, so no array rebuild is needed before submit. Exactly
     * "" or a single space becomes "Not provided"; any other text, including two spaces, is kept
     * as typed.
     */
    public void UpdateBio(int questionNum, String updateBio) {

        try {

            JSONObject jsonObject = bioQuestionsTextArray.getJSONObject(questionNum);
            if (!updateBio.equals("") && !updateBio.equals(" ")) {
                jsonObject.put("text", updateBio);
            } else {
                jsonObject.put("text", "Not provided");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the typed answer before moving back one question and loading it; at index 0 only the
     * focus request happens.
     */
    public void DecreaseBioQuestionCount() {
        answerEditText.requestFocus();
        if (bioQuestionNumber > 0) {
            UpdateBio(bioQuestionNumber, answerEditText.getText().toString());
            bioQuestionNumber--;
            LoadBio();
        }
    }
    /**
     * Same as the previous step but forward; with 11 entries it stops at index 10.
     */
    public void IncreaseBioQuestionCount() {
        answerEditText.requestFocus();
        if (bioQuestionNumber < bioQuestionsTextArray.length() - 1) {
            UpdateBio(bioQuestionNumber, answerEditText.getText().toString());
            bioQuestionNumber++;
            LoadBio();
        }
    }

    /**
     * Recomputes both password flags from the two fields after any edit to either one, so the
     * result does not depend on which field was typed in.
     */
    private class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Too short means one field has text while either field has fewer than 5 characters.
            // For example, "abcd" with an empty confirmation is short; both fields empty is not.
            if ((password.getText().toString().length() > 0 || confirmPassword.getText().toString().length() > 0)
                    && (password.getText().toString().length() < 5 || confirmPassword.getText().toString().length() < 5)) {
                shortPasswordError = true;
                // Returning early leaves passwordMismatchError as it was; submit checks the short
                // flag first, so a stale mismatch flag is not reported then.
                return;
            }

            shortPasswordError = false;
            // Clears the error that submit may have set, once both lengths pass.
            password.setError(null);

            // Compared only after both fields have at least 5 characters or both are empty, so
            // "abcde" against "abcdf" sets the mismatch flag.
            if (!password.getText().toString().equals(confirmPassword.getText().toString())) {
                passwordMismatchError = true;
            } else {
                passwordMismatchError = false;
                password.setError(null);
            }

        }
    }

}
