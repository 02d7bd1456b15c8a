/*
 * Covers login and account recovery on the guest dashboard: the login tab, the guest's auth
 * dialog, the unverified-e-mail and locked-account dialogs, password reset by SMS PIN, and logout
 * from settings. Each test drives the real screens against the stub server. It waits on the main
 * looper for a started `Intent`, a shown dialog or a server change, then checks `DataManager` and
 * the stored token. The `dashboard` field must be set, by `loginScreen()` or directly, before
 * `waitStarted()` or the dialog lookups run. Activities the app starts are not launched on their
 * own: a test that needs one builds it with `Robolectric.buildActivity` from the captured intent.
 */
package com.gallatro.usalinksystem.gallatro.entry

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.LoginSuccess
import com.gallatro.usalinksystem.gallatro.data.repository.UserRepository
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.MSAuthDialog
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.login.LoginFragment
import com.gallatro.usalinksystem.gallatro.ui.login.MSEmailHandlerDialog
import com.gallatro.usalinksystem.gallatro.ui.login.MSLockedAccountDialog
import com.gallatro.usalinksystem.gallatro.ui.login.MSResetPasswordDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.activities.ResetPasswordActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.ProfileSettingsFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.reset_passwd.ResetPasswordFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.reset_passwd.ResetPasswordPhoneVerificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** D: log in (login tab and the guest's auth dialog), e-mail verification, locked account, password reset, log out. */
class LoginTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by `loginScreen()` or by the guest test; `waitStarted()` reads it.
     */
    private lateinit var dashboard: UnauthorizedDashboardActivity

    /**
     * Opens the guest dashboard on its login tab and waits until the login fragment has a view, so
     * callers can type into it at once.
     */
    private fun loginScreen(): LoginFragment {
        dashboard = openLoginTab()
        waitUntil { dashboard.find<LoginFragment>()?.view != null }
        return dashboard.find<LoginFragment>()!!
    }

    /**
     * Types the phone, then the password; no button is tapped, and the form is sent by `done()` on
     * the password field.
     */
    private fun LoginFragment.submit(phone: String, password: String) {
        requireView().editIn(R.id.include_phone_input).type(phone)
        requireView().editIn(R.id.include_password_input).apply { type(password) }.done()
    }

    /**
     * The intent is captured inside the wait's condition, since `waitUntil` takes only a Boolean;
     * after the wait it is non-null.
     */
    private fun waitStarted(): Intent { var i: Intent? = null; waitUntil { dashboard.nextStarted()?.also { i = it } != null }; return i!! }

    /**
     * Waits until the latest dialog is a showing `AlertDialog` whose window contains the title's
     * text, then returns that dialog.
     */
    private fun alert(title: Int): AlertDialog {
        waitUntil { (latestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.window?.decorView?.withText(text(title)) != null }
        return latestDialog() as AlertDialog
    }

    /**
     * Calls `DataManager.login` directly, without the UI, and waits for its callback; only a
     * `LoginSuccess` result counts as true.
     */
    private fun canLogIn(password: String): Boolean {
        var ok: Boolean? = null
        DataManager.login(StubServer.CLIENT_PHONE, password) { ok = it is LoginSuccess }
        waitUntil { ok != null }
        return ok!!
    }

    @Test
    fun logInOpensTheSignedInDashboard() {
        loginScreen().submit(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // A successful login starts the signed-in dashboard.
        assertEquals(AuthorizedDashboardActivity::class.java.name, waitStarted().component!!.className)
        assertEquals(StubServer.CLIENT_ID, DataManager.currentUser?.userId)
        // A stored token remains afterward, besides the current user's id.
        assertTrue(UserRepository().existToken(app))
    }

    @Test
    fun guestSignsInFromTheAuthDialog() {
        // The guest dashboard is built directly here, not through `loginScreen()`, so this test
        // sets `dashboard` itself.
        dashboard = Robolectric.buildActivity(UnauthorizedDashboardActivity::class.java).setup().get()
        waitUntil { dashboard.findViewById<android.view.View>(R.id.viewgroup_signin)?.isShown == true }
        // Each of the sign-in strip's two text views must be shown with non-blank text; the
        // message names the failing view.
        for (id in listOf(R.id.textview_signin_title, R.id.testview_signin_detail)) { // the strip says what its touch is for
            val words = dashboard.findViewById<android.view.View>(R.id.viewgroup_signin).findViewById<TextView>(id)
            assertTrue("the strip's ${words.resources.getResourceEntryName(id)} shows words", words.isShown && words.text.isNotBlank())
        }
        dashboard.findViewById<android.view.View>(R.id.viewgroup_signin).tap()
        // The login fragment is nested in the auth dialog's child fragments, so the wait checks
        // until it has a view.
        waitUntil { dashboard.find<MSAuthDialog>()?.childFragmentManager?.allFragments()?.filterIsInstance<LoginFragment>()?.firstOrNull()?.view != null }
        val login = dashboard.find<MSAuthDialog>()!!.childFragmentManager.allFragments().filterIsInstance<LoginFragment>().first()
        // Inside the dialog, the login screen hides its own toolbar.
        assertFalse(login.requireView().findViewById<android.view.View>(R.id.toolbar_login).isShown)
        login.submit(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        assertEquals(AuthorizedDashboardActivity::class.java.name, waitStarted().component!!.className)
    }

    @Test
    fun wrongPasswordOffersTheReset() {
        loginScreen().submit(StubServer.CLIENT_PHONE, "Wrong#2024")
        // The negative button on the wrong-password alert leads to the same dialog that Forgot
        // password opens in the reset test.
        alert(R.string.id_135009).getButton(AlertDialog.BUTTON_NEGATIVE).tap()
        alert(R.string.id_131021)
        assertFalse(DataManager.isLogged)
    }

    @Test
    fun tooManyAttemptsLockTheAccount() {
        val login = loginScreen()
        // Five failed logins, each alert dismissed, come before the correct password is tried.
        repeat(5) {
            login.submit(StubServer.CLIENT_PHONE, "Wrong#2024")
            alert(R.string.id_135009).getButton(AlertDialog.BUTTON_POSITIVE).tap()
            // Lets the dismissal finish before the next submit, so each attempt sees the form
            // free.
            shadowOf(Looper.getMainLooper()).idle()
        }
        login.submit(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // Even the correct password then shows the locked-account dialog and leaves the user
        // logged out.
        waitUntil { dashboard.find<MSLockedAccountDialog>()?.dialog?.isShowing == true }
        assertFalse(DataManager.isLogged)
    }

    /** An unverified e-mail blocks the login; the dialog re-sends the link, and once followed the login goes through. */
    @Test
    fun unverifiedEmailIsResentThenLoginGoesThrough() {
        val client = server.world.accounts[StubServer.CLIENT_ID]!!
        client.emailVerified = false
        // The status value is set along with the unverified flag before the login is tried.
        client.status = 4
        val login = loginScreen()
        login.submit(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        waitUntil { dashboard.find<MSEmailHandlerDialog>()?.dialog?.isShowing == true }
        // The e-mail count is taken before the resend, so the check below expects exactly one
        // more.
        val sent = server.world.emails.size
        // The resend action is found by its text inside the dialog's window.
        dashboard.find<MSEmailHandlerDialog>()!!.dialog!!.window!!.decorView.withText(text(R.string.id_101042))!!.tap()
        alert(R.string.id_135021)
        assertEquals(sent + 1, server.world.emails.size)
        // Marking the e-mail confirmed on the server is what lets the same login screen succeed.
        assertTrue(server.confirmEmail(StubServer.CLIENT_EMAIL))
        login.submit(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        assertEquals(AuthorizedDashboardActivity::class.java.name, waitStarted().component!!.className)
    }

    /** Forgot password → phone → SMS PIN → new password; the old password stops working. */
    @Test
    fun passwordIsResetByPhone() {
        val login = loginScreen()
        login.requireView().findViewById<android.view.View>(R.id.forgotPassword).tap()
        alert(R.string.id_131021).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // The phone dialog is a child of the login fragment, so it is looked up in that fragment's
        // child manager.
        waitUntil { login.childFragmentManager.fragments.filterIsInstance<MSResetPasswordDialog>().firstOrNull()?.dialog?.isShowing == true }
        val phoneDialog = login.childFragmentManager.fragments.filterIsInstance<MSResetPasswordDialog>().first().dialog as AlertDialog
        phoneDialog.findViewById<EditText>(R.id.phone_custom_input)!!.setText(StubServer.CLIENT_PHONE)
        waitUntil { phoneDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled } // once formatted as a full number
        phoneDialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        val reset = waitStarted()
        assertEquals(ResetPasswordActivity::class.java.name, reset.component!!.className)
        // The reset screen receives the phone number as the `phoneNumber` extra.
        assertEquals(StubServer.CLIENT_PHONE, reset.getStringExtra("phoneNumber"))

        // The app's intent is only recorded, so the reset activity is built from it to continue
        // the flow.
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java, reset).setup().get()
        waitUntil { activity.find<ResetPasswordPhoneVerificationFragment>()?.view != null }
        // Entering the server's last PIN for the phone moves on to the new-password form without a
        // button tap.
        activity.find<ResetPasswordPhoneVerificationFragment>()!!.requireView().findViewById<EditText>(R.id.code_input)
            .setText(server.lastPin(StubServer.CLIENT_PHONE))
        waitUntil { activity.find<ResetPasswordFragment>()?.view != null }
        val form = activity.find<ResetPasswordFragment>()!!.requireView()
        form.editIn(R.id.include_password_input).type("Fresh#Start25")
        // Both fields must hold the same password; the form is sent by `done()` on the
        // confirmation field.
        form.editIn(R.id.include_confirm_password_input).apply { type("Fresh#Start25") }.done()
        // The wait passes once the server account holds the new password.
        waitUntil { server.world.accounts[StubServer.CLIENT_ID]!!.password == "Fresh#Start25" }
        waitUntil { promptShows() } // the success prompt, once the app has the answer
        // Runs the main looper six seconds ahead, so the prompt's later steps run before the
        // finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(activity.isFinishing)
        // After the reset, only the new password logs in.
        assertFalse(canLogIn(StubServer.CLIENT_PASSWORD))
        assertTrue(canLogIn("Fresh#Start25"))
    }

    /** Settings → log out → the guest dashboard on its login tab, with the stored login gone. */
    @Test
    fun logOutFromSettings() {
        // Signs in before the signed-in dashboard is built, so it opens on the client's session.
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val home = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        home.navView!!.selectedItemId = R.id.profile
        // The profile tab lands on `proProfileFragment`, the start of the action used next.
        waitUntil { home.navController?.currentDestination?.id == R.id.proProfileFragment }
        home.navController!!.navigate(R.id.action_proProfileFragment_to_settingsGraph)
        // Waits until the settings list exists and has rows; a missing list counts as zero rows.
        waitUntil { home.find<ProfileSettingsFragment>()?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.adapter?.itemCount ?: 0 > 0 }
        val rows = home.find<ProfileSettingsFragment>()!!.requireView().all().filterIsInstance<RecyclerView>().first()
        // Scrolls to the last row so the log-out row is created and can be found by its text.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        waitUntil { rows.withText(text(R.string.id_171000)) != null }
        // The text view itself may not be clickable, so the walk goes up from it to the first view
        // with a click listener.
        rows.withText(text(R.string.id_171000))!!.let { row -> generateSequence(row.reach()) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.tap() }
        waitUntil { (latestDialog() as? AlertDialog)?.isShowing == true }
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).tap()
        var out: Intent? = null
        waitUntil { home.nextStarted()?.also { out = it } != null }
        assertEquals(UnauthorizedDashboardActivity::class.java.name, out!!.component!!.className)
        // The guest dashboard is asked to open on its login tab through the `navView` extra.
        assertEquals(R.id.login, out.getIntExtra("navView", 0))
        assertFalse(DataManager.isLogged)
        // Both the session flag and the stored token are cleared.
        assertFalse(UserRepository().existToken(app))
    }
}
