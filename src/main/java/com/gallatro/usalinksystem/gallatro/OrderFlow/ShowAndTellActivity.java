/*
 * Lets the user attach one optional piece of media to the current order (a selfie, a style photo
 * or a text comment) before moving on to confirmation. Buttons and icons swap the matching
 * fragment into a shared container. Each fragment reports back through a callback that stores its
 * view and records in mediaType which kind of media it is. When the bottom button is pressed, the
 * activity reads only the most recently reported view, writes it into the static media object
 * under that kind's key, hands media to the current order and opens the confirmation screen.
 * Without an authorization token it goes to login instead.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.material.navigation.NavigationView;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Register.LoginActivity;
import com.gallatro.usalinksystem.gallaTro.Util.Util;

import io.fabric.sdk.android.Fabric;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowAndTellActivity extends AppCompatActivity implements AsyncClient.PostingCallback, SelfieFragment.SelfieResults, StylePhotoFragment.StylePhotoResults, TellMeFragment.CommentCallback {
    private static final String LOG_TAG = "ShowAndTellAct";

    TextView skipButton;

    /**
     * Set by whichever fragment callback ran last, and the skip handler switches on it, so each
     * new callback replaces the previous choice rather than adding to it.
     */
    String mediaType;
    /**
     * Static and recreated empty in each onCreate. The skip handler fills at most one key per
     * press and passes the whole object on, so keys written by earlier presses in the same
     * instance remain.
     */
    public static JSONObject media;

    DrawerLayout drawer;
    private static Util instanceOfUtil;

    TextView headerTv;
    TextView subheaderTv;
    TextView selfieButton;
    TextView stylePhotoButton;
    TextView tellMeButton;

    ImageView selfieIcon;
    ImageView stylePhotoIcon;
    ImageView tellMeIcon;

    AsyncClient client;

    /**
     * Hold the view last reported by a fragment callback; they are read only when the skip button
     * is pressed.
     */
    ImageView mImageView;
    EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG,"Beginning of onCreate");
        //Used for initializing Crashlytics
        Fabric.with(this,new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
        Crashlytics.log(LOG_TAG);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_and_tell);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        // With the indicator turned off, the toggle shows no drawer icon in the toolbar but still
        // tracks the drawer's open and closed state.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();

        // Fetches the shared client, passing this activity as its one non-null argument.
        client = AsyncClient.getInstance(null,this,null);

        NavigationView navigationView = findViewById(R.id.nav_view);

        // Replaces any media left in the static field by an earlier instance of this screen.
        media = new JSONObject();

        // This activity is passed to each fragment class before the click handlers below create
        // any fragment; it implements all three result interfaces those callbacks use.
        SelfieFragment.getInstanceOfCallBack(this);
        StylePhotoFragment.getInstanceofCallback(this);
        TellMeFragment.getInstanceOfCallback(this);

        headerTv = findViewById(R.id.showTell_headerTv);
        subheaderTv = findViewById(R.id.showTell_subHeaderTv);
        selfieButton = findViewById(R.id.showTell_selfieButton);
        stylePhotoButton = findViewById(R.id.showTell_stylePhotoButton);
        tellMeButton = findViewById(R.id.showTell_tellMeButton);
        skipButton = findViewById(R.id.selfie_skipButton);

        selfieIcon = findViewById(R.id.showTell_selfieImage);
        stylePhotoIcon = findViewById(R.id.showTell_stylePhotoImage);
        tellMeIcon = findViewById(R.id.showTell_tellMeImage);

        instanceOfUtil = Util.getInstance();

        // Sets up the side menu with the navigation view and this activity; onResume repeats the
        // same call with the same arguments.
        instanceOfUtil.setUpSideMenu(null,null,null,null,null,null,null,navigationView,this,"whateverServerAuthToken","ShowAndTellActivity");

        // Each text button and its icon open the same fragment. Replace drops whichever fragment
        // was shown before, so only one of the three is in the container at a time.
        selfieButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfieFragment selfieFragment = new SelfieFragment();
                FragmentTransaction ft = ShowAndTellActivity.this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.showTell_fragment_container, selfieFragment, null);
                ft.commit();

            }
        });

        stylePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StylePhotoFragment stylePhotoFrag = new StylePhotoFragment();
                FragmentTransaction ft = ShowAndTellActivity.this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.showTell_fragment_container, stylePhotoFrag, null);
                ft.commit();
            }
        });

        tellMeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TellMeFragment tellMeFragment = new TellMeFragment();
                FragmentTransaction ft = ShowAndTellActivity.this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.showTell_fragment_container, tellMeFragment, null);
                ft.commit();
            }
        });
        selfieIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfieFragment selfieFragment = new SelfieFragment();
                FragmentTransaction ft = ShowAndTellActivity.this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.showTell_fragment_container, selfieFragment, null);
                ft.commit();

            }
        });

        stylePhotoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StylePhotoFragment stylePhotoFrag = new StylePhotoFragment();
                FragmentTransaction ft = ShowAndTellActivity.this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.showTell_fragment_container, stylePhotoFrag, null);
                ft.commit();
            }
        });

        tellMeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TellMeFragment tellMeFragment = new TellMeFragment();
                FragmentTransaction ft = ShowAndTellActivity.this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.showTell_fragment_container, tellMeFragment, null);
                ft.commit();
            }
        });

        // Skip and continue are the same button: its label changes once any fragment callback
        // runs, but the handler is the same either way.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null token sends the user to login instead, and nothing is added to the order.
                if (AsyncClient.getAuthorizationHeaderToken() == null) {
                    Intent loginIntent = new Intent(ShowAndTellActivity.this, LoginActivity.class);
                    loginIntent.putExtra("userType", "regular");
                    startActivity(loginIntent);
                } else {
                    // With no callback received yet, mediaType is null, so nothing is added and
                    // the order gets media as it stands, which is empty on a fresh screen.
                    if (mediaType != null){
                        switch (mediaType){
                            case "selfie":
                                try {
                                    // Reads the pixels through the view's drawing cache and
                                    // encodes them via Util with 50 as the second argument.
                                    mImageView.buildDrawingCache();
                                    String encoded = Util.getEncodedStringFromBitmap(mImageView.getDrawingCache(),50);
                                    media.put("selfie",encoded);
                                    Log.i("stylePhotoCallBack","adding image");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(ShowAndTellActivity.this, "Selfie added!", Toast.LENGTH_LONG).show();
                                break;

                            case "style":
                                try{
                                    // Same capture as the selfie case, stored under the key style
                                    // instead.
                                    mImageView.buildDrawingCache();
                                    String encoded = Util.getEncodedStringFromBitmap(mImageView.getDrawingCache(),50);
                                    media.put("style",encoded);
                                    Log.i("stylePhotoCallBack","adding image");
                                    Toast.makeText(ShowAndTellActivity.this, "Style photo added!", Toast.LENGTH_LONG).show();

                                } catch (JSONException e){
                                    e.printStackTrace();
                                }

                                break;
                            case "comment":
                                try {
                                    // The comment is the EditText's text at the moment of the
                                    // press, not when the callback ran.
                                    String comments = mEditText.getText().toString();
                                    media.put("comment",comments);
                                    Toast.makeText(ShowAndTellActivity.this, "Comments Added!", Toast.LENGTH_LONG).show();
                                }catch (Exception e){
                                    Log.e(LOG_TAG,"ADDING COMMENT FAILED" + e.toString());
                                    e.printStackTrace();
                                }
                                break;

                        }
                    }



                    // media is assigned in onCreate, so this check passes once onCreate has run;
                    // the static object is then handed to the shared current order.
                    if (media != null) AsyncClient.currentOrder.setMedia(media);

                    Intent confirmation = new Intent(ShowAndTellActivity.this, ConfirmationActivity.class);
                    startActivity(confirmation);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();
        NavigationView navigationView = findViewById(R.id.nav_view);
        instanceOfUtil.setUpSideMenu(null,null,null,null,null,null,null,navigationView,this,"whateverServerAuthToken","ShowAndTellActivity");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here; the settings item toggles the right-hand drawer.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END);
            } else {
                drawer.openDrawer(GravityCompat.END);
            }
            // Returning true marks the settings click as handled; other items fall through to the
            // default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Opens MainActivity on top; this screen stays below it, because no flags are set and finish
     * is not called.
     */
    public void navigateToRoot (View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    public void postCallBack(String spServicesCallback, String errorMessage) {

    }

    @Override
    public void selfieCallback(ImageView imageView) {
        mImageView = imageView;
        this.skipButton.setText(getResources().getString(R.string.continue_button));
        mediaType = "selfie";
        Log.d("selfieCallback","mediaType is " + mediaType);

    }

    @Override
    public void stylePhotoCallback(ImageView imageView) {
        mediaType = "style";
        mImageView = imageView;
        this.skipButton.setText(getResources().getString(R.string.continue_button));

        Log.d("styleCallback","mediaType is " + mediaType);

    }

    @Override
    public void commentCallback( EditText comments) {
        mediaType = "comment";
        this.mEditText = comments;
        this.skipButton.setText(getResources().getString(R.string.continue_button));
        Log.d("commentCallback","mediaType is " + mediaType);

    }
}
