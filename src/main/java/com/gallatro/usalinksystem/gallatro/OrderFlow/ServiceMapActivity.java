/*
 * Shows professionals for one service, named by the launching intent, on a map and in a list
 * fragment, near the device's location or a typed ZIP code. onCreate wires the views and asks for
 * the map; onMapReady runs setUpMap, which picks a location and asks AsyncClient for providers.
 * Replies come back through receiveArraylistOfProfessionals, which places markers, or through
 * usersCallback when none are found. The ASAP switch, the current-location button and the ZIP
 * field each clear the map and list and query again. Static fields carry the list, location,
 * service name and list listener, and AsyncClient.currentOrder receives the service and the chosen
 * marker's coordinates before SPDetailsActivity starts.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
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
import com.google.android.material.navigation.NavigationView;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Models.Orders;
import com.gallatro.usalinksystem.gallaTro.Models.Users;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Register.LoginActivity;
import com.gallatro.usalinksystem.gallaTro.Util.MyLog;
import com.gallatro.usalinksystem.gallaTro.Util.Util;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own listener for the map, Play Services connection, location updates and AsyncClient
 * replies, so every callback reads and writes the same fields below.
 */
public class ServiceMapActivity extends AppCompatActivity
        implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, AsyncClient.UsersCallback, AsyncClient.PostingCallback,
        AsyncClient.ProfesssionalQueryCallback {

    private final String LOG_TAG = "ServiceMapActivity";
    /**
     * Static fields live at class level, so their values outlive one activity instance and other
     * classes can read them without a reference to it; onCreate resets the list and index on each
     * creation.
     */
    static SupportMapFragment mapFragment;
    static String serviceName;
    /**
     * Indices in this list match the integer tags on the red map markers; the marker click handler
     * reads id and avatar by that index, so list and markers must come from the same reply.
     */
    static ArrayList<Users> localArraylistOfProfessionals;
    private Marker marker;
    /**
     * Null until getBestLastKnownLocation, the fused client or onLocationChanged supplies a fix;
     * used both to build provider queries and to compute the distance passed to the details
     * screen.
     */
    static public Location mLastLocation;
    public LocationManager locationManager;
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Set back to 0 each time a new search begins.
     */
    static int serviceProviderIndex;
    private static Util instanceOfUtil;
    private ProgressBar progressBar;
    private Switch asapSwitch;
    ImageView asapInfoImageView;
    /**
     * True at start and after a list arrives, false after a "noProfessionalsFound" reply.
     */
    public static boolean foundProfessionals;
    boolean isAsapChecked;
    /**
     * Single listener told when the list is cleared, replaced or shown again; it is set through
     * getInstanceOfCallback and called with no null check, so it must be registered before any of
     * those paths run.
     */
    static DataReceivedCallback dataReceivedCallback;
    /**
     * Becomes true on the first ASAP switch change and stays true, so every later provider list
     * ends with one of the ASAP dialogs.
     */
    boolean isAsapSwitchToggled = false;
    /**
     * Set when a marker click opens the details screen, which makes onStop keep the stored ASAP
     * preference instead of resetting it.
     */
    boolean isIntentPassedToNextActivity = false;
    Toast serviceMapActToast;
    EditText zipEt;
    DrawerLayout drawer;
    TextView mapHeaderTv;
    FrameLayout frameLayout;
    TextView chooseCurrentLocation;
    Switch proToggle;
    /**
     * Starts false because onCreate shows the list container.
     */
    boolean isListHidden = false;
    TextView mapViewTitle, listViewTitle;
    ImageView mapToggleButton, listToggleButton;
    ConstraintLayout mapViewConstraintLayout, listViewConstraintLayout;

    AsyncClient asyncClient;

    AlertDialog.Builder builder;

    /**
     * Lets another component react when the static provider list or search state changes, by
     * re-reading the static fields.
     */
    public interface DataReceivedCallback {
        void dataReceived();
    }

    /**
     * Builds the UI, registers this activity with AsyncClient, requests location permission if
     * needed and starts the async map load; the first provider query waits for onMapReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Crash reporting starts before super.onCreate, so failures during view setup are reported
        // as well.
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
        Crashlytics.log(LOG_TAG);
        Log.d(LOG_TAG, "Beginning of onCreate");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_map);

        localArraylistOfProfessionals = new ArrayList<>();

        // Registers this activity for users and posting replies; the professional query callback
        // is set separately on the next line, and onResume fetches the instance again.
        asyncClient = AsyncClient.getInstance(this, this, null);
        asyncClient.setProfesssionalQueryCallback(this);
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        // Session token, null when none is stored; it is only handed to the side-menu setup.
        final String token = shared.getString("token", null);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // The hamburger icon is hidden; the drawer, anchored at the END edge, is opened from the
        // settings menu item instead.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();


        Log.d(LOG_TAG, "instantiating asyncClient (this, this, null)");

        foundProfessionals = true;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        
        Intent intent = getIntent();
        serviceProviderIndex = 0;
        serviceName = intent.getStringExtra("serviceName");

        // Guarantees a current order exists, so setService below and the coordinates written on
        // marker click have an object to write to; creating one is logged as a soft-error event.
        if (AsyncClient.currentOrder == null) {
            Answers.getInstance().logCustom(new CustomEvent("Soft Error").putCustomAttribute("Error Description", "ServiceMapActivity currentOrder was null.  Creating new one."));
            AsyncClient.currentOrder = new Orders(null, 0, null, null, null, null, null, null, null, null, 0, null);
        }
        AsyncClient.currentOrder.setService(serviceName);

        // One Toast is reused and only its text is changed, so a new message replaces the one
        // being shown.
        serviceMapActToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        mapHeaderTv = findViewById(R.id.map_headerTv);

        frameLayout = findViewById(R.id.providers_fragmentContainer);

        //Checks for permission every time
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Requested only when neither fine nor coarse access is granted; the answer arrives in
            // onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_LOCATION.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }
        progressBar = findViewById(R.id.service_map_activity_progressBar);
        progressBar.setVisibility(View.VISIBLE);
        mapHeaderTv.setText(serviceName);

        frameLayout.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        int n = fragmentManager.getBackStackEntryCount();

        // The list fragment is added only when the back stack is empty, so a back stack restored
        // after recreation does not receive a second copy.
        if (n < 1) {
            Fragment serviceProvidersFragment = new ServiceProvidersFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.providers_fragmentContainer, serviceProvidersFragment);
            transaction.commit();
        }

        mapToggleButton = findViewById(R.id.switchViewButton);
        mapViewTitle = findViewById(R.id.map_view_button_title);
        listToggleButton = findViewById(R.id.mapToggle);
        listViewTitle = findViewById(R.id.list_view_button_title);
        listViewConstraintLayout = findViewById(R.id.constraint_layout_list_view);
        mapViewConstraintLayout = findViewById(R.id.constraint_layout_map_view);
        // The map-view indicator starts hidden because the list is visible at launch.
        mapViewConstraintLayout.setVisibility(View.GONE);
        listViewConstraintLayout.setOnClickListener(new ListViewIndicatorListener());

        asapSwitch = findViewById(R.id.asap_switch);

        asapInfoImageView = findViewById(R.id.asap_info_imageview);
        asapInfoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a different pair of string resources depending on whether the switch is
                // currently on.
                if (!asapSwitch.isChecked()) {
                    Util.showAlertDialog(ServiceMapActivity.this, getResources().getString(R.string.asap_string_1), getResources().getString(R.string.asap_string_2));
                } else {
                    Util.showAlertDialog(ServiceMapActivity.this, getResources().getString(R.string.asap_string_5), getResources().getString(R.string.asap_string_6));
                }
            }
        });

        NavigationView navigationView = findViewById(R.id.nav_view);

        // getMapAsync calls onMapReady once the map is usable, which runs setUpMap and the first
        // provider query.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        instanceOfUtil = Util.getInstance();
        instanceOfUtil.setUpSideMenu(null, null, null,
                null, null, null, null, navigationView, this, token, "ServiceMapActivity");//setup the side menu

        chooseCurrentLocation = findViewById(R.id.serviceMap_currentLocationButton);
        chooseCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before onMapReady are ignored, since clearing, markers and camera moves
                // all need the map.
                if (mMap == null) {
                    return;
                }

                // Looks the location up again instead of reusing the stored one.
                mLastLocation = getBestLastKnownLocation();

                if (mLastLocation != null) {
                    mMap.clear();

                    // Markers and the old list are cleared before the request, so results from an
                    // earlier search are not mixed in.
                    localArraylistOfProfessionals.clear();
                    serviceProviderIndex = 0;

                    progressBar.setVisibility(View.VISIBLE);

                    // The ASAP flag sent is true when the signed-in user has ASAP on; otherwise,
                    // including with no signed-in user, the switch state is sent. Example: service
                    // "hair", lat 40.5, lng -73.9, switch off gives
                    // "hair&lat=40.5&lng=-73.9&asap=false".
                    if (AsyncClient.currentUserInsideAsyncClient != null) {
                        boolean asapStatus = AsyncClient.currentUserInsideAsyncClient.getAsapStatus();
                        if (asapStatus) {
                            asyncClient.getProUsersNearLocation(serviceName.concat("&lat=" + mLastLocation.getLatitude() + "&lng=" + mLastLocation.getLongitude()) + "&asap=" + AsyncClient.currentUserInsideAsyncClient.getAsapStatus());
                        } else {
                            asyncClient.getProUsersNearLocation(serviceName.concat("&lat=" + mLastLocation.getLatitude() + "&lng=" + mLastLocation.getLongitude()) + "&asap=" + asapSwitch.isChecked());
                        }
                    } else {
                        asyncClient.getProUsersNearLocation(serviceName.concat("&lat=" + mLastLocation.getLatitude() + "&lng=" + mLastLocation.getLongitude()) + "&asap=" + asapSwitch.isChecked());
                    }

                    // Drops the previous blue marker before a new one is added, keeping a single
                    // current-location marker.
                    if (marker != null) {
                        marker.remove();
                    }

                    double latitude = mLastLocation.getLatitude();
                    double longitude = mLastLocation.getLongitude();

                    marker = mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(latitude, longitude))
                            .title("My Location")
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                    marker.setTag("Current Location");
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(latitude, longitude), 9));

                    // The listener is told right away that the list was cleared, before the async
                    // reply arrives.
                    dataReceivedCallback.dataReceived();

                } else {
                    Log.e(LOG_TAG, "chooseCurrentLocation:  onClick:  mLastLocation was NULL!");
                    serviceMapActToast.setText("Current Location Could Not Be Found!  Please check your location settings!");
                    serviceMapActToast.show();
                }
            }
        });

        zipEt = findViewById(R.id.serviceMap_zipCodeET);
        zipEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                final EditText edittext = (EditText) textView;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Only exactly 5 characters start a search; shorter or longer text is ignored
                    // with no feedback.
                    if (edittext.getText().toString().length() == 5) {

                        progressBar.setVisibility(View.VISIBLE);

                        if (mMap != null)
                            mMap.clear();

                        serviceProviderIndex = 0;
                        localArraylistOfProfessionals.clear();

                        // With a signed-in user their stored ASAP status is sent even when false,
                        // unlike the current-location button, which then falls back to the switch.
                        // postCallBack places the marker for a "getlatlng" message from
                        // asyncClient.latLngObjectOfUser.
                        if (AsyncClient.currentUserInsideAsyncClient != null) {
                            asyncClient.getLatLngJSON(edittext.getText().toString(), serviceName, AsyncClient.currentUserInsideAsyncClient.getAsapStatus());
                        } else {
                            asyncClient.getLatLngJSON(edittext.getText().toString(), serviceName, asapSwitch.isChecked());
                        }

                        dataReceivedCallback.dataReceived();
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling for
                // Done still runs.
                return false;
            }
        });

    }

    /**
     * Back first closes an open END drawer and stops there; otherwise, while the list is visible,
     * the list fragment is popped before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
            return;
        }
        if (frameLayout.getVisibility() == View.VISIBLE) {
            drawer.closeDrawer(Gravity.END);

            ServiceProvidersFragment spf = new ServiceProvidersFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(spf);
            // popBackStackImmediate pops synchronously, so with the single list entry gone
            // super.onBackPressed has no fragment left to pop and finishes the activity.
            fm.popBackStackImmediate();
            transaction.commit();

        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The settings item toggles the END-side drawer; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_settings) {
            if (drawer.isDrawerOpen(Gravity.END)) {
                drawer.closeDrawer(Gravity.END);
            } else {
                drawer.openDrawer(Gravity.END);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Attached in onResume only after the switch is set from stored state, so restoring that state
     * does not itself start a search.
     */
    private class AsapSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Records that the user changed ASAP on this screen, which later selects an ASAP
            // dialog when results arrive.
            isAsapSwitchToggled = true;

            // The new state goes to the signed-in user object, or to the "asap" preference with no
            // user; onResume reads it back from the same place.
            if (AsyncClient.currentUserInsideAsyncClient != null) {
                AsyncClient.currentUserInsideAsyncClient.setAsapStatus(isChecked);
                Log.v(LOG_TAG, "AsyncClientCurrentUser asap status : " + AsyncClient.currentUserInsideAsyncClient.getAsapStatus());
            } else {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ServiceMapActivity.this).edit();
                editor.putBoolean("asap", isChecked);
                editor.apply();
            }

            Log.v(LOG_TAG, "Switch status: " + isChecked);
            // Without a fix only a toast is shown, but the stored ASAP value has already changed
            // above.
            mLastLocation = getBestLastKnownLocation();
            if (mLastLocation != null) {
                String serviceNameAfterSwitch = serviceName.concat("&lat=" + mLastLocation.getLatitude() + "&lng=" + mLastLocation.getLongitude());
                // The switch is locked until a reply arrives; usersCallback and
                // receiveArraylistOfProfessionals make it clickable again.
                asapSwitch.setClickable(false);
                if (mMap != null)
                    mMap.clear();
                // Uses the switch's new value directly, e.g. "hair&lat=40.5&lng=-73.9&asap=true"
                // after turning it on.
                serviceNameAfterSwitch = serviceNameAfterSwitch.concat("&asap=" + isChecked);
                Log.v(LOG_TAG, "SERVICENAMEAFTERSWITCH:" + serviceNameAfterSwitch);
                asyncClient.getProUsersNearLocation(serviceNameAfterSwitch);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                Util.showToast(getApplicationContext(), "Please make sure that your location service is turned on");
            }
        }
    }

    /**
     * isListHidden is true while the list container is hidden. Each click shows or hides the
     * providers fragment and flips the flag.
     */
    private class ListViewIndicatorListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            if(isListHidden){
                frameLayout.setVisibility(View.VISIBLE);
                mapToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_map_unclicked_24px));
                listViewTitle.setText(getResources().getString(R.string.map));

                FragmentManager fragmentManager = getSupportFragmentManager();
                int n = fragmentManager.getBackStackEntryCount();

                // Same empty-back-stack check as in onCreate, keeping a single list fragment.
                if (n < 1) {
                    Fragment serviceProvidersFragment = new ServiceProvidersFragment();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.addToBackStack(null);
                    transaction.replace(R.id.providers_fragmentContainer, serviceProvidersFragment);
                    transaction.commit();
                }
                // Lets the listener refill the reshown list from the static list.
                dataReceivedCallback.dataReceived();

            }
            else {
                frameLayout.setVisibility(View.GONE);
                mapToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_list_unclicked_24px));
                listViewTitle.setText(getResources().getString(R.string.list));
                Fragment spf = new ServiceProvidersFragment();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(spf);
                // Pops the list entry synchronously, leaving the back stack empty so the next show
                // passes the check above and re-adds the fragment.
                fm.popBackStackImmediate();
                transaction.commit();
            }

            // Flipped after either branch, so the next click takes the other branch.
            isListHidden = !isListHidden;
        }
    }

    /**
     * Restores the switch, sends the user to MainActivity when no service name is known, and makes
     * sure the Play Services client is connected.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Reads from the same places the switch listener writes: the signed-in user first,
        // otherwise the "asap" preference, defaulting to false.
        if (AsyncClient.currentUserInsideAsyncClient != null) {
            asapSwitch.setChecked(AsyncClient.currentUserInsideAsyncClient.getAsapStatus());
        } else {
            boolean asap = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("asap", false); //Retrieves the most
            // recently stored asap status
            asapSwitch.setChecked(asap);
        }
        // A new listener object is attached on each resume, replacing the previous one.
        asapSwitch.setOnCheckedChangeListener(new AsapSwitchListener());

        asyncClient = AsyncClient.getInstance(this, this, null);
        // No query can be built without a service name; MainActivity is started but this activity
        // is not finished, so it stays on the back stack.
        if (serviceName == null || serviceName.isEmpty()) {
            Log.e(LOG_TAG, "oldIntent is NULL!!! This may cause a crash.  Re-directing userToGetDetailsFor to MainActivity");

            Intent mainActivityIntent = new Intent(ServiceMapActivity.this, MainActivity.class);
            startActivity(mainActivityIntent);
        }

        // A client is built when absent or disconnected; connect then reports to onConnected or
        // onConnectionFailed.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            buildGoogleApiClient();
            mGoogleApiClient.connect();
        }

        if (this.mMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
        }
    }

    /**
     * Prepares a request with 1000 ms interval and fastest interval at balanced power accuracy; no
     * updates are requested with it here.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Moves the blue current-location marker and the camera, at zoom 9, to each reported fix; mMap
     * must already be set.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        if (marker != null) {
            marker.remove();
        }

        double latitude = mLastLocation.getLatitude();
        double longitude = mLastLocation.getLongitude();

        //Place current location marker
        marker = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title("My Location")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        marker.setTag("Current Location");
        //move map camera
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(latitude, longitude), 9));
    }

    /**
     * The ZIP field becomes visible only once the map exists; setUpMap then starts the query while
     * the camera jumps to a fixed centre.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        zipEt.setVisibility(View.VISIBLE);
        mMap = googleMap;
        setUpMap();

        // Fixed centre used until a location or ZIP result moves the camera; newLatLng keeps the
        // current zoom level.
        LatLng defaultLocation = new LatLng(34, -118.2);

        mMap.moveCamera(CameraUpdateFactory.newLatLng(defaultLocation));
    }

    /**
     * Asks each enabled provider for its cached fix and keeps the one with the smallest accuracy
     * radius; e.g. gps at 12 m and network at 40 m returns the gps fix.
     */
    private Location getBestLastKnownLocation() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        try {
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
            // With no fix the spinner is hidden, because no query will follow from this lookup.
            if (bestLocation == null) {
                progressBar.setVisibility(View.GONE);
                Log.w(LOG_TAG, "returning null location");
            }
        } catch (SecurityException se) {
            Log.w(LOG_TAG, se.toString());
        }

        return bestLocation;
    }

    /**
     * Sends the first provider query once the map and permission are available, from a cached fix
     * or else asynchronously from the fused client, then turns on the my-location layer.
     */
    public void setUpMap() {
        // Without either permission a toast is shown and the method returns before touching the
        // map; onRequestPermissionsResult calls it again after a grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            serviceMapActToast.setText("We require location services to show you our wonderful professionals on the map");
            serviceMapActToast.show();
            return;

        } else {


            if (mMap == null) {
                return;
            }

            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Provider lists are only logged.
            List<String> providerList = locationManager.getProviders(false);
            for (final String provider : providerList) {
                Log.i(LOG_TAG, "ALL providers:  " + provider);
            }

            List<String> enabledList = locationManager.getProviders(true);
            for (final String provider : enabledList) {
                Log.i(LOG_TAG, "ENABLED providers:  " + provider);
            }

            // Stops with an exception when no service name is set, since every query string below
            // begins with it.
            if (serviceName == null) {
                Log.e(LOG_TAG, "oldIntent is null!!!!  Setting it to barber string so it doesn't crash for now.");
                throw new NullPointerException("oldIntent was null.  Please see " + LOG_TAG);
            }

            mLastLocation = getBestLastKnownLocation();

            // Here the ASAP flag comes only from the signed-in user; with no user false is sent
            // whatever the switch shows.
            if (AsyncClient.currentUserInsideAsyncClient != null) {
                isAsapChecked = AsyncClient.currentUserInsideAsyncClient.getAsapStatus();
            } else {
                isAsapChecked = false;
            }
            // Falls back to the fused client only with fine permission; with only coarse
            // permission and no cached fix no query is sent.
            if (mLastLocation == null) {

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    Log.e(LOG_TAG, "access fine location permissions are good");
                    mFusedLocationClient.getLastLocation()
                            .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    // Got last known location. In some rare situations this can be null.
                                    if (location == null) {
                                        serviceMapActToast.setText("Unable to find your location!  Please make sure that location services are enabled or try again later!");
                                        serviceMapActToast.setDuration(Toast.LENGTH_LONG);
                                        serviceMapActToast.show();
                                        return;
                                    }

                                    Log.d(LOG_TAG, " mFusedLocationClient onSuccess" + " lat" + location.getLatitude() +
                                            " lng: " + location.getLongitude() + "");
                                    Log.d(LOG_TAG, " mFusedLocationClient onSuccess");
                                    mLastLocation = location;
                                    // Queries only while no list has arrived yet, so a list
                                    // delivered by another path is not overwritten by this late
                                    // reply.
                                    if (localArraylistOfProfessionals.size() == 0 && mLastLocation != null) {
                                        Log.i(LOG_TAG, "inside if statement.  Location from GPS: " + mLastLocation.toString());

                                        MyLog.i(LOG_TAG, "mLastLocation" + " lat: " + mLastLocation.getLatitude() + " lng: " + mLastLocation.getLongitude());
                                        Log.v(LOG_TAG, "SERVICENAME: " + serviceName.concat("&lat=" + mLastLocation.getLatitude() + "&lng=" + mLastLocation.getLongitude() + "&asap=" + isAsapChecked));
                                        //Async Call
                                        asyncClient.getProUsersNearLocation(serviceName.concat("&lat=" + mLastLocation.getLatitude() + "&lng=" + mLastLocation.getLongitude() + "&asap=" + isAsapChecked));
                                    }
                                }
                            })
                            .addOnFailureListener(this, new OnFailureListener() {
                                // A failed fused lookup only shows a toast; no query is sent.
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.e(LOG_TAG, " mFusedLocationClient onFailure");
                                    serviceMapActToast.setText("Unable to find your location!  Please make sure that location services are enabled");
                                    serviceMapActToast.show();
                                }
                            });
                }

            } else {
                // The cached-fix path sends the query straight away, e.g.
                // "hair&lat=40.5&lng=-73.9&asap=false" with no signed-in user.
                MyLog.i(LOG_TAG, "mLastLocation" + " lat: " + mLastLocation.getLatitude() + " lng: " + mLastLocation.getLongitude());
                Log.v(LOG_TAG, "SERVICENAME: " + serviceName.concat("&lat=" + mLastLocation.getLatitude() + "&lng=" + mLastLocation.getLongitude() + "&asap=" + isAsapChecked));
                //Async Call
                asyncClient.getProUsersNearLocation(serviceName.concat("&lat=" + mLastLocation.getLatitude() + "&lng=" + mLastLocation.getLongitude() + "&asap=" + isAsapChecked));
            }
        }

        // Reached only with a permission granted and mMap set, since the other branches return
        // earlier; the user cannot zoom out past 9, the level the marker code uses.
        mMap.setMyLocationEnabled(true);
        mMap.setMinZoomPreference(9);

        Log.e(LOG_TAG, "end Of setUpMap");
    }

    /**
     * Handles the answer to the permission request made in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {

                Log.i(LOG_TAG, "onRequestPermissionsResult");

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // grantResults[0] is fine location, listed first in the request; this re-check
                    // passes when either permission is held, then map setup runs again.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {

                        Toast.makeText(this, "Requires permission for Location Services", Toast.LENGTH_SHORT).show();

                    } else {

                        // permission was granted
                        if (mMap != null) {
                            mMap.setMyLocationEnabled(true);
                        }
                        Log.i(LOG_TAG, "requestPermission  Permission granted");
                        mLastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                        // setUpMap looks the location up again itself and sends the query.
                        setUpMap();
                    }

                } else {
                    // permission denied
                    serviceMapActToast.setText("We require location services to show you our wonderful professionals on the map");
                    serviceMapActToast.show();
                }
                return;

            }
            default: {
                // Other request codes are only logged.
                Crashlytics.log(Log.WARN, LOG_TAG, "onRequestPermissionsResult:  default case reached. with requestCode: "+requestCode);
            }
        }
    }

    /**
     * Request code shared by requestPermissions in onCreate and the switch in
     * onRequestPermissionsResult.
     */
    static final int MY_PERMISSIONS_REQUEST_LOCATION = 123;

    /**
     * The client reports through this activity's callbacks; onResume builds it and then calls
     * connect.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Static setter; the stored listener stays in place until replaced, across activity instances.
     */
    public static void getInstanceOfCallback(DataReceivedCallback dataReceivedCallback) {
        ServiceMapActivity.dataReceivedCallback = dataReceivedCallback;
    }

    /**
     * Acts on two messages: the sign-out value from asyncClient opens LoginActivity, and
     * "getlatlng" places the current-location marker at the geocoded coordinates; other messages
     * are only logged.
     */
    @Override
    public void postCallBack(String doneCase, String message) {

        Log.d(LOG_TAG, "postCallBack with message: " + message);
        if (message.equals(asyncClient.getSIGNEDOUT())) {
            Intent signOutIntent = new Intent(this, LoginActivity.class);
            startActivity(signOutIntent);
        } else if (message.equals("getlatlng")) {
            // Any exception while reading lat or lng or using the map is logged and no marker is
            // placed.
            try {
                marker = mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(asyncClient.latLngObjectOfUser.getDouble("lat"), asyncClient.latLngObjectOfUser.getDouble("lng")))
                        .title("My Location")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                marker.setTag("Current Location");
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(asyncClient.latLngObjectOfUser.getDouble("lat"), asyncClient.latLngObjectOfUser.getDouble("lng")), 9));
            } catch (Exception error) {
                Log.e(LOG_TAG, "postCallBack error:  " + error.toString());
            }
        }
    }

    /**
     * Acts only on "noProfessionalsFound": it empties the list, notifies the listener, hides the
     * spinner, shows a dialog and unlocks the ASAP switch; any other case changes nothing.
     */
    @Override
    public void usersCallback(String usersCallBackCase, Users usersObject, boolean asapStatus) {
        Log.i(LOG_TAG, "usersCallback:  start of usersCallBack with statusCode: " + usersCallBackCase);

        switch (usersCallBackCase) {
            case "noProfessionalsFound":
                foundProfessionals = false;
                localArraylistOfProfessionals.clear();
                dataReceivedCallback.dataReceived();
                progressBar.setVisibility(View.GONE);
                Util.showAlertDialog(this, getResources().getString(R.string.no_professionals_found), getResources().getString(R.string.no_professionals_found_content));
                asapSwitch.setClickable(true);
                break;
            default:
                if (usersObject == null) {
                    return;
                }
        }
    }

    /**
     * Stores the list, adds a red marker for each professional, installs the click handler that
     * opens details, may show an ASAP dialog, notifies the listener and unlocks the switch; mMap
     * must be ready.
     */
    @Override
    public void receiveArraylistOfProfessionals(ArrayList<Users> theArrayListOfProfessionals) {

        Log.i(LOG_TAG, "receiveArraylistofProfessionals:  start");
        Log.i(LOG_TAG, "receiveArraylistofProfessionals:  " + theArrayListOfProfessionals.size());
        progressBar.setVisibility(View.GONE);

        foundProfessionals = true;

        // Keeps the caller's list object itself, so later changes made by the caller show through
        // here.
        localArraylistOfProfessionals = theArrayListOfProfessionals;

        for (int i = 0; i < localArraylistOfProfessionals.size(); i++) {
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(theArrayListOfProfessionals.get(i).getLat(), theArrayListOfProfessionals.get(i).getLng()))
                    .title(theArrayListOfProfessionals.get(i).getFirstName() + " " + theArrayListOfProfessionals.get(i).getLastName())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            // The integer tag is the list index read back on click; the blue marker uses the
            // string "Current Location" instead.
            marker.setTag(i);
            marker.hideInfoWindow();
        }

        // Replaces any earlier click listener; returning true in every branch consumes the click,
        // so the map's default centring and info window do not happen.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // A click on the current-location marker is consumed and does nothing.
                if (marker.getTag().toString().equals("Current Location")) {
                    return true;
                } else {
                    marker.hideInfoWindow();

                    // A current location is needed to compute the distance to the professional
                    if (mLastLocation == null) {
                        // No distance can be computed without a fix, so the user is told and the
                        // click is consumed.
                        serviceMapActToast.setText("Current Location Could Not Be Found!  Please check your location settings and try again");
                        serviceMapActToast.show();
                        getBestLastKnownLocation();
                        return true;
                    } else {
                        int markerTag;
                        try {
                            // The tag is parsed from its string form; a non-numeric tag is logged
                            // and rethrown as a RuntimeException.
                            markerTag = Integer.valueOf(String.valueOf(marker.getTag()));
                        } catch (NumberFormatException numberFormatException) {
                            Crashlytics.log("value of markerTag: " + marker.getTag());
                            throw new RuntimeException("Marker tag was not able to be converted into a integer or string.");
                        }

                        Intent markerIntent = new Intent(ServiceMapActivity.this, SPDetailsActivity.class);
                        markerIntent.putExtra("Intent", marker.getTitle());
                        // The details screen receives the marker title twice, as "Intent" and
                        // "proName", plus id and avatar from the list entry at the tag index.
                        markerIntent.putExtra("id", localArraylistOfProfessionals.get(markerTag).getId());
                        markerIntent.putExtra("avatar", localArraylistOfProfessionals.get(markerTag).getAvatar());
                        markerIntent.putExtra("proName", marker.getTitle());

                        // The chosen professional's coordinates go into the shared current order
                        // as strings.
                        AsyncClient.currentOrder.setLatitude(String.valueOf(marker.getPosition().latitude));
                        AsyncClient.currentOrder.setLongitude(String.valueOf(marker.getPosition().longitude));

                        Location markerLocation = new Location("");

                        markerLocation.setLatitude(marker.getPosition().latitude);
                        markerLocation.setLongitude(marker.getPosition().longitude);

                        // meters to miles, rounded to three decimals
                        String distanceBetweenTwoLocations = String.valueOf(Math.round(mLastLocation.distanceTo(markerLocation) * 0.00062137 * 1000.0) / 1000.0);
                        // Example: 2500 m times 0.00062137 is 1.553425 miles, times 1000 is
                        // 1553.425, rounded to 1553, divided by 1000.0 gives "1.553".
                        markerIntent.putExtra("distance", distanceBetweenTwoLocations);
                        // Tells onStop not to reset the stored ASAP preference.
                        isIntentPassedToNextActivity = true;
                        startActivity(markerIntent);

                        return true;
                    }
                }
            }
        });

        // A dialog appears only after the user toggled ASAP here; ASAP counts as on when the
        // signed-in user has it or the preference is true. When on, an hour of 18 or later (e.g.
        // 19) picks one pair of strings and earlier hours another; when off a third pair is shown.
        if (isAsapSwitchToggled) {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
            boolean asap = shared.getBoolean("asap", false);
            if ((AsyncClient.currentUserInsideAsyncClient != null && AsyncClient.currentUserInsideAsyncClient.getAsapStatus()) || asap) {

                Calendar c = Calendar.getInstance();
                int startTime = c.get(Calendar.HOUR_OF_DAY);

                if (startTime >= 18) {
                    Util.showAlertDialog(this, getResources().getString(R.string.asap_string_16), getResources().getString(R.string.asap_string_17));
                } else {
                    Util.showAlertDialog(this, getResources().getString(R.string.asap_string_11), getResources().getString(R.string.asap_string_12));
                }
            } else {
                Util.showAlertDialog(this, getResources().getString(R.string.asap_string_22), getResources().getString(R.string.asap_string_23));
            }
        }

        // The listener is notified after the list and markers are in place.
        dataReceivedCallback.dataReceived();
        asapSwitch.setClickable(true);

    }

    /**
     * Each stop sets RESULT_CANCELED; unless a marker opened the details screen, the "asap"
     * preference is reset to false, which onResume reads when no user is signed in.
     */
    @Override
    public void onStop() {
        super.onStop();
        setResult(RESULT_CANCELED);
        if(!isIntentPassedToNextActivity){
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("asap", false);
            editor.apply();
        }
    }

    /**
     * Public with one View parameter, the signature Android needs for a layout android:onClick
     * handler; it opens MainActivity without finishing this activity.
     */
    public void navigateToRoot(View view) {
        Intent mainActivityIntent = new Intent(ServiceMapActivity.this, MainActivity.class);
        startActivity(mainActivityIntent);
    }

}
