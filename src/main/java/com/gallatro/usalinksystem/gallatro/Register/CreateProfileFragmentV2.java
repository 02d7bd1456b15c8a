/*
 * Runs a two-screen sign-up form and, when hosted by CustomerProfileActivity, a profile editing
 * form, collecting names, email, phone, an address picked through Places autocomplete and a
 * profile picture. On screen two, viewPagerButtonsOnClick checks the input and calls
 * AsyncClient.validate. AsyncClient answers through postCallBack, which opens a chain of dialogs:
 * terms, role, referral question, then code entry or referral source. The chain ends in submitJson
 * for customers or in SkillSetFragment for professionals. Google and Facebook sign-in fill the
 * same fields, hide the password boxes and keep a derived password in static fields. The static
 * inProgress flag blocks repeat submissions until postCallBack clears it.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.SignInButton;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallatro.usalinksystem.gallaTro.AppOnBoarding.PromotionPromoDisplayActivity;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Dashboards.CustomerProfileActivity;
import com.gallatro.usalinksystem.gallaTro.Models.Users;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.CustomViewPager;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateProfileFragmentV2 extends Fragment implements
        AsyncClient.PostingCallback, RegisterActivity.getImageFromGallery, RegisterActivity.GetCroppedImage, CustomerProfileActivity.InterfaceForBitmap,
        CustomerProfileActivity.CurrentUserIsLoaded {
    
    private static final String LOG_TAG = "CreateProfileFragmentV2";
    /**
     * Request code used to start the Google sign-in intent and matched in onActivityResult; the
     * intent is started through the activity, while the place picker uses the fragment's own
     * startActivityForResult.
     */
    private static int RC_SIGN_IN = 100;
    private static LoginButton facebookLoginButton;
    /**
     * Static, so it is shared by every instance of this fragment: it is set to true right before a
     * network call and cleared at the top of postCallBack, and while it is true the continue
     * buttons ignore taps.
     */
    static boolean inProgress;
    public static InputMethodManager im;
    /**
     * Set to true only by the dashboard setup path; onActivityResult checks it after a gallery
     * pick.
     */
    boolean isEdit;
    Button backButton;
    CallbackManager callbackManager;
    MaterialButton continueButton;
    View createProfileFragment;
    AlertDialog.Builder getTheseReadyBuilder;
    private ArrayList<EditText> mListOfInputEditTexts = new ArrayList<>();
    /**
     * Becomes true only after a place result splits into street, city, state and zip; screen two's
     * continue button refuses to go on while it is false, and each new place result resets it
     * first.
     */
    private boolean gaveValidAddress = false;
    /**
     * Set by the referral "yes" button and cleared in onCreateView and by the no-code button;
     * while true, refereeCode is copied into AsyncClient and into the submitJson payload.
     */
    private boolean wasReferred = false;
    /**
     * Screen one's continue requires this flag; it is set by a gallery pick, by a crop or bitmap
     * callback with a non-null bitmap, by a Google photo URL and by the Facebook picture load.
     */
    private boolean isImageUploaded = false;
    private TextInputLayout confirmPasswordTextInputLayout;
    private TextInputLayout passwordTextInputLayout;
    /**
     * Holds the bitmap that is encoded and uploaded; before each upload it is read back from
     * imageView's drawable, so whatever Picasso or the picker last placed there is what gets sent.
     */
    public Bitmap profilePictureBitmap;
    private TextInputEditText firstNameEt;
    /**
     * Text of the radio button tapped in the referral-source dialog; when it is "Other" it is
     * rewritten to "Other: " plus the typed text with colons removed, then sent as referralSource.
     */
    String referralChoice;
    private TextInputEditText lastNameEt;
    private TextInputEditText emailEt;
    private TextInputEditText confirmEmailEt;
    private TextInputEditText passwordEt;
    private TextInputEditText confirmPwEt;
    private TextInputEditText phoneEt;
    private TextInputEditText addressEt;
    private TextInputEditText optionalAddressEt;
    private SignInButton googleButton;
    /**
     * These parts come either from a Places result or from the cached current user; the street
     * value may carry a " #" suffix holding the optional second address line.
     */
    String streetAddressOfRegistrant;
    String cityOfRegistrant;
    String stateOfRegistrant;
    String zipOfRegistrant;
    String firstNameOfRegistrant;
    String lastNameOfRegistrant;

    /**
     * Set to true only when a Google sign-in result arrives; submitJson uses it to tell a Google
     * account from a Facebook one once the password field is hidden.
     */
    boolean isGoogleRegistration;
    /**
     * True after a Google or Facebook result; it lets screen two skip the password length and
     * match checks.
     */
    boolean isSocialMediaRegistration;

    ProgressBar progressBar;
    
    private ImageButton uploadButton;
    private ImageView imageView;
    private TextView userImageTitle;


    /**
     * Static email taken from the social account; for Facebook it falls back to the account id
     * when no email is returned. It is sent as altEmail.
     */
    static String socialEmail;
     /**
      * Static password derived from the social email, the account id and a fixed suffix; it is
      * sent in place of a typed password when the password boxes are hidden.
      */
     static String password;
     AsyncClient asyncClient;


    //All alert dialogs
     AlertDialog.Builder builder;
     AlertDialog.Builder termsAndConditionsBuilder;
    AlertDialog.Builder referralQuestionBuilder;
    AlertDialog.Builder referralCodeSubmitionBuilder;
    AlertDialog.Builder alertDialogBuilderForReferralSource;

     AlertDialog firstAlertDialog;
     AlertDialog secondAlertDialog;
     AlertDialog thirdAlertDialog;


    // First Dialog View
     View firstAlertDialogView;
     TextView createProfileTv;
     EditText referralSubmitEditText;

    // thirdAlertDialogView
     TextView referralCodeErrorTextView;

    // Second Dialog View
     View secondAlertDialogView;
     TextView confirmReferral;
     /**
      * Holds "professional" or "customer", set by the role buttons; it decides which radio options
      * are shown and where a valid referral code or source leads.
      */
     String referralContext;

    //Third Dialog View
     View thirdAlertDialogView;
    View referralSourceDialogView;

     /**
      * Code typed into the referral dialog, stored when it is submitted so that it can be sent
      * later if wasReferred is set.
      */
     String refereeCode;
     Dialog dial;

     private CustomViewPager mViewPager;
    /**
     * Request code for the Places overlay; onActivityResult parses the returned address only when
     * this code comes back with RESULT_OK.
     */
    final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
     /**
      * Screen one fields, checked for blanks by the screen-one continue button.
      */
     ArrayList<TextInputEditText> listOfInputEditTexts1 = new ArrayList<>();
     /**
      * Screen two fields, checked for blanks by the screen-two continue button; any of them that
      * is GONE is skipped.
      */
     ArrayList<TextInputEditText> listOfInputEditTexts2 = new ArrayList<>();
     /**
      * Fields whose edits are mirrored into shared preferences by EditTextWatcher; screen two's
      * phone field is appended to the screen-one fields already in the list.
      */
     ArrayList<TextInputEditText> listOfInputEditTextForAnalytics = new ArrayList<>();
     /**
      * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
      * resume the image pick.
      */
     final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12345;

    /**
     * Created lazily the first time the no-code path runs and reused afterwards; its content view
     * is the shared referralSourceDialogView.
     */
    AlertDialog referralSourceAlertdialog;

    /**
     * Set to true by tapping any referral-source radio button and reset to false when the source
     * dialog is dismissed; the customer continue button refuses to go on while it is false.
     */
    Boolean heardFromPlatformBoolean = false;
    
    
    /**
     * Chooses the layout by comparing the host activity's simple class name with
     * "CustomerProfileActivity": the dashboard gets the edit form, anything else gets the
     * registration shell whose pager is attached in onViewCreated. Only the registration branch
     * builds the dialog chain.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "OnCreateView");
        Crashlytics.log(LOG_TAG);

        // Registering this fragment as the posting callback routes AsyncClient results to
        // postCallBack; onResume repeats it so the callback points back here after another screen
        // has used the client.
        asyncClient = AsyncClient.getInstance(null, this, null);
        //ONLY FOR EDITING THE USER INFO THROUGH THE DASHBOARD
        if (this.getActivity().getClass().getSimpleName().equals("CustomerProfileActivity")) {
            conditionalSetupForDashboardActivity(inflater, container);
        } else {

            //ONLY NECESSARY FOR CREATING THE USER PROFILE
            createProfileFragment = inflater.inflate(R.layout.fragment_create_profile_v3_split_main, container, false);
            // Tapping empty background hides the soft keyboard; returning true consumes the touch
            // so it goes no further.
            createProfileFragment.findViewById(R.id.base_constraint_layout).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.i(LOG_TAG, "onTouch HIDE THE KEYBOARD PLEASE");
                    ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(createProfileFragment.getWindowToken(), 0);
                    return true;
                }
            });


            imageView = createProfileFragment.findViewById(R.id.profile_image);
            uploadButton = createProfileFragment.findViewById(R.id.upload_button);


            // The picture and the upload button share one listener that checks storage permission
            // before opening the picker.
            imageView.setOnClickListener(new imageButtonClick());
            uploadButton.setOnClickListener(new imageButtonClick());


            // The dialogs are built ahead of time because postCallBack and the dialog buttons show
            // them later by field reference.
            createRegistrationAlertDialogs();
        }

        wasReferred = false;
        return createProfileFragment;
    }

    
    /**
     * The pager exists only in the registration layout; paging by swipe is turned off, so moving
     * between screens happens only through the continue and back buttons after their checks.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!this.getActivity().getClass().getSimpleName().equals("CustomerProfileActivity")) {
            mViewPager = view.findViewById(R.id.viewpager);
            mViewPager.setAdapter(new CreateProfilePagerAdapter());
            mViewPager.setPagingEnabled(false);
        }
    }

    
    /**
     * Logs out any Facebook session so that the login button starts from a signed-out state each
     * time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoginManager.getInstance().logOut();
        asyncClient = AsyncClient.getInstance(null, this, null);
    }

    
    /**
     * Resumes the image pick once storage access is granted; an empty grantResults array, which
     * Android passes when the request is interrupted, is treated the same as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(LOG_TAG, "onRequestPermissionsResult: with requestCode: " + requestCode);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(getActivity());
            } else {
                Log.e(LOG_TAG, "user denied request read storage but still needs to upload a profile pic");
                Crashlytics.log(Log.ERROR, LOG_TAG, "user denied request read storage but still needs to upload a profile pic");
                Toast.makeText(getContext(), "Registration cannot continue!  Please let us access storage so that you can upload a picture!", Toast.LENGTH_LONG).show();
            }
        }
    }

    
    /**
     * Adds one new watcher per field on every call, each bound to its own field.
     */
    public void attachEditTextListener(ArrayList<TextInputEditText> editTexts) {
        for (TextInputEditText e : editTexts) {
            e.addTextChangedListener(new EditTextWatcher(e));
        }
    }

    //NESTED CLASS

    private class EditTextWatcher implements TextWatcher {

        /**
         * The field this watcher reports on; its hint text is the key used when the value is
         * saved.
         */
        private TextInputEditText mView;

        private EditTextWatcher(View view) {
            mView = (TextInputEditText) view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Clears any error on the field as soon as the user starts editing it, so a stale
            // error does not remain on changed text.
            mView.setError(null);
        }

        /**
         * when the text is changed in any box, automatically send it to the Util class to be saved in the sharedPrefs
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Saves the live text under the field's hint through Util.addUserData, on each
            // keystroke.
            Util.addUserData(getContext(), mView.getHint().toString(), String.valueOf(charSequence));
        }

        @Override
        /**
         * when the text is changed, clear the errors of the email and password fields once they match their confirmation.
         */
        public void afterTextChanged(Editable editable) {
            // Clears both email errors, or both password errors, once the pair is non-empty and
            // equal, whichever field is being edited.
            if (!TextUtils.isEmpty(emailEt.getText().toString()) && emailEt.getText().toString().equals(confirmEmailEt.getText().toString())) {
                emailEt.setError(null);
                confirmEmailEt.setError(null);
            }
            if (!TextUtils.isEmpty(passwordEt.getText().toString()) && passwordEt.getText().toString().equals(confirmPwEt.getText().toString())) {
                passwordEt.setError(null);
                confirmPwEt.setError(null);
            }

        }
    }


    //SETUP FOR EDITING THE PROFILE FROM THE DASHBOARD

    private void conditionalSetupForDashboardActivity(LayoutInflater inflater, ViewGroup container) {
        // Wires the dashboard edit form: it registers for CustomerProfileActivity's bitmap and
        // user-loaded callbacks, inflates the alternative layout, and fills the fields either from
        // the cached current user or after getSelf completes. The continue button is relabelled to
        // save changes.
        if (this.getActivity().getClass().getSimpleName().equals("CustomerProfileActivity")) {
            CustomerProfileActivity.getInstanceOfBitmapCallback(this);
            CustomerProfileActivity.setDashboardInterfaceCurrentUserIsLoaded(this);
            Log.i(LOG_TAG, "inside if-statement where user is EDITING profile.");
            createProfileFragment = inflater.inflate(R.layout.create_profile_fragment_dashboard_alternative_v2, container, false);
            isEdit = true;

            continueButton = createProfileFragment.findViewById(R.id.createProfile_continueButton);
            firstNameEt = createProfileFragment.findViewById(R.id.createProfile_first_name_et);
            lastNameEt = createProfileFragment.findViewById(R.id.createProfile_last_name_et);
            imageView = createProfileFragment.findViewById(R.id.profile_image);
            progressBar = createProfileFragment.findViewById(R.id.createProfile_progressBar);
            progressBar.setVisibility(View.GONE);
            addressEt = createProfileFragment.findViewById(R.id.place_autocomplete_textview);
            optionalAddressEt = createProfileFragment.findViewById(R.id.client_address_line2);
            uploadButton = createProfileFragment.findViewById(R.id.upload_button);
            continueButton.setText(getResources().getString(R.string.save_changes));

            //If the user was launched through the dashboard, everything has to be explicitly set
            if (AsyncClient.currentUserInsideAsyncClient == null) {
                // With no cached user, the fields stay empty until the fetch completes and
                // notifyFragmentThatCurrentUserIsLoaded fills them.
                asyncClient.getSelf(getActivity());
            } else {
                Log.i(LOG_TAG, "setting userinfo inside of createProfileFragment");

                // A stored address with '#' is split in two: the text before the character
                // preceding '#' is the street, and what follows '#' is line two. For example, "12
                // Oak St #4B" has '#' at index 10, so substring(0, 9) gives "12 Oak St" and the
                // rest gives "4B".
                if (Pattern.compile("[#]").matcher(AsyncClient.currentUserInsideAsyncClient.getAddress()).find()) {
                    addressEt.setText(AsyncClient.currentUserInsideAsyncClient.getAddress().substring(0, AsyncClient.currentUserInsideAsyncClient.getAddress().indexOf("#") - 1) + ", " + AsyncClient.currentUserInsideAsyncClient.getCity() + ", " + AsyncClient.currentUserInsideAsyncClient.getState() + " " + AsyncClient.currentUserInsideAsyncClient.getZip());
                    optionalAddressEt.setText(AsyncClient.currentUserInsideAsyncClient.getAddress().substring(AsyncClient.currentUserInsideAsyncClient.getAddress().indexOf("#") + 1, AsyncClient.currentUserInsideAsyncClient.getAddress().length()));
                }
                else {
                    addressEt.setText(AsyncClient.currentUserInsideAsyncClient.getAddress() + ", " + AsyncClient.currentUserInsideAsyncClient.getCity() + ", " + AsyncClient.currentUserInsideAsyncClient.getState() + " " + AsyncClient.currentUserInsideAsyncClient.getZip());
                }
                Log.v(LOG_TAG + "CATCHED FROM SERVER", AsyncClient.currentUserInsideAsyncClient.getAddress());
                Log.v(LOG_TAG + "CATCHED FROM SERVER", AsyncClient.currentUserInsideAsyncClient.getCity());
                Log.v(LOG_TAG + "CATCHED FROM SERVER", AsyncClient.currentUserInsideAsyncClient.getState());
                firstNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getFirstName());
                lastNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getLastName());
                // The full stored address, any '#' suffix included, is kept here; the save button
                // rebuilds the suffix from line two.
                streetAddressOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getAddress();
                cityOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getCity();
                stateOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getState();
                zipOfRegistrant = String.valueOf(AsyncClient.currentUserInsideAsyncClient.getZip());
                firstNameOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getFirstName();
                lastNameOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getLastName();
                // The avatar value is appended to a fixed storage URL; Picasso shows the progress
                // drawable while loading and the error drawable on failure.
                String imagePutInProfile = "https://s3.amazonaws.com/gallatro/" + AsyncClient.currentUserInsideAsyncClient.getAvatar();
                Picasso.with(getContext()).load(imagePutInProfile).error(R.drawable.ic_error).
                        placeholder(R.drawable.progress_animation).into(imageView);
            }


            // Same permission gate as imageButtonClick: it either asks for storage access or opens
            // the CropImage picker at once.
            uploadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(LOG_TAG, "uploadButton onClick: ");
                    if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    } else {
                        CropImage.startPickImageActivity(getActivity());
                    }
                }
            });
            // Both a click and gaining focus open the Places overlay, so the field is filled only
            // from a picked place; Play Services failures are only printed.
            addressEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(getActivity());
                        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                    } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e1) {
                        e1.printStackTrace();
                    }
                }
            });
            addressEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        try {
                            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(getActivity());
                            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e1) {
                            e1.printStackTrace();
                        }
                    }

                }
            });

            // ADJUST_PAN moves the window so that the focused field stays visible without resizing
            // the layout.
            this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap while a save is pending is only logged; postCallBack clears
                    // inProgress when AsyncClient answers.
                    if (inProgress) {
                        Log.e(LOG_TAG, "continueButton:  onClick INPROGRESS!  CONTINUE DENIED!");
                    } else {
                        inProgress = true;
                        //optional address same for dashboard
                        if (optionalAddressEt.getText().toString().length() > 0 && !" ".equals(optionalAddressEt.getText().toString())) {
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

                        // The edit payload always marks the user as a client with country code 1
                        // and carries names, the rebuilt address parts and the encoded picture.
                        JSONObject editProfileJsonObject = new JSONObject();
                        try {
                            editProfileJsonObject.put("professionalObject", "false");
                            editProfileJsonObject.put("title", "CLIENT");
                            editProfileJsonObject.put("countryCode", 1);

                                editProfileJsonObject.put("firstName", firstNameEt.getText().toString());
                                editProfileJsonObject.put("lastName", lastNameEt.getText().toString());
                            editProfileJsonObject.put("address", streetAddressOfRegistrant);
                            editProfileJsonObject.put("city", cityOfRegistrant);
                            editProfileJsonObject.put("state", stateOfRegistrant);
                            editProfileJsonObject.put("zip", zipOfRegistrant);


                            Log.v(LOG_TAG + " continue clicked", streetAddressOfRegistrant);
                            Log.v(LOG_TAG + " continue clicked", cityOfRegistrant);
                            Log.v(LOG_TAG + " continue clicked", stateOfRegistrant);
                            Log.v(LOG_TAG + " continue clicked", zipOfRegistrant);

                            // The picture is read from the drawable shown in imageView, so
                            // imageView must hold a BitmapDrawable here or the cast throws.
                            if (imageView != null) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                                profilePictureBitmap = bitmapDrawable.getBitmap();
                            }
                            // Encoded with 50 as the second argument, while submitJson uses 60.
                            editProfileJsonObject.put("image", Util.getEncodedStringFromBitmap(profilePictureBitmap, 50));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        StringEntity stringEntity = null;
                        try {
                            Log.i(LOG_TAG, "continueButton onClick:  " + editProfileJsonObject.toString());
                            stringEntity = new StringEntity(editProfileJsonObject.toString());
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        // Shown until postCallBack hides it; a "putEditProfile" reply with status
                        // "200" then shows the success toast.
                        progressBar.setVisibility(View.VISIBLE);
                        asyncClient.putEditProfile(getContext(), stringEntity);
                    }
                }
            });
        }
    }


    /**
     * CREATE ALERTDIALOGS FOR THE CREATEPROFILE FLOW
     */

    public void createRegistrationAlertDialogs() {
        // Builds the dialogs that follow server validation: terms, then role choice (first),
        // referral question (second), then either code entry (third) or referral source, ending in
        // the "get these ready" notice for professionals or submitJson for customers. The views
        // are inflated without a parent because the dialogs own them.
        firstAlertDialogView = getLayoutInflater().inflate(R.layout.registration_alertdialog_layout_v2, null);
        secondAlertDialogView = getLayoutInflater().inflate(R.layout.registration_alertdialog_layout_second_v2, null);
        thirdAlertDialogView = getLayoutInflater().inflate(R.layout.registration_alertdialog_layout_third_v2, null);
        referralSourceDialogView = getLayoutInflater().inflate(R.layout.referral_source_alertdialog_v2, null);
        confirmReferral = secondAlertDialogView.findViewById(R.id.referral_confirmation);


        // On Lollipop and later every builder uses the material dialog style; below that, the
        // default theme is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), R.style.MaterialAlertDialogStyles);
            termsAndConditionsBuilder = new AlertDialog.Builder(getContext(), R.style.MaterialAlertDialogStyles);
            getTheseReadyBuilder = new AlertDialog.Builder(getContext(), R.style.MaterialAlertDialogStyles);
            referralQuestionBuilder = new AlertDialog.Builder(getContext(), R.style.MaterialAlertDialogStyles);
            referralCodeSubmitionBuilder = new AlertDialog.Builder(getContext(), R.style.MaterialAlertDialogStyles);
            alertDialogBuilderForReferralSource = new AlertDialog.Builder(getContext(), R.style.MaterialAlertDialogStyles);
        } else {
            termsAndConditionsBuilder = new AlertDialog.Builder(getContext());
            getTheseReadyBuilder = new AlertDialog.Builder(getContext());
            builder = new AlertDialog.Builder(getContext());
            referralQuestionBuilder = new AlertDialog.Builder(getContext());
            referralCodeSubmitionBuilder = new AlertDialog.Builder(getContext());
            alertDialogBuilderForReferralSource = new AlertDialog.Builder(getContext());
        }

        builder.setView(firstAlertDialogView).setTitle(getResources().getString(R.string.register_as_a));
        firstAlertDialog = builder.create();


        referralQuestionBuilder.setView(secondAlertDialogView).setTitle(getResources().getString(R.string.referral_title));
        secondAlertDialog = referralQuestionBuilder.create();


        // The code-entry dialog has no title, only its custom view.
        referralCodeSubmitionBuilder.setView(thirdAlertDialogView);

        thirdAlertDialog = referralCodeSubmitionBuilder.create();

        // Final locals let the listeners below read the radio group and the free-text field.
        final RadioGroup referralSourceRadioGroup = referralSourceDialogView.findViewById(R.id.radio_group_referral_source);
        final EditText referralSourceEdittext = referralSourceDialogView.findViewById(R.id.referral_source_edittext);


        // Notice shown to professionals before they move on to the skill set screen.
        getTheseReadyBuilder.setTitle("Required Information")
                .setMessage("Registration will take anywhere from 10 to 30 minutes.  Please have the following information ready: \n\n  1.  Social Security Number \n  2.  Bank Account and Routing Number  \n  3.  A driver license  \n  4.  A beauty license (if applicable)");

        // Copies the encoded picture into the placeholder user and any referral source into
        // AsyncClient, then replaces the register container with SkillSetFragment on the back
        // stack. The placeholder user must already exist; professionalRegistrationAlert creates
        // it.
        getTheseReadyBuilder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
            @Override
            /**
             * when the user checks that they have everything that they need, next fragment is shown.
             */
            public void onClick(DialogInterface dialog, int which) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                profilePictureBitmap = bitmapDrawable.getBitmap();

                String encodedImage = Util.getEncodedStringFromBitmap(profilePictureBitmap, 50);
                AsyncClient.registrationPlaceholderUser.setAvatar(encodedImage);
                if (referralChoice != null && !referralChoice.isEmpty()) {
                    AsyncClient.referralSource = referralChoice;
                }


                SkillSetFragment skillSetFragment = new SkillSetFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(R.id.register_fragment_container, skillSetFragment);
                fragmentTransaction.commit();
            }
        });

        // Role buttons live in the first dialog's view, and the code submit button lives in the
        // third dialog's view.
        Button professionalButton = firstAlertDialogView.findViewById(R.id.professional_option);
        Button clientButton = firstAlertDialogView.findViewById(R.id.client_option);
        Button submitReferralCode = thirdAlertDialogView.findViewById(R.id.submit_referral_code);

        // Each dialog swap shows the next dialog, widens its window to full width and then
        // dismisses the current one.
        professionalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            /**
             * once the user registered as a professional, check if they were referred by a friend
             */
            public void onClick(View v) {
                referralContext = "professional";
                secondAlertDialog.show();
                secondAlertDialog.getWindow().setAttributes(getLayoutParams(secondAlertDialog));
                firstAlertDialog.dismiss();
            }
        });

        referralSubmitEditText = (EditText) thirdAlertDialogView.findViewById(R.id.referral_code_edittext);
        // Sends the typed code and the role context to validateReferralCode; the reply comes back
        // as GOODREFERRALCODE or FAILEDREFERRALCODE in postCallBack. Any exception is only
        // printed, so the dialog stays open.
        submitReferralCode.setOnClickListener(new View.OnClickListener() {
            @Override
            /**
             * if the user has a referral, check if it's valid in the webapp
             */
            public void onClick(View v) {
                Log.i(LOG_TAG, "submitReferralCode onClick:  ");
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", referralSubmitEditText.getText().toString());
                    refereeCode = referralSubmitEditText.getText().toString();
                    jsonObject.put("ctx", referralContext);
                    StringEntity stringEntity = new StringEntity(jsonObject.toString());
                    asyncClient.validateReferralCode(getContext(), stringEntity);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
        clientButton.setOnClickListener(new View.OnClickListener() {
            /**
             * once the user registered as a client, check if they were referred by a friend
             */
            @Override
            public void onClick(View v) {
                // Same flow as the professional button, with "customer" as the context, which
                // later routes a valid code straight to submitJson.
                referralContext = "customer";
                secondAlertDialog.show();
                secondAlertDialog.getWindow().setAttributes(getLayoutParams(secondAlertDialog));
                firstAlertDialog.dismiss();
            }
        });

        // The confirm text and the two follow-up buttons are revealed by the No button and hidden
        // again whenever the referral question is dismissed.
        Button yesButton = secondAlertDialogView.findViewById(R.id.yes_referred);
        final Button doHaveCodeButton = secondAlertDialogView.findViewById(R.id.do_have_code);
        final Button noCodeButton = secondAlertDialogView.findViewById(R.id.no_code);


        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            /**
             * if the user was referred, bring up the dialog that asks for the referral code
             */
            public void onClick(View v) {
                // Marks the user as referred before the code dialog opens, so the stored code is
                // sent later.
                wasReferred = true;
                thirdAlertDialog.show();
                thirdAlertDialog.getWindow().setAttributes(getLayoutParams(thirdAlertDialog));
                secondAlertDialog.dismiss();
            }
        });

        noCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            /**
             * if the user has no referral code, ask where they heard about us
             */
            public void onClick(View v) {

                // Rebuilds the referral-source options on each opening: removeAllViews clears
                // earlier buttons, then the options and the continue handler are chosen from
                // referralContext.
                wasReferred = false;
                final ArrayList<String> listOfFields = new ArrayList<>();
                referralSourceRadioGroup.removeAllViews();


                alertDialogBuilderForReferralSource.setView(referralSourceDialogView);
                if (referralContext.equals("professional")) {
                    listOfFields.add("Workshop");
                    listOfFields.add("Craigslist");
                    listOfFields.add("Yelp");
                    listOfFields.add("Other");
                    // The continue listener is replaced on each opening, so it always follows the
                    // current role.
                    MaterialButton materialButton = referralSourceDialogView.findViewById(R.id.continue_from_referral_source);
                    materialButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Professional path: with no choice it returns silently, and "Other"
                            // needs at least two typed characters. For example, "Other" with "a
                            // flyer: red" becomes "Other: a flyer red". It then opens the "get
                            // these ready" notice.
                            if (referralChoice == null) {
                                return;
                            } else if (referralChoice.equals("Other") && referralSourceEdittext.getText().toString().length() < 2) {
                                Util.showToast(getContext(), "Please say where you heard about us!");
                                return;
                            } else if (referralChoice.equals("Other")) {
                                referralChoice = "Other: " + referralSourceEdittext.getText().toString().replace(":", "");
                                referralSourceAlertdialog.dismiss();
                                getTheseReadyBuilder.show();
                            } else {
                                referralSourceAlertdialog.dismiss();

                                getTheseReadyBuilder.show();
                            }

                        }
                    });
                } else if (referralContext.equals("customer")) {
                    listOfFields.add("App Store Search");
                    listOfFields.add("Web Banner");
                    listOfFields.add("iHeart Radio");
                    listOfFields.add("Social Media");
                    listOfFields.add("Other");


                    MaterialButton continueButtonOnAlertDialog = referralSourceDialogView.findViewById(R.id.continue_from_referral_source);

                    continueButtonOnAlertDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Customer path: it checks the tap flag instead of null, shows a toast
                            // when nothing is picked, applies the same "Other" rules, then submits
                            // the customer profile at once.
                            if (heardFromPlatformBoolean) {
                                if (referralChoice.equals("Other") && referralSourceEdittext.getText().toString().length() < 2) {
                                    Util.showToast(getContext(), "Please say where you heard about us!");
                                    return;
                                } else if (referralChoice.equals("Other")) {
                                    referralChoice = "Other: " + referralSourceEdittext.getText().toString().replace(":", "");
                                    referralSourceAlertdialog.dismiss();
                                    submitJson();
                                } else {
                                    referralSourceAlertdialog.dismiss();
                                    submitJson();
                                }

                            } else {
                                Toast.makeText(getContext(), "Please select one of the options to continue", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                // One radio button per option, tinted with the accent color on Lollipop and later,
                // with a gray background below that.
                for (String s : listOfFields) {
                    RadioButton radioButton = new RadioButton(getContext());
                    radioButton.setText(s);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        radioButton.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    } else {
                        radioButton.setBackgroundColor(Color.GRAY);

                    }
                    // Records the tapped option and shows the free-text field only for "Other".
                    radioButton.setOnClickListener(new RadioButton.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            heardFromPlatformBoolean = true;
                            RadioButton radioButton = (RadioButton) v;
                            referralChoice = radioButton.getText().toString();
                            if (referralChoice.equals("Other")) {
                                referralSourceEdittext.setVisibility(View.VISIBLE);
                            } else {
                                referralSourceEdittext.setVisibility(View.GONE);
                            }
                        }
                    });
                    radioButton.setTextSize(16);
                    radioButton.setTextColor(getResources().getColor(R.color.white));
                    radioButton.setPadding(24, 32, 12, 32);
                    radioButton.setCompoundDrawablePadding(64);
                    // Added full width, with height sized to the text.
                    referralSourceRadioGroup.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                }
                secondAlertDialog.dismiss();
                // Built once from the builder and reused, so later openings reuse the same window
                // and view.
                if (referralSourceAlertdialog == null) {
                    referralSourceAlertdialog = alertDialogBuilderForReferralSource.create();
                }
                // Tapping outside cannot dismiss it, so the user has to use the continue button.
                referralSourceAlertdialog.setCanceledOnTouchOutside(false);
                referralSourceAlertdialog.show();
                referralSourceAlertdialog.getWindow().setAttributes(getLayoutParams(referralSourceAlertdialog));
                // Dismissal clears the tap flag, so a customer who reopens the dialog must tap an
                // option again; referralChoice itself is kept.
                referralSourceAlertdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        heardFromPlatformBoolean = false;
                    }
                });
            }
        });


        // Answering no does not close the question; it reveals a confirmation with "do have code"
        // and "no code" choices.
        Button noButton = (Button) secondAlertDialogView.findViewById(R.id.no_referred);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            /**
             * if the customer doesn't have a referral code, pop up the question on whether they sure don't have or not.
             */
            public void onClick(View v) {
                confirmReferral.setVisibility(View.VISIBLE);
                doHaveCodeButton.setVisibility(View.VISIBLE);
                noCodeButton.setVisibility(View.VISIBLE);
            }
        });

        // Opens the code dialog from the confirmation and closes the question.
        doHaveCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            /**
             * if the customer confirms they do have a referral code, ask for the code
             */
            public void onClick(View v) {
                thirdAlertDialog.show();
                thirdAlertDialog.getWindow().setAttributes(getLayoutParams(thirdAlertDialog));
                secondAlertDialog.dismiss();
            }
        });

        // Hidden error line in the code dialog, filled by postCallBack when the server rejects the
        // code.
        referralCodeErrorTextView = thirdAlertDialogView.findViewById(R.id.referral_code_error);

        // Accepting opens the role dialog; the decline handler does nothing, and the builder's
        // default button behavior closes the dialog, which ends the flow.
        termsAndConditionsBuilder.setView(R.layout.terms_and_conditions_dialogview).setTitle("Terms And Conditions").setPositiveButton("I Accept", new DialogInterface.OnClickListener() {
            /**
             * once a user has accepted the terms and conditions, bring up the alertdialog that asks them to register as either pro or client
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {
                firstAlertDialog.show();
                firstAlertDialog.getWindow().setAttributes(getLayoutParams(firstAlertDialog));
            }
        }).setNegativeButton("I Decline", new DialogInterface.OnClickListener() {
            /**
             * if the person declines the terms and conditions, the registration does not continue
             */
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Hiding the follow-up controls on dismissal means the next opening starts with only yes
        // and no.
        secondAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                confirmReferral.setVisibility(View.GONE);
                doHaveCodeButton.setVisibility(View.GONE);
                noCodeButton.setVisibility(View.GONE);

            }
        });


    }


    /**
     * Runs after AsyncClient reports "validation successful", before the user picks a role. It
     * creates a new placeholder user in AsyncClient from the form, fills its fields and opens the
     * terms dialog that starts the dialog chain.
     */
    public void professionalRegistrationAlert() {

        Log.i(LOG_TAG, "professionalRegistrationAlert");
        AsyncClient.registrationPlaceholderUser = new Users();
        // A hidden password box marks a social registration: the social email becomes altEmail and
        // the derived password is stored, while the email typed in the field stays the main email.
        if (passwordEt.getVisibility() == View.GONE) {
            Log.i(LOG_TAG, "setting alt-email for professionalRegistrationAlert");
            AsyncClient.registrationPlaceholderUser.setAltEmail(socialEmail);
            AsyncClient.registrationPlaceholderUser.setPassword(password);
            AsyncClient.registrationPlaceholderUser.setEmail(emailEt.getText().toString());
        } else {
            AsyncClient.registrationPlaceholderUser.setEmail(emailEt.getText().toString());
            AsyncClient.registrationPlaceholderUser.setPassword(passwordEt.getText().toString());
        }


        // Capitalizes only the first letter, so "anna" becomes "Anna"; this needs a non-empty
        // name, which the screen-one blank check enforces.
        if (Character.isLowerCase(firstNameEt.getText().toString().charAt(0))) {
            AsyncClient.registrationPlaceholderUser.setFirstName(Character.toUpperCase(firstNameEt.getText().toString().charAt(0)) + firstNameEt.getText().toString().substring(1));
        } else {
            AsyncClient.registrationPlaceholderUser.setFirstName(firstNameEt.getText().toString());
        }
        if (Character.isLowerCase(lastNameEt.getText().toString().charAt(0))) {
            AsyncClient.registrationPlaceholderUser.setLastName(Character.toUpperCase(lastNameEt.getText().toString().charAt(0)) + lastNameEt.getText().toString().substring(1));
        } else {
            AsyncClient.registrationPlaceholderUser.setLastName(lastNameEt.getText().toString());
        }
        // Strips every non-digit, so "(555) 123-4567" becomes "5551234567".
        String cleanPhone = phoneEt.getText().toString().replaceAll("\\D+", "");
        AsyncClient.registrationPlaceholderUser.setPhoneString(cleanPhone);


        AsyncClient.registrationPlaceholderUser.setAddress(streetAddressOfRegistrant);
        AsyncClient.registrationPlaceholderUser.setCity(cityOfRegistrant);
        AsyncClient.registrationPlaceholderUser.setState(stateOfRegistrant);
        // Integer.valueOf throws NumberFormatException unless the zip taken from the place result
        // is an integer.
        AsyncClient.registrationPlaceholderUser.setZip(Integer.valueOf(zipOfRegistrant));


        if (wasReferred) {
            AsyncClient.refereeCode = refereeCode;
        }


        // Terms come first in the dialog chain; nothing is sent until a role and referral answer
        // have been given.
        termsAndConditionsBuilder.show();
    }


    /**
     * method that loads the image into the UI of the profile fragment and keeps it in profilePictureBitmap
     *
     */

    public void placeImageInisdeProfileImageview(Bitmap finalBitmap) {

        // A non-null bitmap replaces the picture and counts as an upload; with null, the current
        // drawable is kept and copied into profilePictureBitmap.
        if (finalBitmap != null && imageView != null) {
            profilePictureBitmap = finalBitmap;
            imageView.setImageBitmap(finalBitmap);
            isImageUploaded = true;

        } else if (imageView != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            profilePictureBitmap = bitmapDrawable.getBitmap();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles Facebook, place picker, Google sign-in and gallery results in that order; the
        // Facebook branch returns at once.
        Log.i(LOG_TAG, "onActivityResult with requestCode: " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the Facebook login
        if (requestCode == 64206) {
            // Marks the registration as social before handing off, because callbackManager runs
            // the FacebookCallback registered on the login button.
            isSocialMediaRegistration = true;
            callbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }


        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Cleared first so that any parse failure below leaves the address marked invalid.
            gaveValidAddress = false;


            Log.i(LOG_TAG, "PLACE_AUTOCOMPLETE_REQUEST_CODE RESULT");
            Place place = PlaceAutocomplete.getPlace(getActivity(), data);
            Log.e(LOG_TAG, "Place: " + place.getName());
            Log.e(LOG_TAG, "Place Address: " + place.getAddress());

            String fullAddress = place.getAddress().toString();


            // Expects at least four comma parts. For example, "1 Main St, Town, ST 12345, Country"
            // gives street "1 Main St", city "Town", and "ST 12345", which splits on spaces into
            // state "ST" and zip "12345".
            String[] commaNotation = fullAddress.split(",");

            if (commaNotation.length < 4) {
                Log.e(LOG_TAG, "BAD ADDRESS.  LESS THAN 4 TOKENS");
                Util.showToast(getContext(), "Please Select A More Specific Address");
                addressEt.setText("Press Here To Add Your Address");
                return;
            }
            streetAddressOfRegistrant = commaNotation[0].trim();
            cityOfRegistrant = commaNotation[1].trim();
            String spaceSeparated = commaNotation[2].trim();

            try {
                // A third part with a single word, such as "ST", has no index 1; the resulting
                // exception resets the field and asks for a more specific address.
                String[] splitWords = spaceSeparated.split("[ ]+");

                stateOfRegistrant = splitWords[0].trim();
                zipOfRegistrant = splitWords[1].trim();
            } catch(Exception e) {
                Log.e(LOG_TAG,"BAD ADDRESS.  LESS THAN 2 TOKENS");
                addressEt.setText("Press Here To Add Your Address");
                Util.showToast(getContext(), "Please Select A More Specific Address");
                return;
            }

            Log.e(LOG_TAG, streetAddressOfRegistrant);
            Log.e(LOG_TAG, cityOfRegistrant);
            Log.e(LOG_TAG, stateOfRegistrant);
            Log.e(LOG_TAG, zipOfRegistrant);


            // The field shows the full picked address while the parsed parts are kept in separate
            // fields.
            addressEt.setText(fullAddress);
            addressEt.setError(null);
            gaveValidAddress = true;


        }

        if (requestCode == RC_SIGN_IN) {
            // Set before the result is read, so even a failed Google attempt skips the password
            // checks on screen two.
            isGoogleRegistration = true;
            isSocialMediaRegistration = true;
            Log.i(LOG_TAG, "GOOGLE ACTIVITY RESULT");
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.d(LOG_TAG, "handleSignInResult:" + result.isSuccess());
            Log.e(LOG_TAG, "handleSignInResult MORE INFO:" + result.getStatus().toString());
            if (result.isSuccess()) {
                // Signed in successfully, show authenticated UI.
                GoogleSignInAccount acct = result.getSignInAccount();
                Log.i(LOG_TAG, "google acct: email: " + acct.getEmail() + "  acct.toString: " + acct.toString() + "   displayName: " + acct.getDisplayName() + "getId:  " + acct.getId() + "getAccount.toString:  " + acct.getAccount().toString());

                // A missing photo URL throws on toString; the exception is caught, isImageUploaded
                // stays false and the user has to pick a picture.
                try {
                    Log.i(LOG_TAG, "google acct: " + acct.getPhotoUrl().toString());
                    Picasso.with(getContext()).load(acct.getPhotoUrl().toString()).error(R.drawable.ic_error).
                            placeholder(R.drawable.progress_animation).into(imageView);

                    isImageUploaded = true;
                } catch (NullPointerException e) {
                    Log.w(LOG_TAG, "no profile picture.  User must upload their own photo.");
                }
                socialEmail = acct.getEmail();
                // Splits the display name at the first space, and the last name keeps that space:
                // "Ann Lee" gives "Ann" and " Lee". A name with no space makes substring throw,
                // and both name fields keep their text.
                try {

                    Log.i(LOG_TAG, "fullName: " + acct.getDisplayName());
                    String fullName = acct.getDisplayName();
                    int indexPlaceSpace = fullName.indexOf(" ");
                    String firstNameSubstring = fullName.substring(0, indexPlaceSpace);
                    String lastNameSubstring = fullName.substring(indexPlaceSpace);


                    firstNameEt.setText(firstNameSubstring);
                    lastNameEt.setText(lastNameSubstring);
                }
                catch(Exception e) {
                    Crashlytics.log("no displayName was found or the name was funky.");
                    e.printStackTrace();
                    Log.w(LOG_TAG, "no displayName was found or the name was funky.");
                }


                // Fills both email boxes so that the match check passes, and hides the password
                // boxes; their hidden state is what submitJson, postCallBack and
                // professionalRegistrationAlert use to recognize a social sign-up.
                emailEt.setText(socialEmail);
                confirmEmailEt.setText(socialEmail);
                passwordTextInputLayout.setVisibility(View.GONE);
                confirmPasswordTextInputLayout.setVisibility(View.GONE);
                passwordEt.setVisibility(View.GONE);
                confirmPwEt.setVisibility(View.GONE);

                // Derived password: the Google email followed by the account id and a fixed
                // suffix, so the same account gives the same value each time.
                password = socialEmail + acct.getId() + "SOCIAL_PASSWORD_SALT";


                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(getContext(), R.style.MaterialAlertDialogStyles);
                } else {
                    builder = new AlertDialog.Builder(getContext());
                }

                // Purely informational; the positive button only closes the dialog.
                builder.setTitle("Google Registration")
                        .setMessage("Thanks for registering with Google!  You may change your primary contact email address below." +
                                "  Please enter a phone number and your home address to finish registering!")
                        .setPositiveButton("Got it!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();


            } else {
                Util.showToast(getContext(), "Sorry!  We were unable to use Google.  Please proceed with a different method or try later");
            }

        }


        /**
         * only way to get the image currently.  Gets it from the gallery on the phone.
         */
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = data.getData();

            // The size check runs before decoding, so oversized files are never loaded into
            // memory.
            if (isImageTooLarge(imageUri)) {
                Util.showToast(getContext(), "Image is too large!  Please select a smaller image!");
                return;
            }
            try {


                Bitmap bitmapFromUri = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                // Scaled to a width of 600 by Util before it is shown and stored.
                bitmapFromUri = Util.getResizedBitmapToTargetWidth(bitmapFromUri, 600);
                if (bitmapFromUri != null && imageView != null) {
                    profilePictureBitmap = bitmapFromUri;
                    imageView.setImageBitmap(bitmapFromUri);
                    isImageUploaded = true;

                } else if (imageView != null) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                    profilePictureBitmap = bitmapDrawable.getBitmap();
                }

                if (!isEdit) {
                    AsyncClient asyncClient = this.asyncClient;
                    Users registrationPlaceholderUser = AsyncClient.registrationPlaceholderUser;
                }


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the file size of a picked image. It reads the first column of the URI's row, keeps the
     * text after the last colon as an id ("image:42" becomes "42"; text with no colon is kept
     * whole), looks up the MediaStore DATA path for that id and compares its length with
     * 11,500,000 bytes.
     */
    public boolean isImageTooLarge(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String imageId = cursor.getString(0);
        imageId = imageId.substring(imageId.lastIndexOf(":") + 1);
        cursor.close();
        cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{imageId}, null);
        cursor.moveToFirst();
        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();

        File f = new File(filePath);
        // File.length gives 0 for a missing file, so an unresolvable path counts as small enough.
        long fileSizeInBytes = f.length();

        if (fileSizeInBytes > 11500000L) {
            return true;
        } else {
            return false;
        }
    }

    
    /**
     * this method is used to actually submit the json to the backend.
     */
    public void submitJson() {
        // Builds the customer sign-up payload from the form and the dialog state and posts it with
        // createNewUser; a "user created!" reply with status "200" is handled in postCallBack. It
        // is called from the customer referral-source button and after a good customer referral
        // code.
        Log.i(LOG_TAG, "submitJson: ");
        // Fetching the client again re-registers this fragment as the callback before posting.
        AsyncClient asyncClient = AsyncClient.getInstance(null, this, null);
        JSONObject jsonObject = new JSONObject();
        try {

            // There are three cases: a visible password means a plain email sign-up; a Google
            // sign-up adds altEmail, socialMedia 1 and a sign-up analytics event; any other
            // hidden-password case, Facebook, adds the same fields without the event.
            if (passwordEt.getVisibility() == View.VISIBLE) {
                jsonObject.put("email", emailEt.getText().toString());
            } else if (isGoogleRegistration) {
                jsonObject.put("email", emailEt.getText().toString());
                jsonObject.put("altEmail", socialEmail);
                jsonObject.put("socialMedia", 1);

                Answers.getInstance().logSignUp(new SignUpEvent().putMethod("Google"));
            } else {

                jsonObject.put("email", emailEt.getText().toString());
                jsonObject.put("altEmail", socialEmail);
                jsonObject.put("socialMedia", 1);
            }
            if (passwordEt.getVisibility() == View.VISIBLE) {
                jsonObject.put("password", passwordEt.getText().toString());
            } else {
                jsonObject.put("password", password);
            }

            // The code entered in the dialog is sent only after the referral "yes" path.
            if (wasReferred) {
                jsonObject.put("refereeCode", refereeCode);
            }
            if (referralChoice != null && !referralChoice.isEmpty()) {
                jsonObject.put("referralSource", referralChoice);
            }
            jsonObject.put("professionalObject", "false");
            jsonObject.put("title", "CLIENT");
            jsonObject.put("countryCode", 1);

            // Same first-letter capitalization as professionalRegistrationAlert.
            if (Character.isLowerCase(firstNameEt.getText().toString().charAt(0))) {
                jsonObject.put("firstName", Character.toUpperCase(firstNameEt.getText().toString().charAt(0)) + firstNameEt.getText().toString().substring(1));
            } else {
                jsonObject.put("firstName", firstNameEt.getText().toString());
            }
            if (Character.isLowerCase(lastNameEt.getText().toString().charAt(0))) {
                jsonObject.put("lastName", Character.toUpperCase(lastNameEt.getText().toString().charAt(0)) + lastNameEt.getText().toString().substring(1));
            } else {
                jsonObject.put("lastName", lastNameEt.getText().toString());
            }
            String cleanPhone = phoneEt.getText().toString().replaceAll("\\D+", "");
            Log.i(LOG_TAG, "cleanPhoneNumber: " + cleanPhone);
            jsonObject.put("phone", cleanPhone);


            jsonObject.put("address", streetAddressOfRegistrant);
            jsonObject.put("city", cityOfRegistrant);
            jsonObject.put("state", stateOfRegistrant);
            jsonObject.put("zip", zipOfRegistrant);

            // isRedeem mirrors the "PromotionButtonClickedByUser" preference, which defaults to
            // false; postCallBack reads the same preference to pick the screen shown after
            // creation.
            jsonObject.put("isRedeem", PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("PromotionButtonClickedByUser", false));

            Log.i(LOG_TAG, "inside submitJson WITHOUT IMAGE STRING!!!!!!");

            if (imageView != null) {
                Log.i(LOG_TAG, "profilePictureBitmap will be filled with imageView.getDrawable");
                BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                profilePictureBitmap = bitmapDrawable.getBitmap();
            }
            // The picture is encoded with 60 as the second argument, unlike the 50 used elsewhere
            // in this fragment.
            String imageString = Util.getEncodedStringFromBitmap(profilePictureBitmap, 60);
            jsonObject.put("image", imageString);

        } catch (
                JSONException e)

        {
            Log.e(LOG_TAG, "ERROR catch statement inside submitJson");
            e.printStackTrace();

        }
        StringEntity stringEntity = null;

        try

        {
            // An anonymous subclass with an empty body, which behaves like a plain StringEntity.
            stringEntity = new StringEntity(jsonObject.toString()) {
            };
            progressBar.setVisibility(View.VISIBLE);
            // Shown until postCallBack hides it when the creation reply arrives.
            asyncClient.createNewUser(getContext(), stringEntity, "application/json");
        } catch (
                UnsupportedEncodingException e)

        {
            Log.e(LOG_TAG, "ERROR INSIDE the 2nd catch submitJson line 515ish");
            e.printStackTrace();

        }

    }

    /**
     * Dispatches on the message name. A null status becomes "" so the equals checks cannot throw.
     * Every call first clears inProgress and hides the progress bar, including referral-code
     * replies, and then at most one branch acts.
     */
    @Override
    /**
     * handles the result of a request made through AsyncClient.
     *
     * @param responseFromClient the status code of the response
     * @param methodName the message telling which request finished and how
     */
    public void postCallBack(String responseFromClient, String methodName) {


        if (responseFromClient == null) {
            responseFromClient = "";
        }
        inProgress = false;
        progressBar.setVisibility(View.GONE);
        Log.i(LOG_TAG, "postCallBack with statusCode:" + responseFromClient + " and message: " + methodName);


        // A valid code sends customers straight to submission and shows professionals the "get
        // these ready" notice.
        if (methodName.equals("GOODREFERRALCODE")) {
            if (referralContext.equals("customer")) {
                submitJson();
            } else if (referralContext.equals("professional")) {
                thirdAlertDialog.dismiss();
                getTheseReadyBuilder.show();
            }
            return;
        } else if (methodName.equals("FAILEDREFERRALCODE")) {
            // The code dialog stays open with the error shown, so the user can correct the code.
            referralCodeErrorTextView.setText("The referral code you provided is not recognized! Please correct or remove it to continue.");
            referralCodeErrorTextView.setVisibility(View.VISIBLE);
            return;
        } else if (responseFromClient.equals("200") && methodName.equals("putEditProfile")) {
            Util.showToast(getContext(), "Profile Updated!");
            return;
        } else if (responseFromClient.equals("200") && methodName.equals("validation successful")) {
            // Reached for both roles, since the role is chosen only after this point in the dialog
            // chain.
            professionalRegistrationAlert();
            return;
        } else if (responseFromClient.equals("200") && methodName.equals("user created!")) {
            // When the promotion preference is set, the promotion screen replaces the login screen
            // entirely.
            if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("PromotionButtonClickedByUser", false)) {
                startActivity(new Intent(getActivity(), PromotionPromoDisplayActivity.class));
                return;
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // Email sign-ups get the "fromRegistration" extra and a toast asking them to verify;
            // social sign-ups only see a completion toast.
            if (passwordEt.getVisibility() == View.VISIBLE) {
                intent.putExtra("fromRegistration", true);
                Util.showToast(getContext(), "Account created!  Please check your email to verify your account!");
            } else {
                Util.showToast(getContext(), "Registration Complete!");
            }

            Log.i(LOG_TAG, "setting CAME__FROM_REGISTRATION to true");
            intent.putExtra("middle", false);
            startActivity(intent);
            return;
        } else if (methodName.equals(asyncClient.getSIGNEDOUT())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        } else if (methodName.equals("getCCInfo") || methodName.equals("populateReferralAndProfile")) {

        } else {
            // Any other message is shown to the user as a toast.
            Util.showToast(getContext(), methodName);
        }
        Log.e("postCallback", "message: " + methodName);
    }

    /**
     * Make sure that the input patterns are valid.
     *
     * @param strEmail pattern
     * @return boolean
     */
    public static boolean isValidEmail(String strEmail) {
        // Requires a full match of Android's EMAIL_ADDRESS pattern; null returns false.
        return strEmail != null && Patterns.EMAIL_ADDRESS.matcher(strEmail).matches();
    }

    /**
     * Make sure that the input patterns are valid.
     *
     * @param phone pattern
     * @return boolean
     */
    public static boolean isValidPhoneNumber(String phone) {
        // Requires a full match of Android's PHONE pattern, which allows separators such as
        // spaces, dashes and parentheses.
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Make sure that the input patterns are valid.
     *
     * @param zip pattern
     * @return boolean
     */
    public static boolean isValidZipCode(String zip) {
        // Checks only the length, so any five characters pass and "12345-6789" fails.
        return zip != null && zip.length() == 5;
    }

    
    @Override
    public void onStop() {
        super.onStop();
        Log.i(LOG_TAG, "onStop");
    }

   

    /**
     * This class is the main source of the RegisterActivity's viewPager.  This populates the viewPager with 2 different screens
     * */

    
    class CreateProfilePagerAdapter extends PagerAdapter {

        /**
         * Builds pages 0 and 1 and registers this fragment as RegisterActivity's image-select and
         * crop callbacks on each call. Each page reassigns continueButton and progressBar, so
         * those fields point to the page built most recently.
         */
        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            RegisterActivity.registerActivitySelectImage = CreateProfileFragmentV2.this;
            RegisterActivity.getCroppedImageInterface = CreateProfileFragmentV2.this;
            int resId = 0;
            switch (position) {
                
                case 0:
                    resId = R.layout.fragment_create_profile_v3_split_pager_screen1;
                    View layout1 = getActivity().getLayoutInflater().inflate(resId, collection, false);
                    collection.addView(layout1);

                    firstNameEt = layout1.findViewById(R.id.createProfile_first_name_et);
                    lastNameEt = layout1.findViewById(R.id.createProfile_last_name_et);

                    emailEt = layout1.findViewById(R.id.createProfile_email_et);
                    confirmEmailEt = layout1.findViewById(R.id.confirm_email);
                    // The page-one fields are appended to both lists on each build.
                    listOfInputEditTexts1.addAll(Arrays.asList(firstNameEt, lastNameEt,  emailEt, confirmEmailEt));
                    listOfInputEditTextForAnalytics.addAll(Arrays.asList(firstNameEt, lastNameEt,emailEt, confirmEmailEt));

                    attachEditTextListener(listOfInputEditTextForAnalytics);


                    facebookLoginButton = layout1.findViewById(R.id.createProfile_loginButton);
                    googleButton = layout1.findViewById(R.id.google_register);
                    continueButton = layout1.findViewById(R.id.createProfile_continueButton_viewPager_screen1);
                    progressBar = layout1.findViewById(R.id.createProfile_progressBar);

                    // This callback manager is the one onActivityResult passes Facebook results
                    // to.
                    callbackManager = CallbackManager.Factory.create();
                    // Resets the social flags whenever page one is built, so a fresh page starts
                    // as an email sign-up.
                    isGoogleRegistration = false;
                    isSocialMediaRegistration = false;
                    facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
                    // A leftover valid token is logged out so that the button starts a new login.
                    if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
                        LoginManager.getInstance().logOut();
                    }


                    // On success it asks the Graph API for id, name and email, and fills the form
                    // in the request's completion callback.
                    facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {

                            Log.e(LOG_TAG, "loginResult.getAccessToken().toString()):  " + loginResult.getAccessToken().toString());

                            Log.e(LOG_TAG, "facebookloginButton:  onSuccess:  ");
                            progressBar.setVisibility(View.VISIBLE);



                            GraphRequest request = GraphRequest.newMeRequest(
                                    loginResult.getAccessToken(),
                                    new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(JSONObject object, GraphResponse response) {
                                            JSONObject socialMediaJsonObject = new JSONObject();
                                            try {


                                                Log.i(LOG_TAG, "facebookLoginButton:  onSuccess: object:" + object.toString());
                                                Log.i(LOG_TAG, "facebookLoginButton:  onSuccess: graphresponse:" + response.toString());
                                                String socialMediaEmail;
                                                // Accounts without an email fall back to the numeric
                                                // id, which then serves as both socialEmail and part
                                                // of the derived password.
                                                if (object.has("email")) {
                                                    socialMediaEmail = object.getString("email");
                                                } else {
                                                    socialMediaEmail = object.getString("id");
                                                }
                                                String socialId = object.getString("id");
                                                String fullName = object.getString("name");
                                                // With no space, the whole name is the first name
                                                // and the last name is empty; otherwise the last
                                                // name keeps its leading space: "Ann Lee" gives
                                                // "Ann" and " Lee".
                                                String firstNameSubString = fullName.indexOf(" ") < 0 ? fullName : fullName.substring(0, fullName.indexOf(" "));
                                                String lastNameSubString = fullName.indexOf(" ") < 0 ? "" : fullName.substring(fullName.indexOf(" "));
                                                firstNameEt.setText(firstNameSubString);
                                                lastNameEt.setText(lastNameSubString);
                                                // Hiding these boxes makes later code treat the
                                                // sign-up as social, since it checks the password
                                                // field's visibility.
                                                passwordTextInputLayout.setVisibility(View.GONE);
                                                confirmPasswordTextInputLayout.setVisibility(View.GONE);
                                                passwordEt.setVisibility(View.GONE);
                                                confirmPwEt.setVisibility(View.GONE);
                                                passwordEt.setText(password);
                                                confirmPwEt.setText(password);
                                                socialEmail = socialMediaEmail;
                                                // Derived the same way as for Google: email, then
                                                // id, then the fixed suffix.
                                                password = socialMediaEmail + socialId + "SOCIAL_PASSWORD_SALT";
                                                // Graph picture URL for the account id, requesting
                                                // the large size.
                                                String profilePictureUrl = "https://graph.facebook.com/" + socialId + "/picture?type=large";


                                                Picasso.with(getContext()).load(profilePictureUrl).error(R.drawable.ic_error).
                                                        placeholder(R.drawable.progress_animation).into(imageView);
                                                isImageUploaded = true;

                                                Log.i(LOG_TAG, "loginData: email: " + socialMediaEmail);
                                                socialMediaJsonObject.put("altEmail", socialMediaEmail);
                                                socialMediaJsonObject.put("socialMedia", 1);

                                                socialMediaJsonObject.put("password", password);

                                                AlertDialog.Builder builder;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    builder = new AlertDialog.Builder(getContext(), R.style.MaterialAlertDialogStyles);
                                                } else {
                                                    builder = new AlertDialog.Builder(getContext());
                                                }

                                                builder.setTitle("Facebook Registration")
                                                        .setMessage("Thanks for registering with Facebook!  Please enter your phone number, a valid email address, and your home address to finish registering!")
                                                        .setPositiveButton("Got it!", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                            }
                                                        }).show();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }


                                            try {
                                                StringEntity stringEntity = new StringEntity(socialMediaJsonObject.toString());
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }

                                            // Hidden after the Graph callback finishes, whether or
                                            // not parsing succeeded.
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                            Bundle parameters = new Bundle();
                            parameters.putString("fields", "id,name,email");
                            request.setParameters(parameters);
                            request.executeAsync();


                        }

                        @Override
                        public void onCancel() {
                            Log.e(LOG_TAG, "onCancel inside Facebook callback");
                        }

                        @Override
                        public void onError(FacebookException e) {
                            Log.e("loginResults", e.toString());
                            Log.e(LOG_TAG, "facebook callback failed");
                            Util.showToast(getContext(), "Facebook Login Failed");
                        }
                    });

                    // Logs the attempt, signs out of any earlier Google session (an
                    // IllegalStateException from the API client is only printed) and starts the
                    // sign-in intent from the activity with RC_SIGN_IN.
                    googleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Answers.getInstance().logSignUp(new SignUpEvent()
                                    .putMethod("Google")
                                    .putCustomAttribute("Attempted Google-Sign In", "yes"));
                            Intent signInIntent = null;

                            try {
                                Auth.GoogleSignInApi.signOut(RegisterActivity.googleApiClient);
                            }
                            catch(IllegalStateException e) {
                                e.printStackTrace();
                            }


                            signInIntent = Auth.GoogleSignInApi.getSignInIntent(RegisterActivity.googleApiClient);
                            getActivity().startActivityForResult(signInIntent, RC_SIGN_IN);

                        }
                    });

                    continueButton.setOnClickListener(new viewPagerButtonsOnClick());

                    return layout1;

                case 1:
                    resId = R.layout.fragment_create_profile_v3_split_pager_screen2;
                    View layout2 = getActivity().getLayoutInflater().inflate(resId, collection, false);
                    collection.addView(layout2);
                    // Page two holds the phone, address and password fields used by the screen-two
                    // checks and by submitJson.
                    phoneEt = layout2.findViewById(R.id.createProfile_phoneNumber_et);
                    addressEt = layout2.findViewById(R.id.place_autocomplete_textview);


                    optionalAddressEt = layout2.findViewById(R.id.additional_address_info);
                    passwordTextInputLayout = layout2.findViewById(R.id.textInputLayout_password_et);
                    confirmPasswordTextInputLayout = layout2.findViewById(R.id.textInputLayout_confirm_password_et);
                    passwordEt = layout2.findViewById(R.id.createProfile_password_et);
                    confirmPwEt = layout2.findViewById(R.id.createProfile_confirmaPassword_et);



                    // The address field is part of the blank check, but only a picked place sets
                    // gaveValidAddress.
                    listOfInputEditTexts2.addAll(Arrays.asList(phoneEt, addressEt, passwordEt, confirmPwEt));
                    listOfInputEditTextForAnalytics.addAll(Arrays.asList(phoneEt));

                    attachEditTextListener(listOfInputEditTextForAnalytics);
                    backButton = layout2.findViewById(R.id.createProfile_backButton_viewPager_screen2);
                    continueButton = layout2.findViewById(R.id.createProfile_continueButton_viewPager_screen2);
                    progressBar = layout2.findViewById(R.id.createProfile_progressBar);
                    // On Lollipop and later the formatter is fixed to US style; older versions use
                    // the default formatter plus a watcher that marks invalid numbers.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        phoneEt.addTextChangedListener(new PhoneNumberFormattingTextWatcher("US"));
                    } else {
                        phoneEt.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
                        phoneEt.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                PhoneNumberUtils.formatNumber(phoneEt.getText().toString());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Marks the phone field after each edit whose text does not match
                                // Patterns.PHONE.
                                if (!isValidPhoneNumber(phoneEt.getText().toString())) {
                                    phoneEt.setError("Enter valid phone number");
                                }
                            }
                        });
                    }


                    // Same click and focus pair as the dashboard form, sending the place result
                    // back to this fragment.
                    addressEt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d("++", "Inside of address");
                            try {
                                Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(getActivity());
                                startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                    addressEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                try {
                                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(getActivity());
                                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                                } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });
                    // Both buttons share one listener type that switches on the view id.
                    backButton.setOnClickListener(new viewPagerButtonsOnClick());
                    continueButton.setOnClickListener(new viewPagerButtonsOnClick());

                    return layout2;

            }

            // Positions other than 0 and 1 produce no page; getCount keeps the pager to two.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view, while the field references set when the page was built keep
            // pointing at it.
            container.removeView((View) object);
            Log.i(LOG_TAG, "destroyItem() [position: " + position + "]");
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own views, so identity comparison is enough.
            return object == view;
        }
    }

    /**
     * this is the OnClickListener for the profile image and the upload button
     */
    
    private class imageButtonClick implements View.OnClickListener {
        /**
         * Without storage permission it asks for it, and onRequestPermissionsResult opens the
         * picker once access is granted; with permission it opens the CropImage picker at once.
         */
        @Override
        public void onClick(View v) {
            Log.i(LOG_TAG, "uploadButton onClick: ");
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            } else {
                CropImage.startPickImageActivity(getActivity());
            }
        }
    }

    
    /**
     * Handles screen one's continue, screen two's continue and the back button by view id;
     * isThereAnError is reset at the start of each continue.
     */
    public class viewPagerButtonsOnClick implements View.OnClickListener {
        boolean isThereAnError;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                
                // Screen-two order: blank visible fields, phone, picked address, then password
                // length and match (skipped for social sign-ups). Only then is inProgress set,
                // line two appended and the server validation started.
                case R.id.createProfile_continueButton_viewPager_screen2:
                    Log.i(LOG_TAG, "ViewPagerScreen2continueButton:  onClick");
                    isThereAnError = false;
                    if (inProgress) {
                        Log.e(LOG_TAG, "ViewPagerScreen2continueButton:  onClick INPROGRESS!  CONTINUE DENIED!");
                    } else {
                        for (int i = 0; i < listOfInputEditTexts2.size(); i++) {

                            // Fields that are GONE, such as hidden social password boxes, are
                            // excluded from the blank check.
                            if (listOfInputEditTexts2.get(i).getText().toString().equals("") && listOfInputEditTexts2.get(i).getVisibility() != View.GONE) {
                                listOfInputEditTexts2.get(i).setError("This field cannot be blank");
                                isThereAnError = true;
                                Log.e(LOG_TAG, "error found at field: " + i);
                            } else {
                                listOfInputEditTexts2.get(i).setError(null);
                            }

                        }
                        if (isThereAnError) {
                            Log.e(LOG_TAG, "isThereAnError is true.  Empty Fields");
                            Util.showToast(getContext(), "Please fill out all fields to continue.");
                            inProgress = false;
                            return;
                        }

                        // After stripping non-digits the phone must have 10 or 11 digits and match
                        // Patterns.PHONE: "(555) 123-4567" gives 10 digits and passes, "555123456"
                        // gives 9 and fails. A number starting with '1' must have 11 digits.
                        if (!isValidPhoneNumber(phoneEt.getText().toString()) || phoneEt.getText().toString().replaceAll("\\D+", "").length() > 11 || phoneEt.getText().toString().replaceAll("\\D+", "").length() <= 9) {
                            isThereAnError = true;
                            phoneEt.setError("Incorrect Phone Number");
                            return;
                        } else if (phoneEt.getText().toString().replaceAll("\\D+", "").charAt(0) == '1' && phoneEt.getText().toString().replaceAll("\\D+", "").length() != 11) {
                            isThereAnError = true;
                            phoneEt.setError("Incorrect Phone Number");
                        }
                        // Without a picked place the user is stopped with a toast; typed passwords
                        // must be at least 5 characters and must match, unless the sign-up is
                        // social.
                        if (!gaveValidAddress) {
                            Util.showToast(getContext(), "Please set an address!");
                            return;
                        } else if ((passwordEt.getText().toString().length() < 5 || confirmPwEt.getText().toString().length() < 5) && !isSocialMediaRegistration) {

                                passwordEt.setError("Needs at least 5 characters");
                                confirmPwEt.setError("Needs at least 5 characters");
                                Util.showToast(getContext(), "Please create a password with at least 5 characters!");
                                return;
                        } else if (!passwordEt.getText().toString().equals(confirmPwEt.getText().toString()) && !isSocialMediaRegistration) {

                            passwordEt.setError("Passwords do not match");
                            confirmPwEt.setError("Passwords do not match");
                            Util.showToast(getContext(), "The passwords do not match!  Please try again.");
                            return;
                        } else {
                            passwordEt.setError(null);
                            confirmPwEt.setError(null);
                        }
                        Log.i(LOG_TAG, "about to call asyncClient.validate ");
                        // Set only after every check has passed, so a failed check leaves the
                        // button usable.
                        inProgress = true;

                        progressBar.setVisibility(View.VISIBLE);

                        // Appends line two as " #" plus the text, so "12 Oak St" with "4B" becomes
                        // "12 Oak St #4B", the form the edit screen splits on '#'.
                        if (optionalAddressEt.getText().toString().length() > 0 && !" ".equals(optionalAddressEt.getText().toString())) {
                            streetAddressOfRegistrant = streetAddressOfRegistrant + " #" + optionalAddressEt.getText().toString();
                        }

                        // Sends the digits-only phone; a "validation successful" reply with status
                        // "200" leads to professionalRegistrationAlert.
                        asyncClient.validate(getContext(), emailEt.getText().toString(), streetAddressOfRegistrant, stateOfRegistrant, zipOfRegistrant, phoneEt.getText().toString().replaceAll("\\D+", ""));
                    }
                    break;
                    // Screen-one order: a chosen picture, non-blank fields, names without digits,
                    // a valid email and a matching confirmation; the pager moves to page two only
                    // if nothing was flagged.
                    case R.id.createProfile_continueButton_viewPager_screen1:
                    isThereAnError = false;
                    if (inProgress == true) {
                        Log.e(LOG_TAG, "ViewPagerScreen2continueButton:  onClick INPROGRESS!  CONTINUE DENIED!");
                    } else {
                        if (isThereAnError) {
                            Log.e(LOG_TAG, "isThereAnError is true.  Empty Fields");
                            Util.showToast(getContext(), "Please fill out all fields to continue.");
                            inProgress = false;
                            return;
                        }
                        if (!isImageUploaded) {
                            Util.showToast(getContext(), "Please choose a profile picture!");
                            return;
                        }

                        for (int i = 0; i < listOfInputEditTexts1.size(); i++) {

                            if (listOfInputEditTexts1.get(i).getText().toString().equals("") && listOfInputEditTexts1.get(i).getVisibility() != View.GONE) {
                                listOfInputEditTexts1.get(i).setError("This field cannot be blank");
                                isThereAnError = true;
                                Log.e(LOG_TAG, "error found at field: " + i);
                            } else {
                                listOfInputEditTexts1.get(i).setError(null);
                            }

                        }
                        // Rejects a name that contains any digit anywhere, for example "Ann2".
                        if (firstNameEt.getText().toString().matches(".*\\d+.*") || lastNameEt.getText().toString().matches(".*\\d+.*")) {
                            Util.showToast(getContext(), "Please remove all numbers from your name.");
                            return;
                        }
                        if (!isValidEmail(emailEt.getText().toString())) {
                            isThereAnError = true;
                            emailEt.setError("Email must be valid");
                        }
                        else if (!emailEt.getText().toString().equals(confirmEmailEt.getText().toString())) {
                            emailEt.setError("Email addresses do not match");
                            confirmEmailEt.setError("Email addresses do not match");
                            Util.showToast(getContext(), "The email addresses provided do not match.");
                            inProgress = false;
                            return;
                        }
                        // A blank field or a bad email sets isThereAnError, so errors are shown on
                        // every flagged field in one pass before the pager stays put.
                        if (inProgress == false && !isThereAnError) {
                            emailEt.setError(null);
                            confirmEmailEt.setError(null);
                            mViewPager.setCurrentItem(1);
                        }
                    }
                    break;
                case R.id.createProfile_backButton_viewPager_screen2:
                    // Going back needs no checks; page one keeps its field contents.
                    mViewPager.setCurrentItem(0);
                    break;
                    default:
                        break;
            }
        }
    }

    /**
     * Bitmap callback from CustomerProfileActivity, shown the same way as a cropped image.
     */
    @Override
    public void sendBitmap(Bitmap bitmap) {
        placeImageInisdeProfileImageview(bitmap);
    }

    /**
     * Lets RegisterActivity open the picker through this fragment without the permission check.
     */
    @Override
    public void startActivityToSelectImage() {
        Log.i(LOG_TAG, "startActivityToSelectImage");
        CropImage.startPickImageActivity(getActivity());
    }

    @Override
    public void getCroppedImageFromActivity(Bitmap bitmap) {
        Log.i(LOG_TAG, "getCroppedImageFromActivity");
        placeImageInisdeProfileImageview(bitmap);
    }

    /**
     * Fills the dashboard form once getSelf has loaded the user. The address field here shows the
     * full stored street including any "#" part, and line two is filled from the text after '#'.
     */
    @Override
    public void notifyFragmentThatCurrentUserIsLoaded() {
        Log.i(LOG_TAG, "notifyFragmentThatCurrentUserIsLoaded");
        addressEt.setText(AsyncClient.currentUserInsideAsyncClient.getAddress() + ", " + AsyncClient.currentUserInsideAsyncClient.getCity() + ", " + AsyncClient.currentUserInsideAsyncClient.getState() + " " + AsyncClient.currentUserInsideAsyncClient.getZip());
        firstNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getFirstName());
        lastNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getLastName());
        lastNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getLastName());
        streetAddressOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getAddress();
        cityOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getCity();
        stateOfRegistrant = AsyncClient.currentUserInsideAsyncClient.getState();
        zipOfRegistrant = String.valueOf(AsyncClient.currentUserInsideAsyncClient.getZip());
        if (streetAddressOfRegistrant.contains("#")) {
            optionalAddressEt.setText(streetAddressOfRegistrant.substring(streetAddressOfRegistrant.indexOf("#") + 1));
        }
        String imagePutInProfile = "https://s3.amazonaws.com/gallatro/" + AsyncClient.currentUserInsideAsyncClient.getAvatar();
        Picasso.with(getContext()).load(imagePutInProfile).error(R.drawable.ic_error).
                placeholder(R.drawable.progress_animation).into(imageView);
    }

    /**
     * Gets the layout params that will allow you to resize the layout
     *
     * @param dialog the dialog whose window attributes are copied
     * @return a LayoutParams bound by the window, or null if the dialog has no window
     */
    private WindowManager.LayoutParams getLayoutParams(AlertDialog dialog) {
        // Copies the dialog window's current attributes and widens them to full width with content
        // height; the caller applies them after show(). Returns null when the dialog has no
        // window.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            return lp;
        }
        return null;
    }


}
