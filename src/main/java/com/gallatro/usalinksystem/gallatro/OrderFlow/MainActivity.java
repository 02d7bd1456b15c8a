/*
 * The app's home screen. It shows a fixed, expandable list of service categories, sets up the side
 * menu, and reads the saved bearer token from the default SharedPreferences. When a token exists,
 * it registers the Firebase device token on a worker thread and asks the shared AsyncClient for
 * the current user; once that user is built, currentUserIsCreated starts a terms-of-service check.
 * When the network is up, it also asks for the latest app version. Both version answers come back
 * through postCallBack, which either shows the update dialog or the terms dialog, sends a
 * signed-out user to login, or keeps a new token. The client's timer thread is started in onCreate
 * and stopped in onPause.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Dashboards.ProDashboardActivity;
import com.gallatro.usalinksystem.gallaTro.Dashboards.TermsAndConditionsAlertDialogFragment;
import com.gallatro.usalinksystem.gallaTro.Models.Orders;
import com.gallatro.usalinksystem.gallaTro.Models.Users;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Register.LoginActivity;
import com.gallatro.usalinksystem.gallaTro.Util.AlertMessage;
import com.gallatro.usalinksystem.gallaTro.Util.Util;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is the target of several AsyncClient callbacks: posting results, user loading,
 * current-user creation, and AlertMessage, which needs a root view to attach messages to.
 */
