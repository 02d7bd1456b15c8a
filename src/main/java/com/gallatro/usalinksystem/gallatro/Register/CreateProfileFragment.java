/*
 * Runs the profile screen for two cases: a new account is registered, or, when the host activity's
 * simple class name is CustomerDashboardActivity, an existing customer's profile is edited.
 * onCreateView chooses the setup. Registration wires the form fields, Facebook and Google sign-in,
 * gallery image picking, place autocomplete and a chain of referral dialogs. Editing fills the
 * form from the cached current user and sends a profile update. Network results come back through
 * postCallBack, which routes on the message string to the next step: validation leads to the terms
 * dialog, a good referral code leads to submitJson or the skill-set screen, and a created user
 * opens the login screen. Address parts, social credentials and referral answers sit in fields
 * between these steps, and the static inProgress flag drops repeat submits until a callback clears
 * it.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.app.ActivityCompat;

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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Dashboards.CustomerDashboardActivity;
import com.gallatro.usalinksystem.gallaTro.Models.ServiceCategory;
import com.gallatro.usalinksystem.gallaTro.Models.Services;
import com.gallatro.usalinksystem.gallaTro.Models.SingleService;
import com.gallatro.usalinksystem.gallaTro.Models.Users;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.ServicesJsonConverter;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single fragment serves as the network result receiver, as RegisterActivity's handler for image
 * picking and cropped images, and as CustomerDashboardActivity's receiver for bitmaps and for the
 * notice that the current user has loaded. Which of these roles are registered depends on the
 * setup path onCreateView takes.
 */
public class CreateProfileFragment extends Fragment implements AsyncClient.PostingCallback, RegisterActivity.getImageFromGallery, RegisterActivity.GetCroppedImage, CustomerDashboardActivity.InterfaceForBitmap, CustomerDashboardActivity.CurrentUserIsLoaded {


    private static final String LOG_TAG = "CreateProfileFrag";

    /**
     * Static, so it is shared by every instance of this fragment. It is set true just before the
     * validate or putEditProfile request is sent, and cleared in postCallBack and on some
     * validation failures. While it is true, continue-button clicks return without doing anything.
     */
    static boolean inProgress;
    /**
     * Fetched with this fragment as the posting callback, so request results arrive in
     * postCallBack. onResume and submitJson fetch it again the same way.
     */
    AsyncClient asyncClient;
    /**
     * Three chained dialogs. The first asks for professional or client, the second asks whether
     * the user was referred, and the third takes a referral code. Their content views are inflated
     * in regularViewSetupForRegistration and must exist before createRegistrationAlertDialogs
     * builds the dialogs.
     */
    AlertDialog firstAlertDialog, secondAlertDialog;
    View firstAlertDialogView, secondAlertDialogView;
    AlertDialog.Builder builder;
    /**
     * Holds the image that was last shown or picked. Before each encode for upload it is refreshed
     * from imageView's drawable, so the view is the source of truth.
     */
    public Bitmap profilePictureBitmap;
    ImageView imageView;
    Button uploadButton;
     TextView confirmReferral, continueButton, createProfileTv, addressTV;
    /**
     * Request code for the place autocomplete screen. onActivityResult compares against it to
     * parse the chosen address.
     */
    final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
     /**
      * The Google sign-in intent is started on the host activity with this code. onActivityResult
      * here treats the same code as a Google result.
      */
     private static int RC_SIGN_IN = 100;


    /**
     * Filled once in the registration setup with the seven required fields. The continue handler
     * marks any of them that is blank, except fields that are GONE, as the hidden password fields
     * are after social sign-in.
     */
    ArrayList<EditText> listOfInputEditTexts = new ArrayList<>();
    EditText firstNameEt, lastNameEt, emailEt, phoneEt, passwordEt, confirmPwEt, confirmEmailEt;
    LoginButton facebookLoginButton;
    SignInButton googleButton;
    EditText optionalAddressEt;
    ProgressBar progressBar;
    CallbackManager callbackManager;
    Toast createProfileToast;
    View createProfileFragment;


    /**
     * True only on the dashboard editing path. It is checked after a gallery image is loaded.
     */
    boolean isEdit;
    /**
     * Becomes true only after an autocomplete address splits into at least four comma parts plus a
     * state and zip. The continue handler refuses to proceed without it.
     */
    boolean gaveValidAddress;
    /**
     * Set when a Google result arrives. submitJson uses it to pick the Google branch, which adds
     * the social fields and logs an analytics sign-up.
     */
    boolean isGoogleRegistration;
    /**
     * Set when a Facebook or Google result arrives. It lets the continue handler skip the password
     * length and match checks.
     */
    boolean isSocialMediaRegistration;

    /**
     * The four address parts are parsed from the autocomplete result in onActivityResult. They are
     * sent by validate, submitJson, professionalRegistrationAlert and the edit request, and stay
     * null until an address has been picked in this fragment.
     */
    String streetAddressOfRegistrant;
    String cityOfRegistrant;
    String stateOfRegistrant;
    String zipOfRegistrant;


    /**
     * Static and replaced on every onCreateView.
     */
    public static InputMethodManager im;


    TypefaceSpan typeface;

    /**
     * Request code for the storage permission. onRequestPermissionsResult matches it to open the
     * image picker once access is granted.
     */
    final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12345;
    AlertDialog thirdAlertDialog;
    AlertDialog.Builder termsAndConditionsBuilder, getTheseReadyBuilder, alertDialogBuilderForReferralSource;
    View thirdAlertDialogView, referralSourceDialogView;
    /**
     * True only after the "yes, referred" button is pressed, and false again after "no code". It
     * decides whether the typed referral code goes into the request body or the placeholder user.
     */
    boolean wasReferred;
    TextView referralCodeErrorTextView;
    Dialog dial;
    EditText referralSubmitEditText;
    /**
     * Static, so they outlive this fragment instance. They hold the email from the social account
     * and the password derived from it. Both are read by professionalRegistrationAlert and
     * submitJson whenever the password fields are hidden.
     */
    static String socialEmail, password;
     /**
      * refereeCode is the code typed when it was last submitted. referralChoice is the label of
      * the picked radio button, or "Other: " plus the typed text. referralContext is
      * "professional" or "customer", set by the first dialog; the later steps branch on it.
      */
     String refereeCode, referralChoice, referralContext;
    AlertDialog referralSourceAlertdialog;
    /**
     * Set true by any referral-source radio click and reset when the source dialog is dismissed.
     * The customer finish button requires it, so the user must pick an option each time the dialog
     * opens.
     */
    Boolean heardFromPlatformBoolean = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");


        typeface = new TypefaceSpan(getContext(), "Shree714.ttc");
        Crashlytics.log(LOG_TAG);


        // One toast is reused for every message: later messages change its text instead of
        // queueing more toasts.
        createProfileToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        gaveValidAddress = false;

        // The posting callback must be registered before the setup methods wire buttons that send
        // requests.
        asyncClient = AsyncClient.getInstance(null, this, null);


        // The host is identified by its simple class name. The dashboard setup checks the same
        // name again before doing anything.
        if (getActivity().getClass().getSimpleName().equals("CustomerDashboardActivity")) {
            conditionalSetupForDashboardActivity(inflater, container);
        } else {
            regularViewSetupForRegistration(inflater, container);
            // Must come after regularViewSetupForRegistration, because the dialogs are built from
            // the views it inflates. On the dashboard path no dialogs exist.
            createRegistrationAlertDialogs();
        }
        // Cleared on each view creation, so a referral answer from an earlier view does not carry
        // over until the user answers the referral dialog again.
        wasReferred = false;

