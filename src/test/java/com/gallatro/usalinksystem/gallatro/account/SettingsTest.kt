/*
 * Robolectric tests drive the settings screens against a stub server: subscription switches, the
 * legal page, the store link, the Close button's position, feedback, password, e-mail and phone
 * changes, account deletion, the version flag and the pro offer. Each test opens settings through
 * AccountScreens helpers, taps a row by its string id, and then polls until account() on the stub
 * and DataManager.currentUser show the change. Stub helpers let tests read what the server sent or
 * change it: lastPin, the e-mail list in server.world, confirmEmail, advanceClock and
 * androidVersion. Refusal tests check that an alert shows and that the server record is unchanged.
 */
package com.gallatro.usalinksystem.gallatro.account

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ActionContactUsFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.WebViewFragment
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.CurrentPhoneEmailNumberDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.account.AccountFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.account.DeleteAccountQuestionFirst
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.account.StartDeleteAccountFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.email.EmailEditInputDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.feedback.MainFeedbackFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.feedback.NegativeFeedbackFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.password.ChangePasswordDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.phone_number.PhoneEditVerificationDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.phone_number.PhoneRequestEditDialog
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AccountScreens() {

    /**
     * Taps a toolbar menu item and then runs one wait, so the screen the item opens can be looked
     * up next.
     */
    private fun androidx.fragment.app.Fragment.menu(toolbar: Int, item: Int) {
        requireView().findViewById<MaterialToolbar>(toolbar).tapMenu(item)
        waitUntil { true }
    }

    @Test
    fun settingsToggleSubscriptionsAndOpenLegalPagesAndStore() {
        openSettings()
        // The second argument targets the switch inside the row, not the row itself.
        tapSetting(R.string.id_171071, R.id.switch_control)
        // The flag must flip on both sides: the server's stored profile and the app's cached user.
        waitUntil { account().profile["unsubscribedNews"] == true && DataManager.currentUser?.unsubscribedNews == true }
        tapSetting(R.string.id_171073, R.id.switch_control)
        waitUntil { account().profile["unsubscribed"] == true && DataManager.currentUser?.unsubscribed == true }

        // The legal row opens a WebViewFragment, and the shadow WebView records which URL it
        // loaded.
        tapSetting(R.string.id_171047)
        val web = fragment<WebViewFragment>()!!.requireView().findViewById<WebView>(R.id.webview_legal)
        assertEquals("https://beautybooking.example/terms-and-conditions/app", shadowOf(web).lastLoadedUrl)

        // The version row's text is the formatted R.string.id_171002 with the installed version.
        tapRow(fragment<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.ProfileSettingsFragment>()!!.requireView()
            .findViewById(R.id.recycler_view_profile_settings), activity.getString(R.string.id_171002, "2.0.5"))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Tapping the version row starts an ACTION_VIEW to the market page for this app's own
        // package name.
        assertEquals("market:details?id=${activity.packageName}", store.dataString)
    }

    @Test
    fun settingsCloseStandsAboveTheListInTheWindowAndCloses() {
        val settings = openSettings()
        later(50) // the next frame lays out the toolbar's menu items
        val close = settings.requireView().findViewById<MaterialToolbar>(R.id.toolbar_profile_settings).findViewById<View>(R.id.close_btn)
        val list = settings.requireView().findViewById<View>(R.id.recycler_view_profile_settings)
        // Window coordinates are used for both views, so the Close button in the toolbar and the
        // list can be compared directly.
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        // Close must end at or above the list's top. For example, Close at y 24 with height 48
        // ends at 72, so the list must start at 72 or lower.
        assertTrue("Close (y ${at[1]}) stands under the list (y ${listAt[1]})", at[1] + close.height <= listAt[1])
        assertTrue(close.tap()) // a tap first checks that Close lies inside the window
        waitUntil { fragment<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.ProfileSettingsFragment>() == null }
    }

    @Test
    fun likingTheAppIsSentAndAsksForARating() {
        openSettings()
        tapSetting(R.string.id_171052)
        fragment<MainFeedbackFragment>()!!.click(R.id.feedback_like)
        // A single true entry means exactly one like was sent.
        waitUntil { account().feedback == listOf(true) }
        // later(100) runs on each poll, so the clock moves toward the delayed prompt.
        waitUntil { later(100); promptShows() } // a second after the app has the answer
        assertTrue(fragment<MSPromptDialog>() != null)
    }

    @Test
    fun dislikingTheAppIsSentAndAsksWhatToImprove() {
        openSettings()
        tapSetting(R.string.id_171052)
        fragment<MainFeedbackFragment>()!!.click(R.id.feedback_dislike)
        waitUntil { account().feedback == listOf(false) }
        waitUntil { later(100); fragment<NegativeFeedbackFragment>() != null } // a second after the app has the answer
        assertTrue(fragment<NegativeFeedbackFragment>() != null)
        // The rate-us text on the negative feedback screen leads to contact us.
        fragment<NegativeFeedbackFragment>()!!.requireView().findViewById<View>(R.id.rate_us_txt).tap() // contact us
        waitUntil { fragment<ActionContactUsFragment>()?.view != null }
    }

    /**
     * The fields are filled in order: the current password, then the new one twice. Done on the
     * last field submits.
     */
    private fun changePassword(current: String, new: String) {
        openSettings()
        tapSetting(R.string.change_password)
        fragment<ChangePasswordDialog>()!!.apply {
            type(R.id.include_password_input, current)
            type(R.id.include_confirm_password_input, new)
            type(R.id.include_confirm_new_password_input, new).onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }

    @Test
    fun passwordIsChanged() {
        changePassword(StubServer.CLIENT_PASSWORD, "Brand#New2025")
        waitUntil { account().password == "Brand#New2025" }
        waitUntil { fragment<MSPromptDialog>() != null }
        // The dialog closes only after the success prompt's delay has passed.
        later(5000)
        assertNull(fragment<ChangePasswordDialog>())
    }

    @Test
    fun wrongCurrentPasswordIsRefused() {
        // The stub refuses the wrong current password, so the stored password stays the same and
        // the dialog stays open.
        changePassword("Not#Mine2024", "Brand#New2025")
        waitUntil { latestAlert()?.isShowing == true }
        assertEquals(StubServer.CLIENT_PASSWORD, account().password)
        assertTrue(fragment<ChangePasswordDialog>() != null)
    }

    @Test
    fun emailIsChangedAndTheLinkResent() {
        openSettings()
        tapSetting(R.string.id_101050)
        // Before any change is requested, the pending e-mail views and the resend button are all
        // hidden.
        listOf(R.id.new_email_password_view_hide_btn, R.id.btn_resend_email, R.id.new_email_text_layout_generic, R.id.new_email_help_text).forEach { assertFalse(fragment<CurrentPhoneEmailNumberDialog>()!!.requireView().findViewById<android.view.View>(it).isShown) } // no new e-mail waits yet
        // The toolbar item with the close_btn id opens the e-mail edit dialog, as the next line
        // expects.
        fragment<CurrentPhoneEmailNumberDialog>()!!.menu(R.id.toolbar_legal, R.id.close_btn)
        fragment<EmailEditInputDialog>()!!.apply {
            type(R.id.include_email_input, "jane.new@example.com")
            type(R.id.include_confirm_email_input, "jane.new@example.com")
            click(R.id.button_next)
        }
        // The password alert's editText1 takes the current password, and the positive button sends
        // the change.
        latestAlert()!!.apply { findViewById<EditText>(R.id.editText1)!!.setText(StubServer.CLIENT_PASSWORD) }.press(DialogInterface.BUTTON_POSITIVE)
        waitUntil { account().profile["pendingEmail"] == "jane.new@example.com" && fragment<EmailEditInputDialog>() == null }
        // Exactly one mail has gone to the new address at this point.
        assertEquals(1, server.world.emails.count { it.first == "jane.new@example.com" })
        val pending = fragment<CurrentPhoneEmailNumberDialog>()!!.requireView().findViewById<EditText>(R.id.new_email_edit_text_generic)
        assertTrue(pending.isShown && pending.text.toString() == "jane.new@example.com") // the new e-mail that waits shows

        fragment<CurrentPhoneEmailNumberDialog>()!!.click(R.id.btn_resend_email)
        // Resending adds a second mail to the same address.
        waitUntil { server.world.emails.count { it.first == "jane.new@example.com" } == 2 }
        // confirmEmail returns true when the stub accepts the pending address, and only then does
        // the stored e-mail change.
        assertTrue(server.confirmEmail("jane.new@example.com"))
        assertEquals("jane.new@example.com", account().profile["email"])
    }

    /**
     * Opens the phone edit dialog from the same settings screen, types the new number and the
     * password, and submits with Done.
     */
    private fun requestPhone(phone: String, password: String) {
        openSettings()
        tapSetting(R.string.phone_number_settings)
        fragment<CurrentPhoneEmailNumberDialog>()!!.menu(R.id.toolbar_legal, R.id.close_btn)
        fragment<PhoneRequestEditDialog>()!!.apply {
            type(R.id.include_phone_number_input, phone)
            type(R.id.include_password_input, password).onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }

    @Test
    fun phoneIsChangedWithTheTextedPin() {
        requestPhone("3105559999", StubServer.CLIENT_PASSWORD)
        waitUntil { fragment<PhoneEditVerificationDialog>() != null }
        // The PIN is the one the stub recorded as texted to the new number.
        fragment<PhoneEditVerificationDialog>()!!.type(R.id.code_input, server.lastPin("3105559999")!!)
        waitUntil { account().phone == "3105559999" && DataManager.currentUser?.phone == "3105559999" }
        // The settings dialog closes some seconds after the number is changed.
        later(3000)
        assertNull(fragment<CurrentPhoneEmailNumberDialog>())
    }

    @Test
    fun phoneChangeWithWrongPasswordSendsNoPin() {
        requestPhone("3105559999", "Not#Mine2024")
        waitUntil { latestAlert()?.isShowing == true }
        assertNull(fragment<PhoneEditVerificationDialog>())
        // A wrong password is refused before any PIN is sent, so the stub holds none for the
        // number.
        assertNull(server.lastPin("3105559999"))
    }

    @Test
    fun sameNumberIsRefusedWithoutAsking() {
        requestPhone(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // This is checked without a wait: the alert is already showing when requestPhone returns,
        // and no PIN was sent.
        assertTrue(latestAlert()?.isShowing == true)
        assertNull(server.lastPin(StubServer.CLIENT_PHONE))
    }

    @Test
    fun accountIsDeletedWithReasonAndUserSignedOut() {
        openSettings()
        tapSetting(R.string.id_171090)
        fragment<AccountFragment>()!!.click(R.id.relative_layout_delete_account)
        fragment<StartDeleteAccountFragment>()!!.click(R.id.button_goto_question)
        // Two answers are typed on the question page, each followed by Next, and the page closes
        // after the second.
        fragment<DeleteAccountQuestionFirst>()!!.apply {
            assertFalse(requireView().findViewById<android.view.View>(R.id.btn_save).isShown) // Next and Back lead; no Save that does nothing
            type(R.id.editText_aboutPro1, "Moving away")
            click(R.id.button_next)
            type(R.id.editText_aboutPro1, "Loved it")
            click(R.id.button_next)
        }
        waitUntil { fragment<DeleteAccountQuestionFirst>() == null }
        // Tapping the start button a second time sends the deletion.
        fragment<StartDeleteAccountFragment>()!!.click(R.id.button_goto_question)
        waitUntil { account().profile["deactivated"] == true }
        // Only the first answer is stored as the reason.
        assertEquals("Moving away", account().profile["_deleteReason"])
        waitUntil { latestAlert()?.isShowing == true }
        latestAlert()!!.press(DialogInterface.BUTTON_POSITIVE)
        // Confirming the final alert starts the signed-out dashboard.
        assertEquals(UnauthorizedDashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun newerStoreVersionIsFlaggedOnTheVersionRow() {
        // The stub's store version is set above the installed one before settings loads.
        server.androidVersion = "2.1.0"
        val settings = openSettings()
        val list = settings.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_profile_settings)
        // The row showing R.string.id_171002 is found among the laid-out children. first throws if
        // no such row is laid out.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { textView(it, activity.getString(R.string.id_171002)) != null }
        assertTrue(texts(row).contains(activity.getString(R.string.id_171004)))
        assertEquals(android.view.View.VISIBLE, row.findViewById<android.view.View>(R.id.update_available_indicator).visibility)
    }

    @Test
    fun emailChangeWithWrongPasswordIsRefused() {
        openSettings()
        tapSetting(R.string.id_101050)
        fragment<CurrentPhoneEmailNumberDialog>()!!.menu(R.id.toolbar_legal, R.id.close_btn)
        val edit = fragment<EmailEditInputDialog>()!!.apply {
            type(R.id.include_email_input, "jane.new@example.com")
            type(R.id.include_confirm_email_input, "jane.new@example.com")
            click(R.id.button_next)
        }
        // The stub refuses this password, so the error shows on the e-mail field, no pending
        // e-mail is stored and no mail is sent.
        latestAlert()!!.apply { findViewById<EditText>(R.id.editText1)!!.setText("Not#Mine2024") }.press(DialogInterface.BUTTON_POSITIVE)
        val field = edit.requireView().findViewById<android.view.View>(R.id.include_email_input).findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_layout_generic)
        waitUntil { field.error == activity.getString(R.string.incorrect_password) }
        assertNull(account().profile["pendingEmail"])
        assertTrue(server.world.emails.none { it.first == "jane.new@example.com" })
    }

    @Test
    fun expiredPinIsRefusedAndANewOneResent() {
        requestPhone("3105559999", StubServer.CLIENT_PASSWORD)
        waitUntil { fragment<PhoneEditVerificationDialog>() != null }
        val verify = fragment<PhoneEditVerificationDialog>()!!
        val firstPin = server.lastPin("3105559999")!!
        // Advances the stub's clock by 11 × 60 000 = 660 000 ms, so the first PIN is refused as
        // expired.
        server.advanceClock(11 * 60_000L)
        verify.type(R.id.code_input, firstPin)
        waitUntil { texts(verify.requireView()).contains(activity.getString(R.string.code_expired_sms)) }
        assertEquals(StubServer.CLIENT_PHONE, account().phone)

        verify.click(R.id.button_reg_resend_code)
        // Resending must produce a different PIN, and that new PIN is the one typed afterwards.
        waitUntil { server.lastPin("3105559999") != firstPin }
        waitUntil { !texts(verify.requireView()).contains(activity.getString(R.string.code_expired_sms)) } // the app has the answer: the expiry notice gives way
        verify.type(R.id.code_input, server.lastPin("3105559999")!!)
        waitUntil { account().phone == "3105559999" }
    }

    @Test
    fun onlyClientsAreOfferedToBecomeAPro() {
        openSettings()
        val list = fragment<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.ProfileSettingsFragment>()!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_profile_settings)
        // A client's settings list has 15 rows. The pro account's list below has one fewer.
        assertEquals(15, list.adapter!!.itemCount)
        // The client's activity is finished before opening settings again with the pro account's
        // credentials.
        activity.finish()
        openSettings(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        val proList = fragment<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.ProfileSettingsFragment>()!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_profile_settings)
        assertEquals(14, proList.adapter!!.itemCount)
    }
}
