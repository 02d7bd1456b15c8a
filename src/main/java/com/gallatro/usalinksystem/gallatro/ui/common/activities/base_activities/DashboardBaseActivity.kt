/*
 * Hosts a bottom-navigation dashboard for concrete subclasses, tying a NavHostFragment's
 * controller to a BottomNavigationView whose menu the subclass supplies. Each resume goes straight
 * to the migration-disclaimer step when DataManager.isAppLoaded is set; otherwise it first fetches
 * version data and may show a blocking or optional update dialog. The disclaimer step usually ends
 * by asking professionals for location permission. Fragments drive the bar, badge, back handling
 * and live-appointment banner through the DashboardActivityDelegate overrides. The location
 * service starts in onCreate when permission is already granted, or later when request code 1000
 * comes back granted.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.VersionsData
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionPriority
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionType
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionsManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.ActivityProBinding
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.common.ActivityDeeplinkHandler
import com.gallatro.usalinksystem.gallatro.ui.common.ProProfileUpdateFragment
import com.gallatro.usalinksystem.gallatro.ui.common.activities.identity_document.UpdateIdentificationDocumentActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSDLHandlerDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSLiveAppointment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs.MSLiveAppointmentsDialog
import com.gallatro.usalinksystem.gallatro.utils.MSActivityResult
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult
import com.gallatro.usalinksystem.gallatro.utils.checkAppVersion
import com.gallatro.usalinksystem.gallatro.utils.getNotificationManager
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.openPlayStore
import com.gallatro.usalinksystem.gallatro.utils.setupWithNavController
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat

/**
 * Subclasses supply the menu resource through getBottomNavViewMenu; onCreate inflates it only
 * after setupWithNavController has been called.
 */
abstract class DashboardBaseActivity: BaseActivity(), DashboardActivityDelegate {

    abstract fun getBottomNavViewMenu(): Int

    private lateinit var binding: ActivityProBinding

    /**
     * Together with isDialogVisible, this keeps the NeedUpdate dialog to one showing per activity
     * instance: the dismiss listener sets it for either button.
     */
    internal var isLaterButtonClicked = false
    internal var isDialogVisible = false
    var liveApptView: MSLiveAppointment? = null
    /**
     * Null makes showLiveAppointment return early; an empty array dismisses any current banner
     * without showing a new one.
     */
    var bookings: Array<Booking>? = null
    var navController: NavController? = null
    var navHostFragment: NavHostFragment? = null
    /**
     * When false, onBackPressed ignores the press completely, including the navigation pop.
     */
    private var isBackPressEnabled = true

    var navView: BottomNavigationView? = null

    private fun setViewOnCreate() {
        supportActionBar?.hide()
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // With a reselection listener set, Material's BottomNavigationView does not call the
        // selection listener when the current tab is tapped again, so reselecting does nothing.
        navView?.setOnItemReselectedListener { }
    }

    override fun onResume() {
        super.onResume()
        // Once the user has chosen "later" on the optional update, this process skips the version
        // request and goes straight to the disclaimer step.
        if (DataManager.isAppLoaded) {
            presentDlUpdateScreen {
                requestLocationPermission()
            }
            return
        }
        DataManager.getVersions {
            // Results other than Success are ignored, so neither dialogs nor permission requests
            // follow.
            if (it is Success<*>) {
                // If the response is not VersionsData, the safe cast gives null, and
                // checkAppVersion receives null.
                val applicationStatus = checkAppVersion((it.responseValue as? VersionsData)?.android)
                // Blocked shows a non-cancelable dialog with only the store button; isAppLoaded
                // stays false, so every later resume checks again and shows it again.
                if (applicationStatus == ApplicationVersionStatus.Blocked) {
                    val titleView = CustomTitleViewBinding.inflate(layoutInflater, null, false)
                    titleView.customTextField.text = getString(R.string.id_341060)

                    modalDialog {
                        setCancelable(false)
                        setCustomTitle(titleView.root)
                        setMessage(getString(R.string.id_341125))
                        setPositiveButton(getString(R.string.id_341062)) { dialog, _ ->
                            openPlayStore(this@DashboardBaseActivity)
                            dialog.dismiss()
                        }
                    }
                } else if (applicationStatus == ApplicationVersionStatus.NeedUpdate) {
                    // The dialog is built only the first time; after any dismissal,
                    // isLaterButtonClicked stays true for this instance.
                    if (!isDialogVisible && !isLaterButtonClicked) {
                        val titleView = CustomTitleViewBinding.inflate(layoutInflater, null, false)
                        titleView.customTextField.text = getString(R.string.id_341060)

                        modalDialog {
                            setCancelable(false)
                            setCustomTitle(titleView.root)
                            setMessage(getString(R.string.id_341061))
                            setPositiveButton(getString(R.string.id_341062)) { dialog, _ ->
                                openPlayStore(this@DashboardBaseActivity)
                                dialog.dismiss()
                            }
                            // Setting isAppLoaded here makes later onResume calls skip the version
                            // check entirely.
                            setNeutralButton(getString(R.string.id_341063)) { dialog, _ ->
                                DataManager.isAppLoaded = true
                                dialog.dismiss()
                                presentDlUpdateScreen {
                                    requestLocationPermission()
                                }
                            }
                            setOnDismissListener {
                                isLaterButtonClicked = true
                                isDialogVisible = false
                            }
                        }
                    }
                    // This is set whether or not a dialog was built on this pass.
                    isDialogVisible = true

                } else if (applicationStatus == ApplicationVersionStatus.Updated) {
                    presentDlUpdateScreen {
                        requestLocationPermission()
                    }
                }
            }
        }
    }

