/*
 * Drives the app's entry paths end to end under Robolectric: splash routing, onboarding, update
 * and terms gates, migration notices, the referral question, push notifications, permission
 * prompts, cart reminders and the loading observers. Each test edits the stub server's world
 * (accounts, bookings, versions) or local preferences first, then builds the activity, and polls
 * with waitUntil until the expected screen, dialog or server-side change shows. Started activities
 * are not launched by Robolectric, so each test takes the next started Intent from the shadow
 * queue and builds the target activity itself with that Intent. signIn and notFirstLaunch must run
 * before the splash or dashboard is built, because those screens read the session and the
 * first-launch flag when they start.
 */
package com.gallatro.usalinksystem.gallatro.entry

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.service.MSFirebaseMessaging
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ActionContactUsFragment
import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.RoutingActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.SplashActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.identity_document.UpdateIdentificationDocumentActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.HearAboutUsDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSDLHandlerDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPermissionHandlerDialog
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.BaseObserver
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSInputWidget
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.RegistrationProActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager

/** Start, routing, onboarding, gates, referral question; push, permission prompts, background jobs, contact us. */
class StartTest : AppTest() {
    /**
     * Read on each access rather than stored, so it always returns the application Robolectric
     * currently provides.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Scratch slot for waitStarted: the polling lambda can only hand its result out through a
     * field.
     */
    private var started: Intent? = null

    /**
     * commit() writes synchronously, so the flag is on disk before the next SplashActivity reads
     * it; without this call the splash treats the run as a first launch and opens onboarding.
     */
    private fun notFirstLaunch() = app.getSharedPreferences("CREDENTIALS", 0).edit().putBoolean("isFirstLaunch", false).commit()

    /**
     * Clears started first so an Intent from an earlier call is never returned, then polls until
     * the shadow yields a started Intent; nextStartedActivity consumes the Intent it returns, so
     * two calls in a row return two different starts.
     */
    private fun android.app.Activity.waitStarted(): Intent { started = null; waitUntil { nextStarted()?.also { started = it } != null }; return started!! }

    /**
     * Signs in before the activity is built so the dashboard starts with a session; a null intent
     * gives the activity Robolectric's default launch Intent.
     */
    private fun signedInDashboard(phone: String, password: String, intent: Intent? = null): AuthorizedDashboardActivity {
        signIn(phone, password)
        return Robolectric.buildActivity(AuthorizedDashboardActivity::class.java, intent).setup().get()
    }

    // ---- splash and routing ----
    @Test
    fun firstLaunchOpensOnboarding() {
        // No notFirstLaunch call here, so the first-launch flag is unset and the check below reads
        // it with a default of true.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(OnBoardingActivity::class.java.name, splash.waitStarted().component!!.className)
        waitUntil { !app.getSharedPreferences("CREDENTIALS", 0).getBoolean("isFirstLaunch", true) } // written just after the start
    }

    @Test
    fun signedInUserLandsOnAuthorizedDashboard() {
        // Both setup steps come before the splash is built: the session picks the signed-in
        // dashboard and the cleared flag skips onboarding.
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        notFirstLaunch()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(AuthorizedDashboardActivity::class.java.name, splash.waitStarted().component!!.className)
    }

    @Test
    fun guestLandsOnGuestDashboard() {
        // Only the first-launch flag is cleared and no one is signed in, so routing falls to the
        // guest dashboard.
        notFirstLaunch()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(UnauthorizedDashboardActivity::class.java.name, splash.waitStarted().component!!.className)
    }