        return createProfileFragment;
    }

    /**
     * Builds the registration dialog chain and wires its buttons. The flow is: terms, then role
     * (first dialog), then the referral question (second dialog), then either the code entry
     * (third dialog) or the referral-source list. It ends with the "required information" dialog
     * for professionals or submitJson for customers. The dialog views must already be inflated.
     */
    public void createRegistrationAlertDialogs() {
        // Themed builders are used only on Lollipop and newer; older versions get the default
        // style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), R.style.RegistrationAlertDialogStyle);
            termsAndConditionsBuilder = new AlertDialog.Builder(getContext());
            getTheseReadyBuilder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Dialog_Alert);
            referralQuestionBuilder = new AlertDialog.Builder(getContext(),R.style.RegistrationAlertDialogStyle);
            referralCodeSubmitionBuilder = new AlertDialog.Builder(getContext(),R.style.RegistrationAlertDialogStyle);
        } else {
            termsAndConditionsBuilder = new AlertDialog.Builder(getContext());
            getTheseReadyBuilder = new AlertDialog.Builder(getContext());
            builder = new AlertDialog.Builder(getContext());
            referralQuestionBuilder = new AlertDialog.Builder(getContext());
            referralCodeSubmitionBuilder = new AlertDialog.Builder(getContext());

        }
        // The referral-source builder is unthemed on every version.
        alertDialogBuilderForReferralSource = new AlertDialog.Builder(getContext());


        // The second and third dialogs are created once here and reused. Showing and dismissing
        // them does not rebuild their views, so button visibility changed later persists until it
        // is reset.
        referralQuestionBuilder.setView(secondAlertDialogView);
        referralCodeSubmitionBuilder.setView(thirdAlertDialogView);
        secondAlertDialog = referralQuestionBuilder.create();
        thirdAlertDialog = referralCodeSubmitionBuilder.create();




        builder.setView(firstAlertDialogView);
        firstAlertDialog = builder.create();
        // Looked up once and declared final so the listeners below can capture them. The radio
        // group is emptied and refilled each time the source dialog opens.
        final RadioGroup referralSourceRadioGroup = referralSourceDialogView.findViewById(R.id.radio_group_referral_source);
        final EditText referralSourceEdittext = referralSourceDialogView.findViewById(R.id.referral_source_edittext);

        // Shown only on the professional path: after a good code, or after the source is chosen
        // with no code. Its button carries the data collected so far into the skill-set screen.
        getTheseReadyBuilder.setTitle("Required Information")
                .setMessage("Registration will take anywhere from 10 to 30 minutes.  Please have the following information ready: \n\n  1.  Social Security Number \n" +
                        "  2.  Bank Account and Routing Number  \n" +
                        "  3.  A driver license  \n  " +
                        "4.  A beauty license (if applicable)")
                .setPositiveButton("Got it", new DialogInterface.OnClickListener()
                {
                    // Encodes the shown image into the avatar of the placeholder user that
                    // professionalRegistrationAlert created after validation. It copies any
                    // referral choice to AsyncClient, then replaces the register container with
                    // SkillSetFragment. The transaction is put on the back stack, so Back returns
                    // here.
                    public void onClick(DialogInterface dialog, int which) {
                        // The cast requires the view's drawable to be a BitmapDrawable, as
                        // setImageBitmap produces; a drawable of another type would throw
                        // ClassCastException.
                        BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
                        profilePictureBitmap = bd.getBitmap();
                        // Encodes with 50 as the second argument, while the customer path in
                        // submitJson passes 60.
                        final String encodedImage = Util.getEncodedStringFromBitmap(profilePictureBitmap, 50);
                        AsyncClient.registrationPlaceholderUser.setAvatar(encodedImage);
                        if (referralChoice!=null && !referralChoice.isEmpty()) {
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


        Button professionalOptionButton = (Button) firstAlertDialogView.findViewById(R.id.professional_option);
        Button submitReferralCodeButton = (Button) thirdAlertDialogView.findViewById(R.id.submit_referral_code);

        professionalOptionButton.
                setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context chosen here is sent with the referral code and decides where
                // postCallBack goes after GOODREFERRALCODE.
                referralContext = "professional";
                secondAlertDialog.show();
                firstAlertDialog.dismiss();
            }
        });
        referralSubmitEditText = thirdAlertDialogView.findViewById(R.id.referral_code_edittext);

        submitReferralCodeButton.
                setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the typed code and the current context as {"code", "ctx"}. The result
                // comes back to postCallBack as GOODREFERRALCODE or FAILEDREFERRALCODE. An empty
                // code is still sent as an empty string.
                Log.i(LOG_TAG, "submitReferralCode onClick:  ");
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("code", referralSubmitEditText.getText().toString());
                    // The code is kept so it can later go into the request body or the placeholder
                    // user, but only while wasReferred is true.
                    refereeCode = referralSubmitEditText.getText().toString();

                    jsonObject.put("ctx", referralContext);

                    StringEntity jsonStringEntity = new StringEntity(jsonObject.toString());
                    asyncClient.validateReferralCode(getContext(), jsonStringEntity);

                } catch (Exception e) {
                    // Any failure while building or sending the request is only logged, so the
                    // dialog stays open and nothing is sent.
                    Log.e(LOG_TAG, "wtf why am i getting an error inside of herekjhkjhkjyhkuhblikubbloi  iulkjh sam suckvdiuvk: " + e.toString());
                }
            }
        });
        Button clientOptionButton = (Button) firstAlertDialogView.findViewById(R.id.client_option);
        clientOptionButton.
                setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                referralContext = "customer";
                secondAlertDialog.show();
                firstAlertDialog.dismiss();
            }
        });


        final Button referralYesOptionButton = (Button) secondAlertDialogView.findViewById(R.id.yes_referred);
        final Button referralHaveCodeButton = secondAlertDialogView.findViewById(R.id.do_have_code);
        final Button referralsNoCodeButton = secondAlertDialogView.findViewById(R.id.no_code);

        referralYesOptionButton.
                setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the user as referred before the code dialog opens. The flag stays true
                // unless "no code" is chosen later.
                wasReferred = true;
                thirdAlertDialog.show();
                secondAlertDialog.dismiss();

            }
        });

        referralsNoCodeButton.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the referral-source list for users without a code. The radio group
                        // is cleared first, so reopening the dialog does not duplicate options.
                        // The option list and the finish-button listener are rebuilt for the
                        // current context; because both contexts use the same button, the listener
                        // set last wins.
                        wasReferred = false;
                        ArrayList<String> listOfReferralSourceChoices = new ArrayList<>();
                        referralSourceRadioGroup.removeAllViews();
                        alertDialogBuilderForReferralSource.setView(referralSourceDialogView);
                        // Professional options. Pressing finish with nothing chosen returns
                        // silently, because referralChoice is still null.
                        if (referralContext.equals("professional")) {
                           listOfReferralSourceChoices.add("Workpop");
                           listOfReferralSourceChoices.add("Craigslist");
                           listOfReferralSourceChoices.add("Yelp");
                           listOfReferralSourceChoices.add("Other");
                            TextView professionalReferralSourcefinishButton = referralSourceDialogView.findViewById(R.id.continue_from_referral_source);
                            professionalReferralSourcefinishButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (referralChoice == null) {
                                        return;
                                    } else if (referralChoice.equals("Other") && referralSourceEdittext.getText().toString().length() < 2) {
                                        createProfileToast.setText("Please say where you heard about us!");
                                        createProfileToast.show();
                                        return;
                                    } else if (referralChoice.equals("Other")) {
                                        String otherSource = referralSourceEdittext.getText().toString();
                                        otherSource = otherSource.replace(":","");
                                        referralChoice = "Other: " + otherSource;
                                    }
                                    // On success the professional path moves on to the
                                    // required-information dialog instead of sending the
                                    // registration.
                                    referralSourceAlertdialog.dismiss();
                                    getTheseReadyBuilder.show();


                                }
                            });
                        } else if (referralContext.equals("customer")) {
                            listOfReferralSourceChoices.add("App Store Search");
                            listOfReferralSourceChoices.add("Web Banner");
                            listOfReferralSourceChoices.add("iHeart Radio");
                            listOfReferralSourceChoices.add("Social Media");
                            listOfReferralSourceChoices.add("Other");

                            TextView finishedButton = referralSourceDialogView.findViewById(R.id.continue_from_referral_source);
                            finishedButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Requires a radio click since the dialog last opened. The
                                    // dismiss listener below clears the flag, so an earlier choice
                                    // alone does not satisfy it.
                                    if (heardFromPlatformBoolean) {
                                        if (referralChoice.equals("Other") && referralSourceEdittext.getText().toString().length() < 2) {
                                            createProfileToast.setText("Please say where you heard about us!");
                                            createProfileToast.show();
                                            return;
                                        } else if (referralChoice.equals("Other")) {
                                            String otherSource = referralSourceEdittext.getText().toString();
                                            otherSource = otherSource.replace(":","");
                                            referralChoice = "Other: " + otherSource;
                                        }
                                        referralSourceAlertdialog.dismiss();
                                        submitJson();
                                    } else {
                                        Toast.makeText(getContext(), "Please select one of the options to continue", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                        // One radio button per option. The button tint is white on Lollipop and
                        // newer; older versions get a gray background, since they lack
                        // setButtonTintList.
                        for (String choice: listOfReferralSourceChoices) {
                            RadioButton currentRadioButton = new RadioButton(getContext());
                            currentRadioButton.setText(choice);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                                currentRadioButton.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
                            } else {
                                currentRadioButton.setBackgroundColor(Color.GRAY);
                            }
                            currentRadioButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Records the picked label and shows the free-text field only
                                    // for "Other".
                                    heardFromPlatformBoolean = true;
                                    RadioButton chosenRadioButton = (RadioButton)view;
                                    referralChoice = chosenRadioButton.getText().toString();
                                    if (referralChoice.equals("Other")) {
                                        referralSourceEdittext.setVisibility(View.VISIBLE);
                                    } else {
                                        referralSourceEdittext.setVisibility(View.GONE);
                                    }
                                }
                            });

                            currentRadioButton.setTextSize(20);
                            currentRadioButton.setTextColor(Color.WHITE);
                            currentRadioButton.setPaddingRelative(12, 0, 12, 0);
                            // Each option fills the group's width and wraps its height.
                            referralSourceRadioGroup.addView(currentRadioButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // Dismissing the question dialog also fires its dismiss listener, which
                        // hides the code buttons again.
                        secondAlertDialog.dismiss();

                        // Created on first use and reused on later opens. Tapping outside does not
                        // cancel it, so the user has to press finish.
                        if (referralSourceAlertdialog == null) {
                            referralSourceAlertdialog = alertDialogBuilderForReferralSource.create();
                        }
                        referralSourceAlertdialog.setCanceledOnTouchOutside(false);
                        referralSourceAlertdialog.show();
                        // Registered after the first show, but it applies to later dismissals too.
                        // It clears only the click flag; referralChoice keeps its last value.
                        referralSourceAlertdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                heardFromPlatformBoolean = false;
                            }
                        });
                    }
                });
        // "Not referred" does not advance the flow. It reveals the confirmation text and the
        // have-code and no-code buttons inside the same dialog.
        Button noButton = (Button) secondAlertDialogView.findViewById(R.id.no_referred);
        noButton.
                setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmReferral.setVisibility(View.VISIBLE);
                referralHaveCodeButton.setVisibility(View.VISIBLE);
                referralsNoCodeButton.setVisibility(View.VISIBLE);
            }
        });

        // Goes to code entry without setting wasReferred, so the typed code is checked by the
        // server but left out of the body unless "yes" was pressed earlier.
        referralHaveCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thirdAlertDialog.show();
                secondAlertDialog.dismiss();
            }
        });



        // Shown with an explanation when postCallBack receives FAILEDREFERRALCODE.
        referralCodeErrorTextView = thirdAlertDialogView.findViewById(R.id.referral_code_error);

        // Shown by professionalRegistrationAlert after validation succeeds. Accepting opens the
        // role dialog; declining only closes the terms, so the user can press continue again.
        termsAndConditionsBuilder.setView(R.layout.terms_and_conditions_dialogview)
                .setTitle("Terms And Conditions")
                .setPositiveButton("I accept", new DialogInterface.OnClickListener()
                {   public void onClick(DialogInterface dialog, int id) {
                    firstAlertDialog.show();
                }
        })
                .setNegativeButton("I decline", new DialogInterface.OnClickListener()
                {   public void onClick(DialogInterface dialog, int id) {
                }
                });

        // Hides the referral buttons whenever the question dialog closes, so the next time it
        // opens it starts with only the first question shown.
        secondAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                confirmReferral.setVisibility(View.INVISIBLE);
                referralHaveCodeButton.setVisibility(View.INVISIBLE);
                referralsNoCodeButton.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Declared after the method that uses them; Java allows fields anywhere in the class body.
     */
    AlertDialog.Builder  referralCodeSubmitionBuilder;
    AlertDialog.Builder referralQuestionBuilder;


    @Override
    public void onResume() {
        super.onResume();
        LoginManager.getInstance().logOut();
        asyncClient = AsyncClient.getInstance(null, this, null);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(LOG_TAG, "onRequestPermissionsResult: with requestCode: " + requestCode);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.startPickImageActivity(getActivity());
                } else {
                    Log.e(LOG_TAG, "user denied request read storage but still needs to upload a profile pic");
                    Crashlytics.log(Log.ERROR, LOG_TAG, "user denied request read storage but still needs to upload a profile pic");
                    Toast.makeText(getContext(), "Registration cannot continue!  Please let us access storage so that you can upload a picture!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Registers this fragment as RegisterActivity's image handlers, inflates the form and the four
     * dialog layouts, and wires every registration control. The dialog views are inflated with no
     * parent because they are later set as dialog content.
     */
    private void regularViewSetupForRegistration(LayoutInflater inflater, ViewGroup container) {
        RegisterActivity.registerActivitySelectImage = this;
        RegisterActivity.getCroppedImageInterface = this;
        createProfileFragment = inflater.inflate(R.layout.fragment_create_profile_v2, container, false);

        firstAlertDialogView = inflater.inflate(R.layout.registration_alertdialog_layout_v2, null);
        secondAlertDialogView = inflater.inflate(R.layout.registration_alertdialog_layout_second_v2, null);
        thirdAlertDialogView = inflater.inflate(R.layout.registration_alertdialog_layout_third_v2, null);

        referralSourceDialogView = inflater.inflate(R.layout.referral_source_alertdialog, null);
        confirmReferral = (TextView) secondAlertDialogView.findViewById(R.id.referral_confirmation);
        // Facebook results are forwarded to this manager from onActivityResult, which triggers the
        // callback registered below.
        callbackManager = CallbackManager.Factory.create();
        progressBar = (ProgressBar) createProfileFragment.findViewById(R.id.createProfile_progressBar);

        continueButton = (TextView) createProfileFragment.findViewById(R.id.createProfile_continueButton);
        imageView = (ImageView) createProfileFragment.findViewById(R.id.profile_image);
        uploadButton = createProfileFragment.findViewById(R.id.upload_button);
        createProfileTv = (TextView) createProfileFragment.findViewById(R.id.createProfile_subheaderTv);

        firstNameEt = (EditText) createProfileFragment.findViewById(R.id.createProfile_first_name_et);

        lastNameEt = (EditText) createProfileFragment.findViewById(R.id.createProfile_last_name_et);
        emailEt = (EditText) createProfileFragment.findViewById(R.id.createProfile_email_et);
        phoneEt = (EditText) createProfileFragment.findViewById(R.id.createProfile_phoneNumber_et);

        passwordEt = (EditText) createProfileFragment.findViewById(R.id.createProfile_password_et);
        confirmPwEt = (EditText) createProfileFragment.findViewById(R.id.createProfile_confirmaPassword_et);
        confirmEmailEt = createProfileFragment.findViewById(R.id.confirm_email);
        addressTV = createProfileFragment.findViewById(R.id.place_autocomplete_textview);
        optionalAddressEt = createProfileFragment.findViewById(R.id.additional_address_info);
        facebookLoginButton = (LoginButton) createProfileFragment.findViewById(R.id.createProfile_loginButton);
        // Both social flags start false on each setup. They become true only when a social sign-in
        // result arrives.
        isGoogleRegistration = false;
        isSocialMediaRegistration = false;
        facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        googleButton = (SignInButton) createProfileFragment.findViewById(R.id.google_register);
        // Logs a Google sign-up attempt, then signs out first. An IllegalStateException from the
        // sign-out is caught so the sign-in intent still starts.
        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Answers.getInstance().logSignUp(new SignUpEvent()
                        .putMethod("Google")
                        .putCustomAttribute("Attempted Google-Sign In","yes"));
                try {
                    Auth.GoogleSignInApi.signOut(RegisterActivity.googleApiClient);
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(RegisterActivity.googleApiClient);
                    getActivity().startActivityForResult(signInIntent, RC_SIGN_IN);

            }
        });
        final Button debugRegisterButton = (Button) createProfileFragment.findViewById(R.id.debug_register_pro);
        debugRegisterButton.setVisibility(View.INVISIBLE);


        // On Lollipop and newer, numbers are formatted with US rules. Older versions use the
        // default formatter plus a watcher that marks the field when Patterns.PHONE rejects the
        // text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            phoneEt.addTextChangedListener(new PhoneNumberFormattingTextWatcher("US"));
        } else{
            phoneEt.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            phoneEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    PhoneNumberUtils.formatNumber(phoneEt.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void afterTextChanged(Editable cleannumber) {
                    if(!isValidPhoneNumber(phoneEt.getText().toString())){
                        phoneEt.setError("Enter valid phone number");
                    }
                }
            });
        }
        optionalAddressEt.setBackgroundResource(R.drawable.edittext_white_border);
        // The optional address line and the address view are not in this list, so they are never
        // flagged as blank.
        listOfInputEditTexts.addAll(Arrays.asList(firstNameEt, lastNameEt, emailEt, phoneEt, passwordEt, confirmPwEt, confirmEmailEt));
        for (EditText editText : listOfInputEditTexts) {
            editText.setBackgroundResource(R.drawable.edittext_white_border);
        }
        addressTV.setBackgroundResource(R.drawable.edittext_white_border);
        // Opens the image picker only when storage access is already granted. Otherwise it
        // requests access, and onRequestPermissionsResult opens the picker once access is given.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(LOG_TAG, "uploadButton onClick: ");
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                    return;
                } else {
                    CropImage.startPickImageActivity(getActivity());
                }
            }
        });
        // Fills the form with sample values and logs the sample services object serialized through
        // ServicesJsonConverter. The button is made invisible above.
        debugRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Services.class, new ServicesJsonConverter());
                Gson gson = gsonBuilder.create();
                SingleService minkFill = new SingleService("Mink Fill", true, 401.00);
                SingleService volumeFill = new SingleService("Volume Fill", true, 402.00);
                SingleService classicFill = new SingleService("Classic Fill", true, 403.00);
                SingleService eyebrowShaping = new SingleService("Eyebrow Shaping", true, 101.00);
                SingleService eyebrowThreading = new SingleService("Eyebrow Threading", true, 202.00);
                SingleService eyebrowTouchUp = new SingleService("Eyebrow Touch-Up", true, 303.00);
                Services servicesObject = new Services();
                ServiceCategory eyeLashes = new ServiceCategory();
                ServiceCategory eyeBrows = new ServiceCategory();
                eyeLashes.setServiceCategoryName("Eyelashes");
                eyeBrows.setServiceCategoryName("Eyebrows");

                eyeLashes.addServiceToList(minkFill);
                eyeLashes.addServiceToList(volumeFill);
                eyeLashes.addServiceToList(classicFill);
                eyeBrows.addServiceToList(eyebrowShaping);
                eyeBrows.addServiceToList(eyebrowThreading);
                eyeBrows.addServiceToList(eyebrowTouchUp);
                servicesObject.addServiceCategory(eyeLashes);
                servicesObject.addServiceCategory(eyeBrows);
                String serializedServicesObject = gson.toJson(servicesObject);
                Log.e(LOG_TAG, "serialized entireServiceObject:  " + serializedServicesObject);
                firstNameEt.setText("Alex");
                lastNameEt.setText("Sample");
                emailEt.setText("test.user@mail.example");
                confirmEmailEt.setText("test.user@mail.example");
                passwordEt.setText("11111");
                confirmPwEt.setText("11111");
                phoneEt.setText("5555550123");
                Picasso.with(getActivity()).load(R.drawable.account_circle).into(imageView);



            }
        });

        Log.i(LOG_TAG, "end of onCreateView");
        firstNameEt.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        lastNameEt.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        emailEt.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        phoneEt.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        passwordEt.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        confirmPwEt.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        continueButton.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        confirmEmailEt.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        uploadButton.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        uploadButton.setBackgroundResource(R.drawable.edittext_white_border);
        progressBar.setVisibility(View.GONE);
        // Logs out any Facebook session whose token has not expired, so the login button starts a
        // fresh sign-in.
        if (AccessToken.getCurrentAccessToken() != null) {
            if (!AccessToken.getCurrentAccessToken().isExpired()) {
                LoginManager.getInstance().logOut();
            }
        }
        // Started from the fragment rather than the activity, so the result comes to this
        // fragment's onActivityResult with PLACE_AUTOCOMPLETE_REQUEST_CODE. Play services errors
        // are only printed, and the address stays unset.
        addressTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent =
                            new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                                    .build(getActivity());
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
            }
        });
       // On success, the profile is requested with the fields id, name and email. The response
       // fills the name fields, hides both password fields and derives the password, then tells
       // the user what is still missing.
       facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(final LoginResult loginResult) {
                Log.e(LOG_TAG, "loginResult.getAccessToken().toString()):  " + loginResult.getAccessToken().toString());

                Log.e(LOG_TAG, "facebookloginButton:  onSuccess:  ");
                progressBar.setVisibility(View.VISIBLE);
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback(){
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                final JSONObject jsonRegistrationObject = new JSONObject();
                                try {
                                        Log.i(LOG_TAG, "facebookLoginButton:  onSuccess: object:" + object.toString());
                                        Log.i(LOG_TAG, "facebookLoginButton:  onSuccess: graphresponse:" + response.toString());
                                        // Email is used when the account shares it; otherwise the
                                        // numeric id takes its place in the email and in the
                                        // derived password.
                                        String email = "";
                                        if (object.has("email")) {
                                            email = object.getString("email");
                                        } else {
                                            email = object.getString("id");
                                        }
                                        String userId = object.getString("id");

                                        String fullName = object.getString("name");
                                        // Splits at the first space. For example, "Ana Maria
                                        // Lopez" gives first name "Ana" and last name " Maria
                                        // Lopez", which keeps the space. A single-word name
                                        // becomes the first name with an empty last name.
                                        String firstName = fullName.indexOf(" ") < 0 ? fullName : fullName.substring(0, fullName.indexOf(" "));
                                        String lastName = fullName.indexOf(" ") < 0 ? "" : fullName.substring(fullName.indexOf(" "));
                                        firstNameEt.setText(firstName);
                                        lastNameEt.setText(lastName);
                                        passwordEt.setVisibility(View.GONE);
                                        confirmPwEt.setVisibility(View.GONE);
                                        passwordEt.setText(password);
                                        confirmPwEt.setText(password);
                                        socialEmail = email;
                                        // The social password joins the email, the account id and
                                        // a fixed suffix. It is sent instead of the hidden
                                        // password field in submitJson and
                                        // professionalRegistrationAlert.
                                        password = email + userId + "YOUR_SOCIAL_PASSWORD_SALT";
                                        String profilePictureUrl = "https://graph.facebook.com/" + userId +  "/picture?type=large";
                                        Picasso.with(getContext()).load(profilePictureUrl).error(R.drawable.ic_error).placeholder(R.drawable.progress_animation).into(imageView);
                                        Log.i(LOG_TAG, "loginData: email: " + email);
                                        jsonRegistrationObject.put("altEmail", email);
                                        jsonRegistrationObject.put("socialMedia", 1);
                                        jsonRegistrationObject.put("password", password);
                                        AlertDialog.Builder builder;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Dialog_Alert);
                                        } else {
                                            builder = new AlertDialog.Builder(getContext());
                                        }
                                        // Only informs the user; the email, phone and address must
                                        // still be entered and pass the continue checks.
                                        builder.setTitle("Facebook Registration")
                                                .setMessage("Thanks for registering with Facebook!  Please enter a a phone number, a valid email address, and your home address to finish registering!")
                                                .setPositiveButton("Got it!", new DialogInterface.OnClickListener()
                                                {   public void onClick(DialogInterface dialog, int id) {
                                                }
                                                }).show();




                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    new StringEntity(jsonRegistrationObject.toString());
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                progressBar.setVisibility(View.GONE);





                            }
                        });
                // Limits the response to the three fields read above.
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
                createProfileToast.setText("Facebook Login Failed");
                createProfileToast.show();

            }
        });

        // Checks run in order and stop at the first failing group. The groups are: blank required
        // fields, missing image, digits in names, missing address, email format and match, phone,
        // then password. Only when all pass is the server validation request sent.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i(LOG_TAG, "continueButton:  onClick");
                // A validation request is already outstanding, so this click is dropped.
                if (inProgress) {
                    Log.e(LOG_TAG, "continueButton:  onClick INPROGRESS!  CONTINUE DENIED!");
                    return;
                }
                boolean isThereAnError = false;
                for (int counter = 0; counter < listOfInputEditTexts.size(); counter++) {
                    if (listOfInputEditTexts.get(counter).getText().toString().equals("") && listOfInputEditTexts.get(counter).getVisibility() != View.GONE) {
                        listOfInputEditTexts.get(counter).setError("This field cannot be blank");
                        Log.e(LOG_TAG, "error found at field: " + counter);
                        isThereAnError = true;
                        continue;
                    } else {
                        listOfInputEditTexts.get(counter).setBackgroundResource(R.drawable.edittext_white_border);
                    }
                }
                if (isThereAnError) {
                    Log.e(LOG_TAG, "isThereAnError is true.  Empty Fields");
                    createProfileToast.setText("Please fill out all fields to continue.");
                    createProfileToast.show();
                    inProgress = false;
                    return;
                }

                // A profile image is required. The view has no drawable until an image is picked
                // or loaded.
                if (imageView.getDrawable() == null) {

                    createProfileToast.setText("Please choose a profile picture!");
                    createProfileToast.show();
                    return;
                }
                // Digits anywhere in either name stop the checks here. For example, "Ann2"
                // triggers the "remove numbers" message in the final else branch.
                if (!(firstNameEt.getText().toString().matches(".*\\d+.*") || lastNameEt.getText().toString().matches(".*\\d+.*"))) {
                    if (!gaveValidAddress) {
                        createProfileToast.setText("Please set an address!");
                        createProfileToast.show();
                        return;
                    }
                    if (!isValidEmail(emailEt.getText().toString())) {
                        emailEt.setError("Email must be valid");
                        isThereAnError = true;
                    } else if (!emailEt.getText().toString().equals(confirmEmailEt.getText().toString())) {
                        emailEt.setError("Email addresses do not match");
                        confirmEmailEt.setError("Email addresses do not match");
                        createProfileToast.setText("The email addresses provided do not match.  Please check the highlighted fields and try again");
                        createProfileToast.show();
                        inProgress = false;
                        return;
                    }

                    // Patterns.PHONE must match first. Then only 10 or 11 digits are accepted, and
                    // a number starting with 1 must have 11. For example, "(555) 555-0123" has 10
                    // digits and passes, while "155 555 0123" has 10 digits starting with 1 and
                    // fails. At this point there are at least 10 digits, so charAt(0) always
                    // exists.
                    if (!isValidPhoneNumber(phoneEt.getText().toString())) {
                        phoneEt.setError("Incorrect Phone Number");
                        return;
                    } else if (phoneEt.getText().toString().replaceAll("\\D+","").length() > 11 || phoneEt.getText().toString().replaceAll("\\D+","").length() <= 9) {
                        phoneEt.setError("Incorrect Phone Number");
                        return;
                    } else if (phoneEt.getText().toString().replaceAll("\\D+","").charAt(0) == '1' && phoneEt.getText().toString().replaceAll("\\D+","").length() != 11 ){
                        phoneEt.setError("Incorrect Phone Number");
                        isThereAnError = true;
                    }
                    if (isThereAnError) {
                        Log.e(LOG_TAG, "isThereAnError is true.  Incorrect field input.");
                        createProfileToast.setText("Please correct the highlighted fields to continue.");
                        createProfileToast.show();
                        inProgress = false;
                        return;
                    } else if (passwordEt.getText().toString().length() < 5 || confirmPwEt.getText().toString().length() < 5) {
                        if (isSocialMediaRegistration) {
                        } else {
                            passwordEt.setError("Needs at least 5 characters");
                            confirmPwEt.setError("Needs at least 5 characters");
                            createProfileToast.setText("Please create a password with at least 5 characters!");
                            createProfileToast.show();
                            return;
                        }
                    } else if (!passwordEt.getText().toString().equals(confirmPwEt.getText().toString()) && !isSocialMediaRegistration) {
                        passwordEt.setError("Passwords do not match");
                        confirmPwEt.setError("Passwords do not match");
                        createProfileToast.setText("The passwords do not match!  Please try again.");
                        createProfileToast.show();
                        return;
                    }
                } else {
                    createProfileToast.setText("Please remove all numbers from your name.");
                    createProfileToast.show();
                    return;
                }


                // MARK:  here is where validation begins
                Log.i(LOG_TAG, "about to call asyncClient.validate ");
                // Set before sending so that repeated clicks are ignored. The phone goes as digits
                // only, and a "validation successful" reply leads to
                // professionalRegistrationAlert.
                inProgress = true;
                progressBar.setVisibility(View.VISIBLE);
                asyncClient.validate(getContext(),
                        emailEt.getText().toString(),
                        streetAddressOfRegistrant,
                        stateOfRegistrant,
                        zipOfRegistrant,
                        phoneEt.getText().toString().replaceAll("\\D+",""));

            }
        });
    }

    /**
     * Registers for bitmaps and user-loaded notices from the dashboard, inflates the edit layout
     * and wires only the name, image and address controls. If the current user is not cached yet,
     * it asks for it, and notifyFragmentThatCurrentUserIsLoaded fills the same fields.
     */
    private void conditionalSetupForDashboardActivity(LayoutInflater inflater, ViewGroup container) {
        if (getActivity().getClass().getSimpleName().equals("CustomerDashboardActivity")) {

            CustomerDashboardActivity.getInstanceOfBitmapCallback(this);
            CustomerDashboardActivity.setDashboardInterfaceCurrentUserIsLoaded(this);
            Log.i(LOG_TAG, "inside if-statement where user is EDITING profile.");
            createProfileFragment = inflater.inflate(R.layout.create_profile_fragment_dashboard_alternative, container, false);
            isEdit = true;
            continueButton = (TextView) createProfileFragment.findViewById(R.id.createProfile_continueButton);
            continueButton.setTypeface(typeface.getmTypeface("Shree714.ttc"));
            firstNameEt = (EditText) createProfileFragment.findViewById(R.id.createProfile_first_name_et);

            lastNameEt = (EditText) createProfileFragment.findViewById(R.id.createProfile_last_name_et);
            firstNameEt.setTypeface(typeface.getmTypeface("Shree714.ttc"));
            lastNameEt.setTypeface(typeface.getmTypeface("Shree714.ttc"));

            imageView = (ImageView) createProfileFragment.findViewById(R.id.profile_image);

            progressBar = (ProgressBar) createProfileFragment.findViewById(R.id.createProfile_progressBar);
            progressBar.setVisibility(View.GONE);


            addressTV = createProfileFragment.findViewById(R.id.place_autocomplete_textview);
            uploadButton = createProfileFragment.findViewById(R.id.upload_button);
            uploadButton.setTypeface(typeface.getmTypeface("Shree714.ttc"));
            uploadButton.setBackgroundResource(R.drawable.edittext_white_border);
            addressTV.setBackgroundResource(R.drawable.edittext_white_border);
            firstNameEt.setBackgroundResource(R.drawable.edittext_white_border);
            lastNameEt.setBackgroundResource(R.drawable.edittext_white_border);



            continueButton.setText(getResources().getString(R.string.save_changes));
            if (AsyncClient.currentUserInsideAsyncClient == null) {
                Log.w(LOG_TAG, "line 682-ish currentUserInsideAsyncClient was NULL");
                asyncClient.getSelf(getActivity());
            } else {
                Log.i(LOG_TAG, "setting userinfo inside of createProfileFragment");
                // The address is shown as "street, city, state zip", built from the cached user.
                addressTV.setText(AsyncClient.currentUserInsideAsyncClient.getAddress() + ", " + AsyncClient.currentUserInsideAsyncClient.getCity() + ", " + AsyncClient.currentUserInsideAsyncClient.getState() + " " + AsyncClient.currentUserInsideAsyncClient.getZip());
                firstNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getFirstName());
                lastNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getLastName());
                lastNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getLastName());

                // The avatar is loaded by appending the stored avatar name to a fixed storage base
                // path. Picasso shows a progress placeholder and falls back to an error icon.
                String userAvatarUrl = "https://storage.example/avatars/" + AsyncClient.currentUserInsideAsyncClient.getAvatar();
                Picasso.with(getContext()).load(userAvatarUrl).error(R.drawable.ic_error).placeholder(R.drawable.progress_animation).into(imageView);

            }

            uploadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(LOG_TAG, "uploadButton onClick: ");
                    if (ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        return;
                    } else {
                        CropImage.startPickImageActivity(getActivity());
                    }
                }
            });
            addressTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent =
                                new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                                        .build(getActivity());
                        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    }
                }
            });
            // pan the window so the focused field stays visible above the keyboard
            getActivity().getWindow().setSoftInputMode(32);
            // Sends the edit without the registration checks. The address keys come from the
            // registrant fields, which are set only if an address was picked during this visit.
            // org.json removes a key whose value is put as null, so an unchanged address is left
            // out of the body.
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inProgress) {
                        Log.e(LOG_TAG, "continueButton:  onClick INPROGRESS!  CONTINUE DENIED!");
                        return;
                    }

                    inProgress = true;

                    JSONObject jsonEditObject = new JSONObject();
                    try {
                        jsonEditObject.put("professionalObject", "false");
                        jsonEditObject.put("title", "CLIENT");
                        jsonEditObject.put("countryCode", 1);
                        jsonEditObject.put("firstName", firstNameEt.getText().toString());
                        jsonEditObject.put("lastName", lastNameEt.getText().toString());
                        jsonEditObject.put("address", streetAddressOfRegistrant);
                        jsonEditObject.put("city", cityOfRegistrant);
                        jsonEditObject.put("state", stateOfRegistrant);
                        jsonEditObject.put("zip", zipOfRegistrant);

                        if (imageView != null) {
                            BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
                            profilePictureBitmap = bd.getBitmap();
                        }
                        // The image view's bitmap is always encoded and sent as "image", even if
                        // it was not changed.
                        final String encodedImage = Util.getEncodedStringFromBitmap(profilePictureBitmap, 50);
                        jsonEditObject.put("image", encodedImage);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StringEntity jsonEditStringEntity = null;
                    try {
                        Log.i(LOG_TAG, "continueButton onClick:  " +  jsonEditObject.toString());
                        jsonEditStringEntity = new StringEntity(jsonEditObject.toString());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }


                    progressBar.setVisibility(View.VISIBLE);
                    // A 200 reply with message "putEditProfile" makes postCallBack show "Profile
                    // Updated!".
                    asyncClient.putEditProfile(getContext(), jsonEditStringEntity);
                }
            });

        }
    }

    /**
     * Runs after server validation succeeds. It builds a fresh placeholder user from the form for
     * the later registration screens, then shows the terms dialog that starts the role and
     * referral chain.
     */
    public void professionalRegistrationAlert() {

        Log.i(LOG_TAG, "professionalRegistrationAlert");
        AsyncClient.registrationPlaceholderUser = new Users();
        // Hidden password fields mark a social sign-in. The account email is then stored as the
        // alternate email with the derived password, and the form email becomes the main one.
        if (passwordEt.getVisibility() == View.GONE) {
            Log.i(LOG_TAG, "setting alt-email for professionalRegistrationAlert");
            AsyncClient.registrationPlaceholderUser.setAltEmail(socialEmail);
            AsyncClient.registrationPlaceholderUser.setPassword(password);
            AsyncClient.registrationPlaceholderUser.setEmail(emailEt.getText().toString());
        } else {
            AsyncClient.registrationPlaceholderUser.setEmail(emailEt.getText().toString());
            AsyncClient.registrationPlaceholderUser.setPassword(passwordEt.getText().toString());

        }
        // Upper-cases only the first letter, so "maria" becomes "Maria". The continue checks
        // guarantee a non-empty name, so charAt(0) exists.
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
        String cleanPhoneNumber = phoneEt.getText().toString().replaceAll("\\D+","");
        AsyncClient.registrationPlaceholderUser.setPhoneString(cleanPhoneNumber);
        if (optionalAddressEt.getText().toString().length() > 0) {
            // An optional extra line is appended after a space. For example, "12 Oak St" plus "Apt
            // 4" becomes "12 Oak St Apt 4".
            AsyncClient.registrationPlaceholderUser.setAddress(streetAddressOfRegistrant + " " + optionalAddressEt.getText().toString());

        } else {
            AsyncClient.registrationPlaceholderUser.setAddress(streetAddressOfRegistrant);
        }
        AsyncClient.registrationPlaceholderUser.setCity(cityOfRegistrant);
        AsyncClient.registrationPlaceholderUser.setState(stateOfRegistrant);
        // The zip string is parsed as an integer, so leading zeros are dropped: "02134" becomes
        // 2134. A non-numeric zip would throw NumberFormatException.
        AsyncClient.registrationPlaceholderUser.setZip(Integer.valueOf(zipOfRegistrant));
        if (wasReferred) {
            AsyncClient.refereeCode = refereeCode;
        }
        // The terms dialog's accept button opens the role dialog built in
        // createRegistrationAlertDialogs.
        termsAndConditionsBuilder.show();
    }

    /**
     * A null bitmap or a missing view leaves the shown image in place and only refreshes
     * profilePictureBitmap from the view. Otherwise the new bitmap is stored and shown.
     */
    public void placeImageInisdeProfileImageview(Bitmap inputBitmap) {
        if (inputBitmap == null || imageView == null) {
            if (imageView != null) {
                BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
                profilePictureBitmap = bd.getBitmap();
            }
            return;
        } else {
            profilePictureBitmap = inputBitmap;
            imageView.setImageBitmap(inputBitmap);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(LOG_TAG, "onActivityResult with requestCode: " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook login request code
        if (requestCode == 64206) {
            // Set before forwarding, so the continue handler already skips the password checks
            // when the Facebook callback fills the form.
            isSocialMediaRegistration = true;
            callbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }

        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Cleared first, so a result that fails to parse leaves the form without a valid
            // address.
            gaveValidAddress = false;
            Log.i(LOG_TAG, "PLACE_AUTOCOMPLETE_REQUEST_CODE RESULT");
            Place place = PlaceAutocomplete.getPlace(getActivity(), data);
            Log.e(LOG_TAG, "Place: " + place.getName());
            Log.e(LOG_TAG, "Place Address: " + place.getAddress());
            String addressStr = place.getAddress().toString();
            String[] addressParts = addressStr.split(",");
            // At least four comma parts are needed. For example, "123 Main St, Springfield, IL
            // 62701, USA" gives street "123 Main St", city "Springfield" and "IL 62701". That part
            // splits on spaces into state "IL" and zip "62701". Any parts after the third are
            // ignored.
            if (addressParts.length <4) {
                Log.e(LOG_TAG, "BAD ADDRESS.  LESS THAN 4 TOKENS");
                createProfileToast.setText("Please Select A More Specific Address");
                createProfileToast.show();
                addressTV.setText("Press Here To Add Your Address");
                return;
            }
            streetAddressOfRegistrant = addressParts[0].trim();
            cityOfRegistrant = addressParts[1].trim();
            String stateZip = addressParts[2].trim();
            // If the state part has no space, there is no element at index 1 and an exception is
            // thrown. It is caught here and handled as a vague address.
            try {
                String[] stateZipParts = stateZip.split("[\\ ]+");
                stateOfRegistrant = stateZipParts[0].trim();
                zipOfRegistrant = stateZipParts[1].trim();
            } catch (Exception e) {
                Log.e(LOG_TAG, "BAD ADDRESS.  LESS THAN 2 TOKENS");
                addressTV.setText("Press Here To Add Your Address");
                createProfileToast.setText("Please Select A More Specific Address");
                createProfileToast.show();
                return;
            }
            Log.e(LOG_TAG, streetAddressOfRegistrant);
            Log.e(LOG_TAG, cityOfRegistrant);
            Log.e(LOG_TAG, stateOfRegistrant);
            Log.e(LOG_TAG, zipOfRegistrant);
            addressTV.setText(addressStr);
            gaveValidAddress = true;
        }
        // Both social flags are set even if sign-in fails. On success the photo, names and both
        // email fields are filled from the account, the password fields are hidden and the
        // password is derived. The email fields stay editable.
        if (requestCode == RC_SIGN_IN) {
            isGoogleRegistration = true;
            isSocialMediaRegistration = true;
            Log.i(LOG_TAG, "GOOGLE ACTIVITY RESULT");
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.d(LOG_TAG, "handleSignInResult:" + result.isSuccess());
            Log.e(LOG_TAG, "handleSignInResult MORE INFO:" + result.getStatus().toString());
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                Log.i(LOG_TAG, "google acct: email: " + acct.getEmail() + "  acct.toString: " + acct.toString() + "   displayName: " + acct.getDisplayName() +
                    "getId:  " + acct.getId() + "getAccount.toString:  " + acct.getAccount().toString());
                try {
                    // A missing photo URL throws NullPointerException at toString. It is caught,
                    // and the user picks an image instead.
                    Log.i(LOG_TAG, "google acct: " + acct.getPhotoUrl().toString());
                    Picasso.with(getContext()).load(acct.getPhotoUrl().toString()).error(R.drawable.ic_error).placeholder(R.drawable.progress_animation).into(imageView);

                } catch (NullPointerException e) {
                    Log.w(LOG_TAG, "no profile picture.  User must upload their own photo.");
                }
                socialEmail = acct.getEmail();
                try {
                    Log.i(LOG_TAG, "fullName: " + acct.getDisplayName());
                    String fullName = acct.getDisplayName();
                    // A display name without a space makes indexOf return -1, and substring
                    // throws. That is caught and logged, and the name fields keep their current
                    // text.
                    String firstName = fullName.substring(0, fullName.indexOf(" "));
                    String lastName = fullName.substring(fullName.indexOf(" "));
                    firstNameEt.setText(firstName);
                    lastNameEt.setText(lastName);

                } catch (Exception e) {
                    Crashlytics.log("no displayName was found or the name was funky.");
                    e.printStackTrace();
                    Log.w(LOG_TAG, "no displayName was found or the name was funky.");
                }

                emailEt.setText(socialEmail);
                confirmEmailEt.setText(socialEmail);
                passwordEt.setVisibility(View.GONE);
                confirmPwEt.setVisibility(View.GONE);
                // Derived the same way as the Facebook password: the account email, the account id
                // and a fixed suffix.
                password = socialEmail + acct.getId() + "YOUR_SOCIAL_PASSWORD_SALT";

                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(getContext());
                }
                builder.setTitle("Google Registration")
                        .setMessage("Thanks for registering with Google!  You may change your primary contact email address below.  Please enter a phone number and your home address to finish registering!")
                        .setPositiveButton("Got it!", new DialogInterface.OnClickListener()
                        {   public void onClick(DialogInterface dialog, int id) {
                        }
                        }).show();
            } else {
                    createProfileToast.setText("Sorry!  We were unable to use Google.  Please proceed with a different method or try later");
                    createProfileToast.show();
            }

        }


        // Request code 2 with a successful result carries an image URI. Images over the size limit
        // are rejected. Others are decoded, scaled to a width of 600 and shown, or, if scaling
        // returns null, the current image is kept.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            final Uri photoUri = data.getData();
            if (isImageTooLarge(photoUri)) {
                createProfileToast.setText("Image is too large!  Please select a smaller image!");
                createProfileToast.show();
                return;
            }



            Bitmap unscaledBitmap = null;
            try {
                unscaledBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
                final Bitmap scaledDownBitmap = Util.getResizedBitmapToTargetWidth(unscaledBitmap, 600);
                if (scaledDownBitmap == null || imageView == null) {
                    if (imageView != null) {
                        BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
                        profilePictureBitmap = bd.getBitmap();
                    }
                } else {
                    profilePictureBitmap = scaledDownBitmap;
                    imageView.setImageBitmap(scaledDownBitmap);
                }
                if (!isEdit) {
                    Users placeholderUser = AsyncClient.registrationPlaceholderUser;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the first column of the first row for the URI and keeps the text after its last colon;
     * for example, "image:42" gives "42". That id is then used to look up the file path in the
     * external images table. Returns true when the file is over 11,500,000 bytes. Both queries
     * must return a row, or the cursor reads fail.
     */
    public boolean isImageTooLarge(Uri uri) {
        Cursor cursorToFetchImageId = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursorToFetchImageId.moveToFirst();
        String firstIdFound = cursorToFetchImageId.getString(0);
        String imageId = firstIdFound.substring(firstIdFound.lastIndexOf(":") + 1);
        cursorToFetchImageId.close();
        Uri thumbUri;
        thumbUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String selection = MediaStore.Images.Media._ID + " = ? ";
        Cursor cursor = getActivity().getContentResolver().query(thumbUri, null, selection, new String[] { imageId }, null);
        cursor.moveToFirst();

        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        String imagePath = cursor.getString(dataIndex);
        cursor.close();
        File imageFile = new File(imagePath);
        long imageSizeInBytes = imageFile.length();
        return imageSizeInBytes > 11500000;
    }

    /**
     * Builds the customer registration body from the form, the social fields and the referral
     * answers, and sends it with createNewUser. It is called from the customer finish button and
     * from a good referral code in the customer context. A "user created!" reply reaches
     * postCallBack.
     */
    public void submitJson() {
        Log.i(LOG_TAG, "submitJson: ");
        // This local client shadows the field and registers this fragment as the callback again
        // before sending.
        AsyncClient asyncClient = AsyncClient.getInstance(null, this, null);
        JSONObject jsonObject = new JSONObject();
        try {
            // A visible password field means an email sign-up, which sends only the email. Google
            // and Facebook sign-ups add the alternate email and socialMedia 1, and only Google
            // logs the analytics event.
            if (passwordEt.getVisibility() == View.VISIBLE) {
                jsonObject.put("email", emailEt.getText().toString());
            } else if (isGoogleRegistration) {
                jsonObject.put("email", emailEt.getText().toString());
                jsonObject.put("altEmail", socialEmail);
                jsonObject.put("socialMedia", 1);
                Answers.getInstance().logSignUp(new SignUpEvent()
                        .putMethod("Google"));
            }
            else {
                jsonObject.put("email", emailEt.getText().toString());
                jsonObject.put("altEmail", socialEmail);
                jsonObject.put("socialMedia", 1);

            }
            if (passwordEt.getVisibility() == View.VISIBLE) {
                jsonObject.put("password", passwordEt.getText().toString());
            } else {
                jsonObject.put("password", password);
            }

            if (wasReferred) {
                jsonObject.put("refereeCode", refereeCode);
            }
            if (referralChoice != null && !referralChoice.isEmpty()) {
               jsonObject.put("referralSource", referralChoice );
            }
            jsonObject.put("professionalObject", "false");
            jsonObject.put("title", "CLIENT");
            jsonObject.put("countryCode", 1);
            // The first letter is capitalized the same way as in professionalRegistrationAlert;
            // "lopez" becomes "Lopez".
            if (Character.isLowerCase(firstNameEt.getText().toString().charAt(0))) {
                jsonObject.put("firstName", Character.toUpperCase(firstNameEt.getText().toString().charAt(0)) + firstNameEt.getText().toString().substring(1));
            } else {
                jsonObject.put("firstName",  firstNameEt.getText().toString());
            }
            if (Character.isLowerCase(lastNameEt.getText().toString().charAt(0))) {
                jsonObject.put("lastName", Character.toUpperCase(lastNameEt.getText().toString().charAt(0)) + lastNameEt.getText().toString().substring(1));
            } else {
                jsonObject.put("lastName",  lastNameEt.getText().toString());
            }


            String cleanPhoneNumber = phoneEt.getText().toString().replaceAll("\\D+","");
            Log.i(LOG_TAG, "cleanPhoneNumber: " + cleanPhoneNumber);
            jsonObject.put("phone", cleanPhoneNumber);
            if (optionalAddressEt.getText().toString().length() > 0) {
                jsonObject.put("address", streetAddressOfRegistrant + " " + optionalAddressEt.getText().toString());

            } else {
                jsonObject.put("address", streetAddressOfRegistrant);
            }
            jsonObject.put("city", cityOfRegistrant);
            jsonObject.put("state", stateOfRegistrant);
            // The zip is sent as the parsed string, so leading zeros are kept here, unlike on the
            // professional path.
            jsonObject.put("zip", zipOfRegistrant);
            // the password is left out of the logged copy
            JSONObject loggableObject = new JSONObject(jsonObject.toString());
            loggableObject.remove("password");
            Log.i(LOG_TAG, "inside submitJson WITHOUT IMAGE STRING!!!!!!: " + loggableObject.toString());
           if (imageView != null) {
               Log.i(LOG_TAG, "profilePictureBitmap will be filled with imageView.getDrawable");
               BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
               profilePictureBitmap = bd.getBitmap();
           }
           // Added after the logged copy is made, so the large image string never reaches the log.
           jsonObject.put("image", Util.getEncodedStringFromBitmap(profilePictureBitmap, 60));

        } catch (JSONException e) {
            Log.e(LOG_TAG, "ERROR catch statement inside submitJson");
            e.printStackTrace();
        }


        StringEntity jsonStringEntity = null;

        try {
            jsonStringEntity = new StringEntity(jsonObject.toString()) {
            };

            // The progress bar stays visible until postCallBack hides it.
            progressBar.setVisibility(View.VISIBLE);
            asyncClient.createNewUser(getContext(), jsonStringEntity, "application/json");


        } catch (UnsupportedEncodingException e) {
            Log.e(LOG_TAG, "ERROR INSIDE the 2nd catch submitJson line 515ish");
            e.printStackTrace();
        }
    }

    @Override
    public void postCallBack(String responseCode, String message) {
        if (responseCode == null) {
            responseCode = "";
        }
        inProgress = false;
        progressBar.setVisibility(View.GONE);
        Log.i(LOG_TAG, "postCallBack with statusCode:"  + responseCode + " and message: " + message);

        if (message.equals("GOODREFERRALCODE")) {
            // A good code finishes customer registration straight away. For professionals it
            // closes code entry and shows the required-information dialog.
            if (referralContext.equals("customer")) {
                submitJson();
            } else if (referralContext.equals("professional")) {
                thirdAlertDialog.dismiss();
                getTheseReadyBuilder.show();
            }

            return;
        } else if (message.equals("FAILEDREFERRALCODE")){
            // The code dialog stays open with the error visible, so the user can edit the code and
            // submit again.
            referralCodeErrorTextView.setText("The referral code you provided is not recognized! Please correct or remove it to continue.");
            referralCodeErrorTextView.setVisibility(View.VISIBLE);
            return;
        } else if (responseCode.equals("200") && message.equals("putEditProfile")) {
            createProfileToast.setText("Profile Updated!");
            createProfileToast.show();
            return;
        } else if (responseCode.equals("200") && message.equals("validation successful")) {
            // Successful validation begins the terms, role and referral chain.
            professionalRegistrationAlert();
            return;

        } else if(responseCode.equals("200") && message.equals("user created!")) {
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            // Only email-password sign-ups pass fromRegistration and get the verify-email message;
            // social sign-ups only see "Registration Complete!".
            if (passwordEt.getVisibility() == View.VISIBLE) {
                createProfileToast.setText("Account created!  Please check your email to verify your account!");
                loginIntent.putExtra("fromRegistration", true);
            } else {
                createProfileToast.setText("Registration Complete!");

            }
           createProfileToast.show();
            Log.i(LOG_TAG, "setting CAME__FROM_REGISTRATION to true");
            loginIntent.putExtra("middle", false);
            startActivity(loginIntent);
            return;
        } else if (message.equals(asyncClient.getSIGNEDOUT())) {
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivity(loginIntent);
            return;
        }
        createProfileToast.setText(message);
        createProfileToast.show();
        Log.e("postCallback", "message: " + message);
    }

    /**
     * Null gives false; otherwise the whole string must match Android's email pattern.
     */
    public static boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Null gives false; otherwise the whole string must match Android's phone pattern, which
     * allows spaces, dashes and parentheses.
     */
    public static boolean isValidPhoneNumber(String target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * Checks only the length, so "ab123" counts as valid and "021340" does not.
     */
    public static boolean isValidZipCode(String target) {
        if (target == null) {
            return false;
        } else {
            return target.length() == 5;
        }
    }






    @Override
    public void onStop() {
        super.onStop();
        Log.i(LOG_TAG, "onStop");


    }

    @Override
    public void sendBitmap(Bitmap bitmap) {
        placeImageInisdeProfileImageview(bitmap);
    }

    @Override
    public void startActivityToSelectImage() {
        Log.i(LOG_TAG, "startActivityToSelectImage");
        CropImage.startPickImageActivity(getActivity());
    }

    @Override
    public void getCroppedImageFromActivity(Bitmap croppedImageBitmap) {
        Log.i(LOG_TAG, "getCroppedImageFromActivity");
        placeImageInisdeProfileImageview(croppedImageBitmap);
    }

    @Override
    public void notifyFragmentThatCurrentUserIsLoaded() {
        Log.i(LOG_TAG, "notifyFragmentThatCurrentUserIsLoaded");
        addressTV.setText(AsyncClient.currentUserInsideAsyncClient.getAddress() + ", " + AsyncClient.currentUserInsideAsyncClient.getCity() + ", " + AsyncClient.currentUserInsideAsyncClient.getState() + " " + AsyncClient.currentUserInsideAsyncClient.getZip());
        firstNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getFirstName());
        lastNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getLastName());
        lastNameEt.setText(AsyncClient.currentUserInsideAsyncClient.getLastName());

        String userAvatarUrl = "https://storage.example/avatars/" + AsyncClient.currentUserInsideAsyncClient.getAvatar();
        Picasso.with(getContext()).load(userAvatarUrl).error(R.drawable.ic_error).placeholder(R.drawable.progress_animation).into(imageView);
    }
}