    /**
     * Only users flagged as professional are asked; for anyone else, or a null currentUser,
     * nothing happens.
     */
    internal fun requestLocationPermission() {
        if (DataManager.currentUser?.professional == true) {
            PermissionsManager.performPermissionRequest(
                this,
                PermissionType.Location(PermissionPriority.High),
                false,
                false
            )
        }
    }

    private fun requestNotificationsPermission() {
        PermissionsManager.performPermissionRequest(
            this,
            PermissionType.Notifications(PermissionPriority.High),
            false,
            false
        )
    }

    private lateinit var startForResult: ActivityResultLauncher<Intent>

    private var isProReadedGetStarted = false
    private var popBackStackEnabled = false
    /**
     * The callback runs directly when there is no disclaimer. For professionals it runs on the
     * ON_GET_STARTED fragment result. For non-professionals it is never called; the startForResult
     * handler requests location instead.
     */
    internal fun presentDlUpdateScreen(callback: () -> Unit) {

        // The migration disclaimer is only presented once; afterwards the callback runs directly
        if (LocalPropertiesClient.migrationDisclaimer(LocalPropertiesClient.getSharedPref(this))) {
            callback()
            return
        }
        // The flag is saved before anything is shown, so leaving the dialog unanswered still
        // prevents it from appearing again.
        LocalPropertiesClient.saveMigrationDisclaimer(LocalPropertiesClient.getSharedPref(this))

        if (DataManager.currentUser?.migrationDisclaimer == true && DataManager.currentUser?.professional == false) {
            MSDLHandlerDialog.show(
                supportFragmentManager,
                getString(R.string.id_261010),
                getString(R.string.id_261011),
                R.drawable.ic_driver_license,
                {
                    // startForResult is assigned in onCreate, which runs before onResume, so the
                    // lateinit is initialized here.
                    UpdateIdentificationDocumentActivity.startIdUpdate(
                        this,
                        startForResult
                    )
                },
                true
            )
            return
        }

        if (DataManager.currentUser?.migrationDisclaimer == true && DataManager.currentUser?.professional == true) {
            ProProfileUpdateFragment.show(supportFragmentManager)

            // Both listeners are tied to this activity's lifecycle and stay registered until it is
            // destroyed.
            supportFragmentManager.setFragmentResultListener(
                "ON_GET_STARTED",
                this
            ) { _, _ ->
                isProReadedGetStarted = true
                navView?.selectedItemId = R.id.profile
                callback()
            }

            supportFragmentManager.setFragmentResultListener(
                "ON_GOT_QUESTION",
                this
            ) { _, _ ->
                ActivityDeeplinkHandler.handleDeepLinks(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse("https://beauty-booking.example/contact-us")
                }, this)
            }

            return
        }

