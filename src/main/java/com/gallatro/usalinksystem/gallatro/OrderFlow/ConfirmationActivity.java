/*
 * Lets the user pick where an already-started order will take place, shows the chosen pro and the
 * booked date and time, and then hands off to payment. onCreate wires the drawer, map and views,
 * asks AsyncClient for the pro, and reads the last known location. onResume connects the Google
 * API client and reloads the map if needed. The location radio buttons set the order location in
 * one of three ways: server geocoding of the home address (finished in postCallBack), reverse
 * geocoding of the device position, or Places autocomplete (finished in onActivityResult). All
 * three share addressString, selectedAddress and isValidLocation, and isValidLocation gates the
 * continue button.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.google.android.material.navigation.NavigationView;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Models.Users;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Register.LoginActivity;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.entity.StringEntity;

import io.fabric.sdk.android.Fabric;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for allowing user to set the location for their
 * order.  They can use current location to auto populate an address
 * or choose the manual way and use Google's places api to choose
 * their location.  Also the user can tell which pro they are getting
 * a mobilestyle from and the preferred date and time.
 *
 */
public class ConfirmationActivity extends AppCompatActivity
        implements
        AsyncClient.UsersCallback,
        OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener, LocationListener,AsyncClient.PostingCallback {
    /**
     * Last coordinates picked by any of the three location paths; static, so it is shared by every
     * instance of this activity and outlives any one of them.
     */
    static LatLng selectedAddress;
    LocationManager locationManager;
    private static final String LOG_TAG = "ConfirmationActivity";
    /**
     * Request code for the Places autocomplete screen; onActivityResult handles only results that
     * carry this value.
     */
    final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    private static Util instanceOfUtil;
    DrawerLayout drawer;
    AsyncClient asyncClient;
    TextView dateTv;
    TextView timeTv;
    ImageView profileImageView;
    LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    Location mLastLocation;
    GoogleMap mMap;
    private Marker marker;
    TextView proNametv;
    TextView dateTimeTv;
    TextView setLocationTv;
    /**
     * Held statically and set again on every onCreate; onResume looks the fragment up again rather
     * than using this field.
     */
    static SupportMapFragment mapFragment;
    TextView displayChosenAddressTextVew;
    /**
     * Street part of the chosen address, without the state and ZIP, which are stored on the order
     * separately; the continue button copies it into the order.
     */
    String addressString;
    EditText additionalAddressEt;
    /**
     * True only once a location path has finished and stored coordinates on the order; every path
     * that starts or fails sets it back to false.
     */
    boolean isValidLocation;
    TextView continueButton;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Sets up the screen in a fixed order: toolbar and drawer, map request, order check, pro
     * lookup, views, side menu, location permission or last location, date and time labels,
     * restored error notice, and the continue handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Starts Crashlytics with reporting enabled before the breadcrumb log just below, so that
        // log is attached to crash reports.
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());

        Crashlytics.log("ConfirmationActivity");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(actionBarDrawerToggle);
        // The hamburger icon is turned off, so the toolbar does not open the drawer; the options
        // menu and the back key handle it instead.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);

        actionBarDrawerToggle.syncState();

        isValidLocation = false;

        // The map is requested before the order check, so onMapReady can still fire even when the
        // activity returns early below.
        mapFragment =
                (SupportMapFragment)getSupportFragmentManager()
                        .findFragmentById(R.id.confirmation_map);

        mapFragment.getMapAsync(this);

        // The activity implements both AsyncClient callback interfaces, and the pro lookup and
        // address validation results come back through usersCallback and postCallBack.
        asyncClient = AsyncClient.getInstance(this,this,null);

        //Check for invalid order!
        if(asyncClient.currentOrder == null){
            // Without a current order there is nothing to confirm, so the user is sent to
            // MainActivity and the rest of setup is skipped; the fields set after this point stay
            // null for this instance.
            Toast.makeText(this, "Oops!  Let's try creating that order again!", Toast.LENGTH_LONG).show();

            startActivity(new Intent(this, MainActivity .class));
            return;
        }

        // Starts the async pro lookup; the name and avatar are filled in later by usersCallback.
        asyncClient.getProById(asyncClient.currentOrder.getProID());

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        dateTv = findViewById(R.id.confirmation_dateTv);
        profileImageView = findViewById(R.id.confirmation_profileImageView);
        dateTimeTv = findViewById(R.id.confirmation_dateTimeConfirmedTv);
        continueButton =  findViewById(R.id.confirmation_continueButton);
        proNametv =  findViewById(R.id.confirmation_nameTv);
        displayChosenAddressTextVew = findViewById(R.id.chosen_address_display);
        additionalAddressEt = findViewById(R.id.additional_address_info);

        instanceOfUtil = Util.getInstance();
        // The side menu is set up with only the navigation view and this activity; every other
        // argument is null or empty.
        instanceOfUtil.setUpSideMenu(null,null,null,null,null,null,null,navigationView,this,"","ConfirmationActivity");

        addressString = "";
        // Permission is requested only when neither fine nor coarse location is granted. Code 123
        // routes the answer to onRequestPermissionsResult, which then reads the GPS provider
        // directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e(LOG_TAG,"ASKING FOR LOCATION PERMISSIONS");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
        }else {
            locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            // The fused provider returns its last fix asynchronously. The result may be null, and
            // it is stored only for the current-location radio button to reverse geocode later.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    mLastLocation = location;
                }
            }).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Toast.makeText(getApplicationContext(),"Please set your location using other options",Toast.LENGTH_LONG).show();

                }
            });
        }

        timeTv = findViewById(R.id.confirmation_timeTv);

        // The order start time is read as epoch milliseconds by Date(long).
        Date date = new Date(asyncClient.currentOrder.getStartTime());

        // Locale.US keeps English month abbreviations and the AM/PM marker whatever the device
        // locale is: the date shows as a short month and a two-digit day, and the time in 12-hour
        // form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd", Locale.US);
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("hh:mm aa", Locale.US);

        String stringDate = simpleDateFormat.format(date);
        String stringTime = simpleDateFormatTime.format(date);

        dateTv.setText(stringDate);
        timeTv.setText(stringTime);


        // The flag is read back from saved state so an earlier failed location attempt is reported
        // after recreation; it is looked up under the key "invalidLocation".
        if (savedInstanceState != null) {
            boolean previousError = savedInstanceState.getBoolean("invalidLocation", false);
            if (previousError) {
                Toast.makeText(ConfirmationActivity.this,"Something went wrong!  Sorry!  Please try setting a location again", Toast.LENGTH_SHORT).show();

            }
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(LOG_TAG,"continueButton onClick");
                // Continuing is blocked until one of the location paths has marked the location
                // valid.
                if(!isValidLocation){
                    Toast.makeText(ConfirmationActivity.this,"Please Choose A Valid Street Address", Toast.LENGTH_SHORT).show();
                }else {

                    // Extra address text is added only for non-home addresses and only when not
                    // blank. For example, "123 Main St, Springfield" plus "Apt 4" is stored as
                    // "123 Main St, Springfield Apt 4".
                    if(!asyncClient.currentOrder.isHomeAddress() && additionalAddressEt.getText().toString().length()>0){
                        asyncClient.currentOrder.setAddress(addressString + " " + additionalAddressEt.getText().toString());
                        Log.i(LOG_TAG,"continueButton:  address string with added info:" + addressString + additionalAddressEt.getText().toString());
                    }else {
                        asyncClient.currentOrder.setAddress(addressString);
                    }

                    // The order lives on the shared AsyncClient, so the payment screen gets its
                    // address through it rather than through intent extras.
                    Intent goToPayment = new Intent(ConfirmationActivity.this, PaymentAuthorizationActivity.class);
                    startActivity(goToPayment);
                }
            }
        });

    }


    /**
     * Focus is cleared first so an open keyboard is dismissed. A drawer open on the start side is
     * then closed instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        View view = this.getCurrentFocus();
        if (view != null) {  view.clearFocus(); }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs on every return to the foreground: the API client is rebuilt whenever it is missing or
     * disconnected, and the map is requested again until onMapReady has stored it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //Step 1 - connect client
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            // A new client replaces any old one that is not connected, and connect() leads to
            // onConnected or onConnectionFailed.
            buildGoogleApiClient();
            mGoogleApiClient.connect();
        }

        //Step 2 - initialize map (this will fire the call back)
        if(mMap == null){
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.confirmation_map)).getMapAsync(this);

        }

    }

    /**
     * Each fix replaces the previous marker with an azure "My Location" marker and recenters the
     * map. mMap must already be set by onMapReady, because it is used without a null check.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        if(marker != null)
            marker.remove();
        Log.d("onLocationChanged", location.toString());
        double currentLatitude = mLastLocation.getLatitude();
        double currentLongitude = mLastLocation.getLongitude();
        // clear() removes every marker, including any address marker set by the radio buttons, not
        // only the previous location marker.
        mMap.clear();
        marker = mMap.addMarker(new MarkerOptions().position(new LatLng(currentLatitude,currentLongitude)).title("My Location").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        // The camera moves to zoom 12 and then zooms in one more level.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 12.0f));
        mMap.moveCamera(CameraUpdateFactory.zoomIn());
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The settings item opens or closes the drawer on the end side; the back key checks only the
     * start side.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END);
            } else {
                drawer.openDrawer(GravityCompat.END);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up a location request with balanced accuracy and a 1000 ms interval and fastest
     * interval. This method only stores the request in mLocationRequest.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000); // Update location every second

        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /**
     * Stores the map for all other methods. Panning is turned off, and the camera starts at fixed
     * coordinates until a location is chosen.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        setUpMap();
        //initial (non current location) view when map is loaded
        LatLng initialMapCenter = new LatLng(34.000, -118.200);
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.moveCamera(CameraUpdateFactory.newLatLng(initialMapCenter));
    }



    /**
     * Enables the my-location layer and a minimum zoom of 9 only if fine location is granted.
     * Otherwise it requests permission with the same code 123 and returns;
     * onRequestPermissionsResult then enables the layer but does not set the minimum zoom.
     */
    public void setUpMap() {
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.setMinZoomPreference(9.0f);

    }
    /**
     * Handles both permission requests, since both use code 123. Only the first result, the fine
     * location permission, decides success.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e(LOG_TAG," onRequestPermissionsResult: with requestCode: " + requestCode);

        switch (requestCode) {
            case 123: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
                        // On this path the last known location comes from the GPS provider, not
                        // the fused client. It can be null if GPS has no cached fix.
                        mLastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // mMap is null if the permission result arrives before onMapReady. The
                        // layer is then enabled by setUpMap once the map loads.
                        if (mMap != null) {
                            mMap.setMyLocationEnabled(true);
                        }
                    }
                } else {
                    Toast.makeText(ConfirmationActivity.this, "Requires permission for Location Services", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Builds a client for the location services API with this activity as its connection and
     * failure listener. connect() must be called afterwards, as onResume does.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }


    /**
     * User has three valid options to set location via the radio buttons
     * use user address
     * use current location
     * choose new location
     * Invalid option is address is not valid
     * @param view
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            // Home address path: the user's saved address is shown at once and sent to the server
            // for geocoding; the coordinates arrive later in postCallBack.
            case R.id.myAddressButton:
                if (checked) {
                    //Use user's address as the location for the order
                    Log.e(LOG_TAG,"myAddressButton");
                    displayChosenAddressTextVew.setText(asyncClient.currentUserInsideAsyncClient.getAddress() + ", " + asyncClient.currentUserInsideAsyncClient.getCity() + ", " + asyncClient.currentUserInsideAsyncClient.getState() + " " + asyncClient.currentUserInsideAsyncClient.getZip());
                    // The request body has three keys: "address" holds street and city joined by a
                    // comma, and "state" and "zip" hold the rest. If a put fails, the partly built
                    // object is still sent below.
                    JSONObject addressObject = new JSONObject();
                    try {
                        addressObject.put("address", asyncClient.currentUserInsideAsyncClient.getAddress() + ", " + asyncClient.currentUserInsideAsyncClient.getCity());
                        addressObject.put("state", asyncClient.currentUserInsideAsyncClient.getState());
                        addressObject.put("zip", asyncClient.currentUserInsideAsyncClient.getZip());
                        asyncClient.currentOrder.setIsHomeAddress(true);
                        // Cleared until the server has geocoded the address. postCallBack marks
                        // the location valid once the order location is set.
                        isValidLocation = false;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An UnsupportedEncodingException is only logged, so no validation request
                    // goes out and the location stays invalid.
                    StringEntity entity = null;
                    try {
                        entity = new StringEntity(addressObject.toString()) {};
                        asyncClient.getValidAddress(this, entity,"application/json");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Current location path: reverse geocodes mLastLocation on the main thread and stores
            // the first match on the order.
            case R.id.currentLocationButton:
                if (checked ) {
                    //set address as current location of user NOT their home address
                    Log.e(LOG_TAG,"currentLocationButton");
                    asyncClient.currentOrder.setIsHomeAddress(false);
                    Geocoder geocoder;
                    List<Address> addresses;
                    geocoder = new Geocoder(this, Locale.getDefault());
                    try {
                        // If mLastLocation is null, or the geocoder fails, the exception lands in
                        // the catch below, which marks the location invalid.
                        addresses = geocoder.getFromLocation(mLastLocation.getLatitude(), mLastLocation.getLongitude(), 1);
                        if (addresses != null && addresses.size() != 0){
                            String address = addresses.get(0).getAddressLine(0);
                            // Keeps the text up to the second comma. For example, "123 Main St,
                            // Springfield, IL 62701, USA" becomes "123 Main St, Springfield". With
                            // fewer than two commas indexOf returns -1, substring throws, and the
                            // catch below handles it.
                            address = address.substring(0, address.indexOf(',', (address.indexOf(',') + 1)));
                            String ZIP = addresses.get(0).getPostalCode();
                            String state = addresses.get(0).getAdminArea();
                            addressString = address;
                            // A missing or non-numeric postal code makes parseInt throw, which
                            // also goes to the catch below.
                            asyncClient.currentOrder.setZip(Integer.parseInt(ZIP));
                            asyncClient.currentOrder.setState(state);
                            asyncClient.currentOrder.setLocation(new LatLng(addresses.get(0).getLatitude(),addresses.get(0).getLongitude()));
                            displayChosenAddressTextVew.setText(addresses.get(0).getAddressLine(0));
                            selectedAddress = new LatLng(addresses.get(0).getLatitude(),addresses.get(0).getLongitude());
                            if (mMap != null) {
                                mMap.clear();
                                mMap.addMarker(new MarkerOptions().position(selectedAddress));
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedAddress, 9.0f));
                            }
                            // Reached only after ZIP, state and coordinates are all stored on the
                            // order. If no address is found, the flag keeps its previous value.
                            isValidLocation = true;

                        }else{
                            Toast.makeText(this, "No addresses were found in your current location.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Catches every failure on this path: null location, geocoder errors, and
                        // bad substring or ZIP parsing.
                        isValidLocation = false;

                        Toast.makeText(this, "Current location could not be found.  Please try a different option", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
                break;
            // Manual path: the Places overlay is launched, and all parsing happens in
            // onActivityResult under request code 1.
            case R.id.chooseNewLocation:
                if (checked) {
                    //Display google's api for place selection and then set that place as the location for the order
                    Log.e(LOG_TAG,"chooseNewLocation");
                    asyncClient.currentOrder.setIsHomeAddress(false);

                    try {
                        // If Play Services is missing or needs repair, the error is only logged;
                        // no picker opens, and the flag keeps its value.
                        Intent PlacePickIntent = new PlaceAutocomplete.IntentBuilder(
                                PlaceAutocomplete.MODE_OVERLAY)
                                .build(this);
                        startActivityForResult(PlacePickIntent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Responsible for handling the callback after Google's place selection is made from the above function
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Resets validity first, so a cancel, an error or an address that fails to parse all leave
        // the continue button blocked.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            isValidLocation = false;
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                Log.e(LOG_TAG, "Place: " + place.getName());
                Log.e(LOG_TAG, "Place Address: " + place.getAddress());

                displayChosenAddressTextVew.setText(place.getAddress());
                // The display text and selectedAddress are updated before the address is checked,
                // so a rejected place still appears on screen and in selectedAddress.
                selectedAddress = place.getLatLng();
                //Parse the place and set the address info
                String delims = "[,]";
                String[] parts = place.getAddress().toString().split(delims);
                // The address is expected to have at least four comma-separated parts. For
                // example, "123 Main St, Springfield, IL 62701, USA" splits into street, city, "IL
                // 62701" and country.
                if(parts.length < 4){
                    Log.e(LOG_TAG,"BAD ADDRESS.  LESS THAN 4 TOKENS");
                    Toast.makeText(ConfirmationActivity.this,"Please Select A More Specific Address", Toast.LENGTH_SHORT).show();
                    return;
                }
                String address = parts[0].trim();
                String city = parts[1].trim();
                String stateAndZip = parts[2].trim();
                int ZIP;
                String state;
                try{
                    String delims1 = "[ ]+";
                    // Splitting "IL 62701" on runs of spaces gives state "IL" and ZIP 62701. A
                    // missing ZIP or a non-numeric one throws and is reported as a bad address.
                    String[] stateAndZipParts = stateAndZip.split(delims1);
                    state = stateAndZipParts[0].trim();
                    ZIP = Integer.valueOf(stateAndZipParts[1].trim());
                }catch (Exception e){
                    Log.e(LOG_TAG,"BAD ADDRESS.  LESS THAN 2 TOKENS");
                    Toast.makeText(ConfirmationActivity.this,"Please Select A More Specific Address", Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.e(LOG_TAG,address);
                Log.e(LOG_TAG,city);
                Log.e(LOG_TAG,state);
                Log.e(LOG_TAG,"zip: " + ZIP);
                // Only the street part goes into addressString. The city is logged but not stored,
                // while state, ZIP and coordinates go onto the order.
                addressString = address;
                asyncClient.currentOrder.setZip(ZIP);
                asyncClient.currentOrder.setState(state);
                asyncClient.currentOrder.setLocation(selectedAddress);
                isValidLocation = true;
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // The Places error status is only logged, and the location stays invalid.
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i(LOG_TAG, status.getStatusMessage());
                isValidLocation = false;

            } else if (resultCode == RESULT_CANCELED) {
                isValidLocation = false;
            }
        }
    }
    /**
     * Completes the home address path. The server reply is either the signed-out marker, which
     * sends the user to login, or the coordinates as "lat lng" separated by a space.
     */
    @Override
    public void postCallBack(String requestTag, String postedObject) {
        Log.i(LOG_TAG,"postCallBack with message: " + postedObject);

        if(postedObject.equals(asyncClient.getSIGNEDOUT())){
            startActivity(new Intent(this,LoginActivity.class));

        }
        else {
            try {//set the location of the order using the return of the geolocate call with the coordinates
                // For "34.05 -118.25" the space is at index 5, so the parts are "34.05" and "
                // -118.25"; Double.valueOf ignores the leading space. A reply with no space makes
                // indexOf return -1, and substring throws into the catch, which leaves the
                // location invalid.
                selectedAddress = new LatLng(Double.valueOf(postedObject.substring(0, postedObject.indexOf(" "))), Double.valueOf(postedObject.substring(postedObject.indexOf(" "))));

                asyncClient.currentOrder.setLocation(selectedAddress);
                isValidLocation = true;
                if (mMap != null) {
                    mMap.clear();
                    mMap.addMarker(new MarkerOptions().position(selectedAddress));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedAddress, 9.0f));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Connection failures are ignored; the next onResume builds and connects a new client, because
     * the old one is not connected.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * A suspended connection is ignored; onResume rebuilds the client the next time it sees it
     * disconnected.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }
    /**
     * Receives the pro requested in onCreate and fills in the name and avatar.
     */
    @Override
    public void usersCallback(String requestTag, Users userToGetDetailsFor, boolean isUpdateToCacheVersion) {
        Log.i(LOG_TAG," usersCallBack:  userToGetDetailsFor toString: " + userToGetDetailsFor.toString());
        proNametv.setText(userToGetDetailsFor.getFirstName() + " " + userToGetDetailsFor.getLastName());
        // The avatar URL is the fixed base plus the user's avatar value. Picasso shows a progress
        // animation while loading and an error icon if the load fails.
        final String pictureUrl = "https://avatars.example/" + userToGetDetailsFor.getAvatar();
        Picasso.with(this).load(pictureUrl).error(R.drawable.ic_error).placeholder(R.drawable.progress_animation).into(profileImageView);
    }

    /**
     * Takes the clicked view so it can be used as a click handler, and opens MainActivity without
     * finishing this screen.
     */
    public void navigateToRoot(View view) {
        startActivity(new Intent(this,MainActivity.class));
    }
}