public class MainActivity extends AppCompatActivity implements AsyncClient.PostingCallback,
        AsyncClient.UsersCallback, AlertMessage, AsyncClient.CurrentUserCreatedInterface{

    private static final String LOG_TAG = "MainActivity";
    DrawerLayout drawer;
    /**
     * This static field is loaded from preferences under TOKEN_KEY in onCreate and onStart,
     * replaced in postCallBack, and set to null in usersCallback when the user cannot be loaded.
     */
    public static String mBearerToken;

    ExpandableServicesAdapter adapter;
    private static final String TOKEN_KEY = "token";

    TextView dashboardItem;
    TextView loginItem;
    TextView aboutUsItem;
    TextView howItWorksItem;
    TextView registerItem;
    TextView signOutItem;
    TextView contactUsItem;
    NavigationView viewThatHoldsMenuItems;

    ExpandableListView mListView;

    List<String> listDataHeader;
    /**
     * This static map is replaced on every prepareListData call and maps each header string to its
     * child labels.
     */
    static HashMap<String, List<String>> listDataChild;

    AsyncClient client;
    SharedPreferences preferences;

    private ProgressBar appUpdateCheckProgressBar;
    private TextView appUpdateCheckProgressBarTitle;
    private static Util instanceOfUtil;
    private AlertDialog.Builder builder;
    /**
     * The dialog is built once in onCreate, shown by postCallBack when a newer app version is
     * reported, and dismissed in onDestroy.
     */
    private AlertDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "Beginning of onCreate");
        // Crashlytics is set up with its core enabled before the layout is inflated, so the log
        // line below and later crashes are recorded.
        Fabric.with(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(false).build())
                .build());
        Crashlytics.log("MainActivity");
        setContentView(R.layout.activity_main);
        appUpdateCheckProgressBar = (ProgressBar) findViewById(R.id.app_update_check_progress_bar);
        appUpdateCheckProgressBarTitle = (TextView) findViewById(R.id.app_update_check_progress_bar_title);
        // The custom dialog style is used only on Lollipop and later; older devices get the
        // default theme.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.MaterialAlertDialogStyles);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Update Available")
                .setMessage("A new version of Mobile Styles is available. Please update to latest version now.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The store app link is tried first; if starting it throws, for
                            // example when no app handles market links, the web store page is
                            // opened instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("market://details?id=com.gallatro.usalinksystem.gallatro"))));
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=com.gallatro.usalinksystem.gallatro"))));
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        updateDialog = builder.create();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Each new instance of this screen resets the shared current order to an empty Orders
        // object, with zeros and nulls in every slot.
        AsyncClient.currentOrder = new Orders(null, 0, null,
                null, null, null, null,
                null, null, null, 0, null);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The hamburger indicator is turned off; the drawer is opened instead from the
        // action_settings menu item on the END side.
        toggle.setDrawerIndicatorEnabled(false);

        toggle.syncState();
        // This activity is passed as both callbacks and as the current activity, so replies from
        // the client arrive in postCallBack and usersCallback below.
        client = AsyncClient.getInstance(this, this, null);
        client.setCurrentAct(this);

        // A static field is assigned through this; every instance shares the same Util.
        this.instanceOfUtil = Util.getInstance();
        client.init(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The token is null when none was ever saved, and that skips the device-token thread, the
        // getSelf call, and the signed-in menu state.
        mBearerToken = preferences.getString(TOKEN_KEY,null);
        //Main activity UI items
        //This is the navigation view
        viewThatHoldsMenuItems = (NavigationView) findViewById(R.id.nav_view);

        FacebookSdk.sdkInitialize(getApplicationContext());

        if (mBearerToken != null) {
            //Try getting the deviceToken if its present
            Thread setDeviceTokenThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d(LOG_TAG, "getting deviceToken from Firebase instance.");
                    FirebaseApp.initializeApp(getApplicationContext());
                    String deviceToken = FirebaseInstanceId.getInstance().getToken();
                    if (deviceToken != null) {
                        Log.d(LOG_TAG, "getting deviceToken from Firebase instance.");
                        // Looper.prepare gives this worker thread a Looper, which Android requires
                        // before a Handler can be created on the thread.
                        Looper.prepare();
                        client.setDeviceToken(deviceToken);
                    } else {
                        Log.e(LOG_TAG, "Device Token setting failed. Check FireBase");
                    }
                }
            });
            setDeviceTokenThread.start();
        }


        // The list data must be prepared before the adapter is made, because the adapter receives
        // these two collections.
        mListView = (ExpandableListView) findViewById(R.id.servicesLV);
        // preparing list data
        prepareListData();

        adapter = new ExpandableServicesAdapter(this, listDataHeader, listDataChild, R.layout.expandable_child_services_v2);
        // setting list adapter
        mListView.setAdapter(adapter);
        if (mBearerToken != null) {
            // The created-user listener is registered before getSelf, so the client can call
            // currentUserIsCreated; the user result itself arrives in usersCallback.
            client.setCurrentUserCreatedInterface(this);
            client.getSelf(this);
        }

        // The token and the screen name are passed so the side menu can show items that match the
        // sign-in state on this screen.
        instanceOfUtil.setUpSideMenu(loginItem, registerItem, signOutItem, dashboardItem, howItWorksItem,
                contactUsItem, aboutUsItem, viewThatHoldsMenuItems, this, mBearerToken, "MainActivity");
        //Show the progress bar only when there is network available to check the update.
        if (Util.isNetworkAvailable()) {
            // The progress bar stays visible until postCallBack gets a 200 version reply; without
            // network it is never shown.
            appUpdateCheckProgressBar.setVisibility(View.VISIBLE);
            appUpdateCheckProgressBarTitle.setVisibility(View.VISIBLE);
            //check for update
            client.checkForAppUpdates(getApplicationContext());
            client.turnOnTimerThread();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the drawers and never calls super, so the back key does not leave this
        // screen.
        drawer.closeDrawers();
    }

    @Override
    public void onStart() {
        // The token is read again before each start, so a token saved or removed on another
        // screen, such as login, is seen on return.
        mBearerToken = preferences.getString(TOKEN_KEY,null);
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        client.turnOffTimerThread();
    }

    @Override
    public void onResume() {
        super.onResume();

        //close the drawer which could be open upon a backpress
        drawer.closeDrawers();

        // This is a toast only; nothing is retried when the network comes back.
        if (!Util.isNetworkAvailable()) {
            Util.showToast(getApplicationContext(), "Please connect to the internet");
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item toggles the drawer on the END side: it closes the drawer if it is open
        // and opens it otherwise.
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
     * This is the list of hard coded values for the services section.
     */
    private void prepareListData() {
        // Both collections are replaced on every call. Headers are added by index 0 to 4 and
        // paired with child lists by those same indexes below, so reordering the headers changes
        // which list each one gets. A "\n" in a label splits it onto two lines, and EVENTS has
        // only a single placeholder child.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("HAIR");
        listDataHeader.add("MAKEUP");
        listDataHeader.add("CARE");
        listDataHeader.add("EVENTS");
        listDataHeader.add("CHILDREN");

        // Adding child data
        List<String> hair = new ArrayList<String>();
        hair.add("Barber");
        hair.add("Hair\nExtensions");
        hair.add("Twists");
        hair.add("Color");
        hair.add("Natural\nHair");
        hair.add("Style");
        hair.add("Straighten");
        hair.add("Braids");
        hair.add("Weaves");
        hair.add("Haircut");

        List<String> makeUp = new ArrayList<String>();
        makeUp.add("Full\nFace");
        makeUp.add("Air Brush");
        makeUp.add("Glam");
        makeUp.add("Wedding");
        makeUp.add("Eyelashes");

        List<String> care = new ArrayList<String>();
        care.add("Nails");
        care.add("Esthetician");
        care.add("Eyebrows");
        care.add("Massage");
        care.add("Tanning");
        care.add("Waxing");


        List<String> events = new ArrayList<String>();
        events.add("Coming Soon!");

        List<String> children = new ArrayList<String>();
        children.add("Toddlers");
        children.add("Teenage\nBoys");
        children.add("Teenage\nGirls");
        children.add("Young\nBoys");
        children.add("Young\nGirls");

        // Keys are taken from listDataHeader by position, so the map keys always equal the header
        // strings.
        listDataChild.put(listDataHeader.get(0), hair); // Header, Child data
        listDataChild.put(listDataHeader.get(1), makeUp);
        listDataChild.put(listDataHeader.get(2), care);
        listDataChild.put(listDataHeader.get(3), events);
        listDataChild.put(listDataHeader.get(4), children);
    }

    @Override
    public void postCallBack(String message, String token) {
        // A "200" message with any token other than "success" carries a version value. A token
        // containing a dot is an app version such as "1.7.60"; otherwise it is an integer
        // terms-of-service version.
        if (message.equals("200") && !TextUtils.equals(token, "success")) {
            //Remove the Progress Bar and TextView as we know the version call is success
            appUpdateCheckProgressBar.setVisibility(View.GONE);
            appUpdateCheckProgressBarTitle.setVisibility(View.GONE);
            //If the version check is successful, token will hold the current version
            //message will have Success with HTTP Code 200
            if (token.contains(".")) {
                // The app version is fixed here. For example, against a latest version of "1.8.0",
                // the second parts give 7 < 8, so the update dialog is shown.
                String currentVesrion = "1.7.56";
                String latestVersion = token;
                if (isNewVersionAvailable(currentVesrion, latestVersion)) {
                    //Dialog for alert update.
                    updateDialog.show();
                }

            } else {
                //If the update check for TOS is successful, token will hold the version of the TOS
                try {
                    // The try block catches any failure here, such as a missing current user or a
                    // token that does not parse as an integer; the stack trace is printed and no
                    // dialog is shown.
                    JSONObject tosObject = AsyncClient.currentUserInsideAsyncClient.getTermsAndConditionAgreementObject();
                    // Check if there is an existing TOS agreement for this user
                    if (tosObject.has("version")) {
                        //Check for TOS update
                        int existingTOSVersion = tosObject.getInt("version");
                        // For example, a stored version of 2 and a token of "3" record 3 as the
                        // latest version and show the dialog; a stored version of 3 or more does
                        // nothing.
                        if (existingTOSVersion < Integer.parseInt(token)) {
                            //New TOS is available!
                            AsyncClient.currentUserInsideAsyncClient.setLatestTermsAndConditionsVersion(Integer.parseInt(token));
                            showTermsAndConditionsAlertDialog();
                        }
                    } else {
                        //Update the latest TOS version to currentUser's latestTermsAndConditionsVersion var.
                        AsyncClient.currentUserInsideAsyncClient.setLatestTermsAndConditionsVersion(Integer.parseInt(token));
                        showTermsAndConditionsAlertDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // This branch handles any non-200 message, or a token of "success". A token equal to
            // the client's signed-out marker sends the user to login and finishes this screen.
            // Otherwise the message is kept as the new bearer token in memory only, not in
            // preferences.
            Log.d(LOG_TAG, "postCallBack + message: " + message + token);
            if (token.equals(client.getSIGNEDOUT())) {
                //goto loginactivity;
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                //we just got a valid mBearerToken;
                mBearerToken = message;
            }
        }
    }

    /**
     * Checks to see if the version number has a new version
     *
     * @param currentVersion
     * @param latestVersion
     * @return Boolean value depending whethere the new version exists or not.
     */
    public boolean isNewVersionAvailable(String currentVersion, String latestVersion) {
        // The dot is escaped because split takes a regex. Each part must be numeric, or parseInt
        // throws NumberFormatException.
        String[] currentVersionArray = currentVersion.split("\\.");
        String[] latestVersionArray = latestVersion.split("\\.");
        // There are three fixed slots. currentVersion may have at most three parts, and
        // latestVersion needs at least as many parts as currentVersion; any unfilled slots stay at
        // 0.
        int[] currentVersionIntArray = new int[3];
        int[] latestVersionIntArray = new int[3];

        //Convert the String array to Int array for comparison
        for (int i = 0; i < currentVersionArray.length; i++) {
            currentVersionIntArray[i] = Integer.parseInt(currentVersionArray[i]);
            latestVersionIntArray[i] = Integer.parseInt(latestVersionArray[i]);
        }

        //The first differing part decides which version is newer
        for (int i = 0; i < 3; i++) {
            // For example, "1.7.56" against "1.7.60" matches on 1 and 7, then 56 < 60 returns
            // true. Equal versions fall through and return false, as does a lower latest version.
            if (currentVersionIntArray[i] != latestVersionIntArray[i])
                return currentVersionIntArray[i] < latestVersionIntArray[i];
        }
        return false;
    }


    @Override
    public void usersCallback(String message, Users user, boolean doAlert) {
        // A non-null message means the user loaded. A professional user is sent to the pro
        // dashboard, but this activity is not finished.
        if (message != null) {
            if (AsyncClient.isPro) {
                Log.e(LOG_TAG, "WHY IS THIS HERE?  I THOUGHT PROFESSIONALS SHOULD NEVER SEE THIS ACTIVITY!");
                Crashlytics.log("WHY IS THIS HERE?  I THOUGHT PROFESSIONALS SHOULD NEVER SEE THIS ACTIVITY!");
                Intent intent = new Intent(this, ProDashboardActivity.class);
                startActivity(intent);
            }
        } else {
            //We have a problem getting the User data...make this token null

            mBearerToken = null;
        }
    }

    @Override
    public View getSuperView() {
        // The drawer layout is the root view of activity_main and is handed out as the view for
        // alerts.
        return findViewById(R.id.drawer_layout);
    }

    @Override
    protected void onDestroy() {
        // The update dialog is dismissed before the activity is destroyed, so a dialog that is
        // still showing does not outlive its window.
        updateDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void currentUserIsCreated() {
        // The answer to this check comes back in postCallBack as an integer token and is compared
        // with the user's stored agreement version.
        client.checkForTermsAndConditionAgreementUpdates(getApplicationContext());
    }

    public void showTermsAndConditionsAlertDialog() {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.
        FragmentManager fm = getSupportFragmentManager();
        TermsAndConditionsAlertDialogFragment alertDialogFragment = TermsAndConditionsAlertDialogFragment.newInstance();
        // The fragment is shown under the tag "dialog" in the support fragment manager.
        alertDialogFragment.show(fm, "dialog");
    }
}