        callback()
    }

    override fun onBackPressed() {
        if (isBackPressEnabled) {
            // With a null navController, "?: true" makes the condition false and nothing happens.
            // When popBackStack returns false (nothing to pop), the activity finishes only if
            // popBackStackEnabled is true; otherwise the press is absorbed.
            if (!(navController?.popBackStack() ?: true) && popBackStackEnabled) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navView = binding.navViewPro
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        // The controller must be read before setupWithNavController, which receives it possibly
        // null.
        navController = navHostFragment?.navController
        navView?.setupWithNavController(navController)
        navView?.inflateMenu(getBottomNavViewMenu())
        // The badge starts hidden; updateAppointmentBadge also keeps it hidden while updating its
        // number.
        navView?.getOrCreateBadge(R.id.appointment_auth)?.isVisible = false
        navView?.getOrCreateBadge(R.id.appointment_auth)
            ?.setBackgroundColor(getColorCompat(applicationContext, R.color.red_ms))
        navView?.getOrCreateBadge(R.id.appointment_auth)?.setBadgeTextColor(
            getColorCompat(
                applicationContext,
                R.color.white
            )
        )
        setViewOnCreate()

        // Activity result launchers must be registered before the activity is STARTED, so this
        // registration happens in onCreate. An OK result switches to the profile tab, and location
        // is requested either way.
        startForResult =
            registerForActivityResult(MSStartActivityForResult()) { activityResult: MSActivityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    navView?.selectedItemId = R.id.profile
                }
                requestLocationPermission()
            }

        // Notifications are requested only for logged-in users who currently have them disabled.
        if (!getNotificationManager(this).areNotificationsEnabled() && DataManager.isLogged) {
            requestNotificationsPermission()
        }

        if (ActivityCompat.checkSelfPermission(applicationContext, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            DataManager.startLocationService(applicationContext)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1000 -> {
                // Only the first permission and first result are checked, and the service starts
                // only when that pair is fine location granted.
                if (permissions.firstOrNull() == ACCESS_FINE_LOCATION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    DataManager.startLocationService(applicationContext)
                }
            }
        }
    }

    override fun updateAppointmentBadge(total: Int) {
        navView?.getOrCreateBadge(R.id.appointment_auth)?.isVisible = false
        // The count is stored on the badge, but the badge stays invisible.
        navView?.getOrCreateBadge(R.id.appointment_auth)?.number = total
    }

    override fun hideBottomBar() {
        navView?.visibility = View.GONE
    }

    override fun showBottomBar() {
        navView?.visibility = View.VISIBLE
    }

    override fun navigateTo(itemId: Int) {
        navView?.selectedItemId = itemId

    }

    override fun setPopBackstackEnable(isEnabled: Boolean) {
        popBackStackEnabled = isEnabled
    }

    override fun setBackPressEnable(isEnabled: Boolean) {
        isBackPressEnabled = isEnabled
    }

    override fun showLiveAppointment() {
        if (bookings == null) {
            return
        }

        // Any visible banner is dismissed first, so at most one MSLiveAppointment instance is
        // shown by this activity.
        if (liveApptView != null && liveApptView?.isShowing == true) {
            liveApptView?.dismiss()
        }

        if (!bookings.isNullOrEmpty()) {
            liveApptView = MSLiveAppointment(this)
            liveApptView?.show(binding.liveApptLayout, bookings)

            liveApptView?.setOnClickListener {
                // The bookings field is read when the click happens, so removals made after the
                // banner was shown are reflected. One booking navigates to its appointment deep
                // link; several open the list dialog.
                if (bookings!!.size == 1) {
                    navController?.navigate(Uri.parse("https://app/appointment/${bookings!!.first().id}"))
                } else {
                    MSLiveAppointmentsDialog.show(
                        supportFragmentManager,
                        bookings!!
                    )
                }
                // The banner is dismissed and dropped after either choice.
                hideLiveAppointment()
            }
        }
    }

    override fun hideLiveAppointment() {
        liveApptView?.dismiss()
        liveApptView = null
    }

    override fun removeLiveAppointmentById(id: String) {
        // This only updates the array; the banner shown on screen changes only on the next
        // showLiveAppointment. A null array stays null.
        bookings = bookings?.filter { it.id != id }?.toTypedArray()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to an existing instance are passed to the nav graph as possible deep
        // links.
        navController?.handleDeepLink(intent)
    }

    /**
     * These are the outcomes of checkAppVersion that onResume branches on: continue, optional
     * update, or blocking update.
     */
    sealed class ApplicationVersionStatus {
        object Updated: ApplicationVersionStatus()
        object NeedUpdate: ApplicationVersionStatus()
        object Blocked: ApplicationVersionStatus()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar_appointments, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun getClassName(): String {
        // This returns the runtime subclass name, not DashboardBaseActivity.
        return this.javaClass.simpleName
    }
}