    /** Through the link entry, the contact-us link opens the contact sheet on the dashboard, and its e-mail action. */
    @Test
    fun contactUsLinkOpensTheContactSheet() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        notFirstLaunch()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://beauty-booking.example/contact-us"))
        // RoutingActivity receives the link as its launch Intent and is expected to forward to the
        // dashboard rather than show a screen itself.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, link).setup().get()
        val forwarded = routing.waitStarted()
        assertEquals(AuthorizedDashboardActivity::class.java.name, forwarded.component!!.className)
        // The forwarded Intent is passed on unchanged, so whatever the router put in it reaches
        // the dashboard, which then opens the contact sheet.
        val controller = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java, forwarded).setup()
        val dashboard = controller.get()
        waitUntil { dashboard.find<ActionContactUsFragment>()?.view != null }
        // Taps the e-mail action inside the sheet's own view, found through the fragment tree that
        // find searches depth first.
        dashboard.find<ActionContactUsFragment>()!!.requireView().findViewById<android.view.View>(R.id.action_email).tap()
        val mail = dashboard.waitStarted()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + text(R.string.id_131010), mail.dataString)
        // The sheet is expected to close itself after handing off to the mail app.
        waitUntil { dashboard.find<ActionContactUsFragment>() == null }
        controller.pause().stop().restart().start().resume() // back from the mail app: the link was followed once
        // Runs the work posted on the main looper during the lifecycle replay so the absence check
        // below does not pass only because nothing has run yet.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(dashboard.find<ActionContactUsFragment>())
    }

    // ---- onboarding ----
    @Test
    fun onboardingCarouselEndsOnTheGuestDashboard() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = onboarding.findViewById<ViewPager>(R.id.on_boarding_pager)
        // Five pages, so the last index is 4, which the wait below expects after skipping.
        assertEquals(5, pager.adapter!!.count)
        val getStarted = onboarding.findViewById<android.view.View>(R.id.button_onboarding_get_started)
        // On the first page the get-started button is hidden; skip is the only way forward without
        // swiping.
        assertFalse(getStarted.isShown)
        onboarding.findViewById<android.view.View>(R.id.skip_done_button).tap()
        // Polls because the pager may scroll to the end smoothly instead of jumping at once.
        waitUntil { pager.currentItem == 4 && getStarted.isShown }
        getStarted.tap()
        assertEquals(UnauthorizedDashboardActivity::class.java.name, onboarding.waitStarted().component!!.className)
    }

    @Test
    fun proTutorialLeadsIntoTheProRequest() {
        val dashboard = signedInDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // Starts the pro tutorial from a signed-in dashboard; the tutorial Intent is then taken
        // from the dashboard's queue and built by hand.
        RegistrationProActivity.startProRegFlow(dashboard)
        val tutorialIntent = dashboard.waitStarted()
        val tutorial = Robolectric.buildActivity(OnBoardingActivity::class.java, tutorialIntent).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.on_boarding_pager)
        // In this tutorial mode the pro button stays hidden, unlike the plain onboarding carousel.
        assertFalse(tutorial.findViewById<android.view.View>(R.id.pro_button).isShown)
        // Jumps straight to the last page (count - 1) instead of tapping skip.
        pager.currentItem = pager.adapter!!.count - 1
        waitUntil { tutorial.findViewById<android.view.View>(R.id.button_onboarding_get_started).isShown }
        tutorial.findViewById<android.view.View>(R.id.button_onboarding_get_started).tap()
        // Read from the application's queue of started activities rather than the tutorial
        // activity's queue.
        assertEquals(RegistrationProActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(tutorial.isFinishing)
    }

    // ---- gates ----
    @Test
    fun blockedVersionAllowsOnlyTheStore() {
        // Current and minimum versions are equal, which the dashboard treats as a blocking update.
        server.androidVersion = "3.0.0"
        server.androidMinVersion = "3.0.0"
        val dashboard = Robolectric.buildActivity(UnauthorizedDashboardActivity::class.java).setup().get()
        waitUntil { latestDialog()?.isShowing == true }
        val dialog = latestDialog() as AlertDialog
        // takeIf turns a present but hidden button into null, so the check passes whether the
        // neutral button is missing or just not shown.
        assertNull(dialog.getButton(AlertDialog.BUTTON_NEUTRAL).takeIf { it.isShown })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // The positive button opens a store Intent whose data names this app's package.
        assertTrue(dashboard.waitStarted().dataString!!.contains(app.packageName))
    }

    @Test
    fun optionalUpdateCanBePutOff() {
        // Only the current version is raised and the minimum is left alone, so the dialog allows
        // putting the update off.
        server.androidVersion = "2.1.0"
        Robolectric.buildActivity(UnauthorizedDashboardActivity::class.java).setup()
        waitUntil { latestDialog()?.isShowing == true }
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).tap()
        waitUntil { !latestDialog()!!.isShowing }
        // After the dialog is dismissed, loading carries on and the app is marked as loaded.
        assertTrue(DataManager.isAppLoaded)
    }

    @Test
    fun newTermsAreAgreedBeforeTheDashboard() {
        // A terms version above the one the account has agreed to makes the login path stop at the
        // terms dialog.
        server.termsVersion = 2
        val dashboard = openLoginTab()
        waitUntil { dashboard.find<com.gallatro.usalinksystem.gallatro.ui.login.LoginFragment>()?.view != null }
        val login = dashboard.find<com.gallatro.usalinksystem.gallatro.ui.login.LoginFragment>()!!.requireView()
        login.editIn(R.id.include_phone_input).type(StubServer.CLIENT_PHONE)
        // The IME done action on the password field submits the form, the same as pressing the
        // keyboard's action key.
        login.editIn(R.id.include_password_input).apply { type(StubServer.CLIENT_PASSWORD) }.done()
        waitUntil { dashboard.find<com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSTcAgreeDialog>()?.view != null }
        val terms = dashboard.find<com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSTcAgreeDialog>()!!.requireView()
        val agree = terms.findViewById<android.view.View>(R.id.btn_tc_agree)
        // The agree button starts disabled and only the switch below enables it.
        assertFalse(agree.isEnabled)
        terms.findViewById<android.widget.CompoundButton>(R.id.tc_agree_switcher).reach().isChecked = true
        agree.tap()
        assertEquals(AuthorizedDashboardActivity::class.java.name, dashboard.waitStarted().component!!.className)
        // The stub stores the agreed version as a Long, so the expected value is 2L, not the Int
        // 2.
        assertEquals(2L, (server.world.accounts[StubServer.CLIENT_ID]!!.profile["tcAgreed"] as Map<*, *>)["version"])
    }

    @Test
    fun migrationNoticeSendsTheClientToUpdateTheirId() {
        // The flag is set on the stub account before sign-in so the profile the dashboard loads
        // carries it.
        server.world.accounts[StubServer.CLIENT_ID]!!.profile["migrationDisclaimer"] = true
        val dashboard = signedInDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        waitUntil { dashboard.find<MSDLHandlerDialog>()?.dialog?.isShowing == true }
        val notice = dashboard.find<MSDLHandlerDialog>()!!.root
        assertNull(notice.withText(text(R.string.remind_me_later))) // the dashboard asks it without "remind me later"
        // Taps the notice's action by its visible text, which sends the client to the ID update
        // screen.
        notice.withText(text(R.string.id_261015))!!.tap()
        val update = dashboard.waitStarted()
        assertEquals(UpdateIdentificationDocumentActivity::class.java.name, update.component!!.className)
        shadowOf(dashboard).receiveResult(update, android.app.Activity.RESULT_OK, Intent().putExtra("success_upload", true)) // the ID screen's answer
        waitUntil { dashboard.navView!!.selectedItemId == R.id.profile } // where the new ID shows
    }

    @Test
    fun proMigrationNoticeOffersTheContactSheet() {
        // The same flag on a pro account shows ProProfileUpdateFragment instead of
        // MSDLHandlerDialog.
        server.world.accounts[StubServer.PRO_ID]!!.profile["migrationDisclaimer"] = true
        val dashboard = signedInDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        waitUntil { dashboard.find<com.gallatro.usalinksystem.gallatro.ui.common.ProProfileUpdateFragment>()?.view != null }
        dashboard.find<com.gallatro.usalinksystem.gallatro.ui.common.ProProfileUpdateFragment>()!!.requireView()
            .findViewById<android.view.View>(R.id.button_got_questions).tap()
        waitUntil { dashboard.find<ActionContactUsFragment>()?.dialog?.isShowing == true }
    }

    // ---- how did you hear about us ----
    @Test
    fun referralCodeAnswersTheQuestion() {
        val client = server.world.accounts[StubServer.CLIENT_ID]!!
        // Marks the question as unanswered, which makes the dashboard show it after sign-in.
        client.profile["clientRefPending"] = true
        // A real code taken from the pro account, so the server can resolve it to that pro.
        val code = server.world.accounts[StubServer.PRO_ID]!!.profile["refCode"] as String
        val dashboard = signedInDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        waitUntil { dashboard.find<HearAboutUsDialog>()?.view != null }
        val question = dashboard.find<HearAboutUsDialog>()!!.requireView()
        question.findViewById<android.view.View>(R.id.radioButton_referred).tap()
        val input = question.findViewById<MSInputWidget>(R.id.code_input)
        // The code widget is filled in only after the referred option is chosen; the test waits
        // until it holds ten EditText fields.
        waitUntil { input.all().filterIsInstance<EditText>().size == 10 }
        input.setRawText("NOSUCHCODE") // refused: the question stays
        // Submitting goes through the done action of the last field of the widget.
        input.all().filterIsInstance<EditText>().last().done()
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == text(R.string.code_is_not_valid) }
        // After the refused code the server flag is untouched and the dialog stays, so the client
        // can retry.
        assertEquals(true, client.profile["clientRefPending"])
        assertNotNull(dashboard.find<HearAboutUsDialog>())
        input.setRawText(code)
        input.all().filterIsInstance<EditText>().last().done()
        waitUntil { client.profile["clientRefPending"] == false && dashboard.find<HearAboutUsDialog>() == null }
        // The server records the referrer as the pro whose code was entered.
        assertEquals(StubServer.PRO_ID, client.profile["_referredBy"])
    }

    @Test
    fun otherAnswerIsSentAsTheSource() {
        val client = server.world.accounts[StubServer.CLIENT_ID]!!
        client.profile["clientRefPending"] = true
        val dashboard = signedInDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        waitUntil { dashboard.find<HearAboutUsDialog>()?.view != null }
        val option = dashboard.find<HearAboutUsDialog>()!!.requireView().findViewById<android.widget.RadioButton>(R.id.radioButton_instagram)
        // Choosing this option submits the answer by itself; no code input is involved.
        option.tap()
        waitUntil { client.profile["clientRefPending"] == false }
        // The source sent is the option's displayed label, so a change to that string changes what
        // the server receives.
        assertEquals(option.text.toString(), client.profile["_heardFrom"])
        assertNull(client.profile["_referredBy"])
    }

    // ---- push notifications ----
    @Test
    fun dashboardUploadsTheDeviceToken() {
        signedInDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // The token is read from FirebaseMessaging directly and used as the expected value on the
        // server account.
        val token = FirebaseMessaging.getInstance().token.result
        waitUntil { server.world.accounts[StubServer.CLIENT_ID]!!.deviceToken == token }
    }

    @Test
    fun bookingPushOpensTheAppointment() {
        signIn(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        notFirstLaunch()
        val service = Robolectric.buildService(MSFirebaseMessaging::class.java).create().get()
        // The payload is a JSON string under the "data" key, carrying a type and the booking id.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setMessageId("1")
            .addData("data", "{\"type\":\"5\",\"id\":\"${StubServer.COMPLETED_BOOKING_ID}\"}").build())
        // single() also checks that exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's PendingIntent is unwrapped to the Intent it would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // The tap Intent goes through the splash, which is expected to forward the booking id to
        // the dashboard.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val routed = splash.waitStarted()
        assertEquals(AuthorizedDashboardActivity::class.java.name, routed.component!!.className)
        val dashboard = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java, routed).setup().get()
        // The dashboard navigates to the appointment screen on its own once the routed Intent is
        // handled.
        waitUntil { dashboard.navController?.currentDestination?.id == R.id.AppointmentItemFragment }
        // The booking id reaches the destination as its appt_id argument.
        assertEquals(StubServer.COMPLETED_BOOKING_ID, dashboard.navController!!.currentBackStackEntry!!.arguments!!.getString("appt_id"))
    }

    @Test
    fun finishLaterPushOpensTheProRequestAndUnknownOnesOpenNothing() {
        // No sign-in here: the notification's target depends only on the payload type.
        val service = Robolectric.buildService(MSFirebaseMessaging::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A type-3 payload is expected to target RegistrationProActivity.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("data", "{\"type\":\"3\"}").build())
        assertEquals(RegistrationProActivity::class.java.name, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.component!!.className)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("data", "{\"type\":\"99\"}").build())
        assertNull(notifications.allNotifications.single().contentIntent) // same id: it replaces the previous one
    }

    // ---- permission prompts, location tracking ----
    @Test
    fun proGrantingLocationStartsTracking() {
        val dashboard = signedInDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        // Waits for the dashboard's own permission request, identified by request code 1000.
        waitUntil { shadowOf(dashboard).lastRequestedPermission?.requestCode == 1000 }
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(dashboard).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Grants the permission in the shadow first, then calls the result callback directly with
        // a granted result.
        dashboard.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 34.05; longitude = -118.25; time = System.currentTimeMillis() }
        val pro = server.world.accounts[StubServer.PRO_ID]!!
        // A fix is simulated on each poll, so a listener that registers after the callback still
        // receives one.
        waitUntil {
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            pro.location != null
        }
        // The stub stores the location as a (latitude, longitude) pair, so the fix coordinates
        // come back unchanged.
        assertEquals(34.05 to -118.25, pro.location)
    }

    @Test
    fun refusedNotificationsLeadToTheAppSettings() {
        // With notifications disabled and a rationale due, the dashboard shows its own permission
        // dialog.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val dashboard = signedInDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        waitUntil { dashboard.find<MSPermissionHandlerDialog>()?.dialog?.isShowing == true }
        // Taps the dialog's button by its visible text; it leads to the system app settings.
        dashboard.find<MSPermissionHandlerDialog>()!!.root.withText(text(R.string.id_101044))!!.tap()
        val settings = dashboard.waitStarted()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings Intent names this app through a package: URI.
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    // ---- cart reminder and live appointments ----
    @Test
    fun cartLeftFullIsRemindedAnHourLater() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val controller = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup()
        // The item is added after the dashboard is set up and before it goes to the background.
        LocalCartManager.getLocalCart().addService(ProRegServiceModel(name = "Haircut", id = 101))
        controller.pause().stop()
        // Stopping the dashboard is expected to enqueue the unique cart worker; the test waits
        // until it is registered.
        waitUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("CartCheckerWorker").get().isNotEmpty() }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // 59 minutes in, the reminder must not have fired yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(59))
        assertNull(notifications.getNotification(com.gallatro.usalinksystem.gallatro.utils.cartNotificationId))
        // Two more minutes reach 61 in total, past the hour, so the reminder is due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        waitUntil { notifications.getNotification(com.gallatro.usalinksystem.gallatro.utils.cartNotificationId) != null }
        val tap = shadowOf(notifications.getNotification(com.gallatro.usalinksystem.gallatro.utils.cartNotificationId).contentIntent).savedIntent
        assertEquals("app://cart_fragment", tap.dataString)
    }

    @Test
    fun liveAppointmentShowsTheBanner() {
        // Setting this status on the booking makes it count as live for the client.
        server.world.booking(StubServer.COMPLETED_BOOKING_ID)!!["status"] = 12L
        val dashboard = signedInDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        waitUntil { dashboard.liveApptView?.isShowing == true }
        // The dashboard's booking list holds exactly the live booking.
        assertEquals(StubServer.COMPLETED_BOOKING_ID, dashboard.bookings!!.single().id)
    }

    @Test
    fun screenOpeningDuringARequestLetsThePostFinish() {
        val shown = mutableListOf<String>()
        val opened = loadingObserver { shown += "opened" }
        // This observer registers the second one while it is itself being notified.
        val current = loadingObserver { shown += "current"; NotificationsCenter.addObserver(opened) }
        NotificationsCenter.addObserver(current)
        NotificationsCenter.notifyStartNetworkRequest(true)
        NotificationsCenter.notifyStartNetworkRequest(true)
        // First notification: only "current" runs, so an observer added mid-pass is not called in
        // that pass. Second: "current" then "opened", with "opened" recorded once.
        assertEquals(listOf("current", "current", "opened"), shown)
    }

    /**
     * Only showLoadingAnimation records anything; the other callbacks are empty so they cannot add
     * entries to the list.
     */
    private fun loadingObserver(onShow: () -> Unit) = object : BaseObserver {
        override fun showLoadingAnimation() = onShow()
        override fun dismissLoadingAnimation() {}
        override fun showJsonConverterError() {}
        override fun showUnauthorizedError() {}
        override fun showNoConnectionError() {}
        override fun showResourceNotFoundError() {}
    }
}
