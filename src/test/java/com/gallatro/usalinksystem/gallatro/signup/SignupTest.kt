/*
 * Drives the sign-up flow end to end in Robolectric against the test server, the way a user would:
 * typing into fields, tapping views and answering dialogs and started activities. Each test opens
 * the registration activity and reaches later steps through shared helpers (verifyPhone, then
 * skipIdAndPickAddress, then enterEmail), so these must run in that order. Progress is read from
 * the process-wide DataManager drafts and from the server's stored world. The finish-later tests
 * reset the drafts mid-test with freshProcess, so resumption must come from the server's saved
 * registration, and the resumed activity is built from the intent the dashboard started.
 */
package com.gallatro.usalinksystem.gallatro.signup

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.camera.lifecycle.ProcessCameraProvider
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.FileUrisAsStreams
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.EmailInUse
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.google.android.material.textfield.TextInputLayout
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegUserLocalModel
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.RegistrationGeneralActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.WebViewFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.AccessibilityFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.CreatePasswordFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.CurrentAddressFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.EmailInputFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.avatar.AddAvatarRegFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.avatar.AddAvatarSuccessFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license.LicenseScannerBackFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license.LicenseScannerConfirmBackFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license.LicenseScannerConfirmFrontFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license.LicenseScannerFrontFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license.UploadIdFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.phone.PhoneVerificationFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.pdf417.PDF417Writer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@Config(shadows = [FileUrisAsStreams::class]) // the camera's photo is read from its file Uri
class SignupTest : AppTest() {
    /**
     * Used both to request the PIN and, in the sign-in at the end of the account test, as the
     * login name.
     */
    private val newPhone = "3105559876"
    private val email = "richard.roe@example.com"

    @Before
    fun freshProcess() { // the registration drafts are process-wide singletons
        DataManager.preRegUser = PreRegUserLocalModel()
        DataManager.finishRegLater = false
    }

    /**
     * Returns the screen now on top of the registration nav host (its primary navigation
     * fragment), or null while none is set; tests poll it with waitUntil, since navigation
     * completes on later looper turns.
     */
    private fun RegistrationGeneralActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_reg_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due, so posted
     * delays in the app (navigation after a pause, image hand-off) actually fire.
     */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Looks each id up inside the view found by the previous one, starting at the fragment's root,
     * so nested include layouts can be reached; an id missing at any step makes the test fail
     * rather than return a wrong view.
     */
    private fun Fragment.find(vararg path: Int): View = path.fold(requireView()) { v, id -> v.findViewById(id) }

    /**
     * Uses the photo once it shows on the confirm screen (its busy spinner, which takes every touch till then, gone).
     * Picasso hands a loaded photo to the screen 200 ms after loading it, so time passes while waiting.
     */
    private fun RegistrationGeneralActivity.usePhoto() {
        // Each pass moves the clock 100 ms before checking, so the 200 ms hand-off is reached
        // after two or three passes instead of the loop spinning on a frozen clock.
        waitUntil { later(100); current()!!.childFragmentManager.findFragmentByTag("busy") == null }
        current()!!.find(R.id.button_use_photo_license).tap()
    }

    /** The screen shows no bar of its own under the app bar (its menu would do nothing here). */
    private fun Fragment.assertNoOwnToolbar() = listOf(R.id.toolbar_profile_settings, R.id.toolbar_phone_verify, R.id.toolbar_add_state)
        .forEach { assertFalse(requireView().findViewById<View>(it)?.isShown == true) }

    /** An image the user picked, served by the content resolver as a gallery app would. */
    private fun picked(name: String, image: BufferedImage): Uri {
        // Encodes to PNG in memory once; the supplier below hands out a fresh stream over the same
        // bytes on every open, so the app can read the Uri more than once.
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        val uri = Uri.parse("content://media.test/images/$name.png")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        return uri
    }

    /** The back of a licence: its PDF417 barcode with the AAMVA data (dates MMDDCCYY). */
    private fun licenceBack(expires: String = "05172034", born: String = "05171990"): BufferedImage {
        // The expiry and birth date are spliced into their fields, so callers can make an expired
        // card by passing an earlier expires; the id number and street asserted in the scan test
        // come from this text.
        val text = "@\n\u001e\rANSI 636014080002DL00410250ZC02900045DLDAQD7654321\nDCSROE\nDACRICHARD\nDADJAMES\nDBB$born\nDBA$expires\n" +
            "DBD05172022\nDAG1450 2ND ST\nDAISANTA MONICA\nDAJCA\nDAK904010000\nDBC1\n"
        // The resulting bit matrix is copied pixel by pixel: a set module becomes black (0) and an
        // unset one white (0xffffff).
        val matrix = PDF417Writer().encode(text, BarcodeFormat.PDF_417, 900, 300)
        return BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until width) for (y in 0 until height) setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its first screen is attached
     * before the test reads current().
     */
    private fun openSignup(): RegistrationGeneralActivity =
        Robolectric.buildActivity(RegistrationGeneralActivity::class.java).setup().get()

    /** Phone number and PIN, as the user types them; ends on the ID upload screen. */
    private fun verifyPhone(activity: RegistrationGeneralActivity) {
        activity.current()!!.assertNoOwnToolbar()
        // The phone field is the generic edit text inside the number include of the request
        // layout.
        val phone = activity.current()!!.find(R.id.phone_request_layout, R.id.include_phone_number_input, R.id.edit_text_generic) as EditText
        phone.setText(newPhone)
        // The Done action submits the number, as the keyboard's Done key would, with no Next
        // button tapped.
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { activity.current() is PhoneVerificationFragment }
        activity.current()!!.assertNoOwnToolbar()
        (activity.current()!!.find(R.id.code_input) as EditText).setText(server.lastPin(newPhone))
        // UUID is set only once the server has accepted the PIN; the clock is then moved 3 s on so
        // the delayed move to the ID upload screen can run.
        waitUntil { DataManager.preRegUser.UUID != null }
        later(3000)
        waitUntil { activity.current() is UploadIdFragment }
    }

    @Test
    fun phoneAndPinVerifyTheNumber() {
        val activity = openSignup()
        val screen = activity.current()!!
        // Checks both legal links the same way: tall enough to tap, opening the right page, and
        // closed again by the back arrow.
        for ((link, page) in listOf(R.id.textView_privacy to "privacy-policy", R.id.textView_terms to "terms-and-conditions")) {
            val view = screen.find(R.id.phone_request_layout, R.id.include_privacy_terms_cond, link)
            // The height must be at least 48 dp in pixels; at density 2.0 that is 96 px.
            assertTrue("a legal link is ${view.height}px high", view.height >= 48 * view.resources.displayMetrics.density)
            view.tap()
            // single() needs exactly one web view screen, so the previous link's page must have
            // been closed by its navigation button.
            val web = screen.parentFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
            assertTrue(shadowOf(web.requireView().findViewById<WebView>(R.id.webview_legal)).lastLoadedUrl.endsWith("/$page/app"))
            web.requireView().findViewById<Toolbar>(R.id.toolbar_legal).navigationButton().tap()
        }
        verifyPhone(activity)
        assertEquals(newPhone, DataManager.preRegUser.phoneNumber)
    }

    @Test
    fun scannedLicenceIsParsedAndLeadsToTheAddress() {
        val activity = openSignup()
        verifyPhone(activity)
        // no Retake / Use photo before a photo is taken; the photo button opens the licence scanner
        listOf(R.id.button_retake_addpicture, R.id.button_usephoto_addpicture).forEach { assertFalse(activity.current()!!.find(it).isShown) }
        assertFalse(activity.current()!!.find(R.id.include_next_btn_layout, R.id.button_back).isShown) // the footer shows no Back that does nothing
        // Camera permission is granted before the tap so no permission prompt stands between the
        // button and the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        activity.current()!!.find(R.id.fab_add_picture).tap()
        waitUntil { activity.current() is LicenseScannerFrontFragment }
        waitUntil { ProcessCameraProvider.getInstance(activity).isDone } // the front is photographed by the (stand-in) camera
        // The crop area is read now, before the shot, so its shape can be compared with the
        // uploaded front later.
        val area = activity.current()!!.find(R.id.crop_area)
        activity.current()!!.find(R.id.actionbutton_license_scanner).tap()
        waitUntil { activity.current() is LicenseScannerConfirmFrontFragment }
        activity.current()!!.find(R.id.button_retake_license).reach() // the photo taken: Retake and Use photo show
        activity.usePhoto()
        waitUntil { activity.current() is LicenseScannerBackFragment }
        // the front uploaded is the card under the crop area, in its shape, not a strip of the shot
        val front = ImageIO.read(ByteArrayInputStream(synchronized(server.world) { server.world.images[DataManager.preRegUser.dlFront]!! }))
        assertTrue("front ${front.width}x${front.height}", front.width > 100 && front.height > 100)
        val shape = area.width.toDouble() / area.height
        // The front's width/height must match the crop area's within 5%: for an 800x500 area (1.6)
        // the front's ratio must fall between 1.52 and 1.68.
        assertEquals("front ${front.width}x${front.height}, area ${area.width}x${area.height}", shape, front.width.toDouble() / front.height, shape * 0.05)
        (activity.current() as LicenseScannerBackFragment).completion!!(picked("back", licenceBack()))
        waitUntil { activity.current() is LicenseScannerConfirmBackFragment }
        activity.usePhoto()
        // dlBack is set once the back is uploaded; 3 s then pass so the move to the address screen
        // can happen.
        waitUntil { DataManager.preRegUser.dlBack != null }
        later(3000)
        waitUntil { activity.current() is CurrentAddressFragment }
        val licence = DataManager.preRegUser.driversLicense!!
        assertEquals("D7654321", licence.idNumber)
        assertEquals("1450 2ND ST", licence.address!!.address)
    }

    /**
     * Depth-first search for the first EditText at or under this view; runCatching drops the
     * failures of subtrees with none (or leaves that are not groups), and the call throws if none
     * exists at all.
     */
    private fun View.editText(): EditText = this as? EditText ?: (this as android.view.ViewGroup).let { g ->
        (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).editText() }.getOrNull() }
    }

    /** Answers the activity the app started for a result, by running it (or, for an outside app, with [data]). */
    private fun answer(activity: android.app.Activity, data: Intent? = null, run: (android.app.Activity) -> Unit = {}) {
        // Takes the next intent started for a result; each call consumes one, so every answer must
        // match one launch.
        val started = shadowOf(activity).nextStartedActivityForResult
        // With data, the result is delivered as if an outside app had returned RESULT_OK with it,
        // without building any activity.
        if (data != null) return shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, data)
        @Suppress("UNCHECKED_CAST")
        val other = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<android.app.Activity>, started.intent).setup().get()
        run(other)
        waitUntil { other.isFinishing }
        shadowOf(activity).receiveResult(started.intent, shadowOf(other).resultCode, shadowOf(other).resultIntent)
    }

    /** Skips the ID, picks an address on the Places screen; ends on the e-mail screen. */
    private fun skipIdAndPickAddress(activity: RegistrationGeneralActivity) {
        // Next on the upload screen without a photo skips the ID step.
        activity.current()!!.find(R.id.include_next_btn_layout, R.id.button_next).tap()
        waitUntil { activity.current() is CurrentAddressFragment }
        activity.current()!!.assertNoOwnToolbar()
        activity.current()!!.find(R.id.include_street_input).editText().tap()
        // The street field starts the Places screen for a result; the query is typed into its
        // first edit text and the first suggestion tapped once results arrive.
        answer(activity) { places ->
            places.window.decorView.editText().setText("350 5th Ave")
            val list = findList(places.window.decorView as android.view.ViewGroup)
            waitUntil { list.adapter.count > 0 }
            list.tapItem(0)
        }
        // The address draft is filled when the Places result comes back; only then does Next move
        // on, again after a 3 s pause.
        waitUntil { DataManager.preRegUser.address != null }
        activity.current()!!.find(R.id.include_next_btn_layout, R.id.button_next).tap()
        later(3000)
        waitUntil { activity.current() is EmailInputFragment }
    }

    /** Types the address as a user does: into the top field (the e-mail, no error yet), then again under it (the confirmation, Next enabled). */
    private fun enterEmail(activity: RegistrationGeneralActivity, address: String) {
        activity.current()!!.assertNoOwnToolbar()
        val fields = listOf(R.id.include_email_input, R.id.include_confirm_email_input).map { activity.current()!!.find(it) }
        // The two fields are sorted by their y position in the window, so top and bottom follow
        // what is on screen, not the order of their ids.
        val (top, bottom) = fields.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue(activity.current()!!.find(R.id.include_registration_title).bottom <= top.top) // the title above the fields
        // The top field must be titled with the e-mail string and the bottom one with the
        // confirmation string.
        assertEquals(listOf(R.string.email, R.string.confirm_email).map(activity::getString), listOf(top, bottom).map { it.findViewById<android.widget.TextView>(R.id.input_title).text.toString() })
        top.editText().apply { tap(); setText(address) }
        // After typing only the top field, neither field may show an error yet.
        fields.forEach { assertNull(findInputLayout(it as android.view.ViewGroup).error) }
        bottom.editText().apply { tap(); setText(address) }
        // Next must be enabled once both fields hold the same address.
        activity.current()!!.find(R.id.include_next_btn_layout, R.id.button_next).apply { assertTrue(isEnabled); tap() }
    }

    @Test
    fun addressEmailAvatarAccessibilityAndPasswordCreateTheAccount() {
        val activity = openSignup()
        verifyPhone(activity)
        skipIdAndPickAddress(activity)
        enterEmail(activity, email)
        waitUntil { activity.current() is AddAvatarRegFragment }
        assertFalse(activity.current()!!.find(R.id.include_next_btn_layout).isShown) // no Next that does nothing
        activity.current()!!.find(R.id.fab_add_picture).tap()
        // The gallery entry is registered after the avatar tap but before the choice is made, so
        // the pick intent has an app to resolve to when item 1 is tapped.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "Pick" } })
        pictureChoice().listView.tapItem(1)
        // The gallery's answer is a picked 400x400 image served through the content resolver.
        answer(activity, Intent().setData(picked("face", BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB))))
        // The photo confirmation appears as a dialog, so it is found through the latest shown
        // dialog rather than current().
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_usephoto_addpicture) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_usephoto_addpicture).tap()
        waitUntil { activity.current() is AddAvatarSuccessFragment }
        activity.current()!!.find(R.id.button_next_addpicturesucc).tap()
        waitUntil { activity.current() is AccessibilityFragment }
        listOf(R.id.btn_save, R.id.button_next_profile, R.id.button_previous_profile).forEach { assertFalse(activity.current()!!.find(it).isShown) } // Skip alone moves on
        // The first check box of the profile layout is pressed and tapped; the sign-in at the end
        // expects accessibility to be exactly [0].
        activity.current()!!.find(R.id.include_new_profile_layout).let { findCheckBox(it as android.view.ViewGroup) }.apply { isPressed = true; tap() }
        activity.current()!!.find(R.id.btn_skip).tap()
        waitUntil { activity.current() is CreatePasswordFragment }
        activity.current()!!.assertNoOwnToolbar()
        val password = "Richard#2030"
        // Both password fields get the same value; Done on the confirmation submits the form.
        activity.current()!!.find(R.id.password_inputs, R.id.include_password_input).editText().apply { setText(password); onEditorAction(EditorInfo.IME_ACTION_NEXT) }
        activity.current()!!.find(R.id.password_inputs, R.id.include_confirm_password_input).editText().apply { setText(password); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // Polls the server until confirmEmail for this address returns true.
        waitUntil { server.confirmEmail(email) }
        waitUntil { promptShows() } // the app has the answer: its prompt shows, the dashboard opens 5 s later
        later(5000)
        // The dashboard must be started on its login view, given by the navView extra.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UnauthorizedDashboardActivity::class.java.name, next.component!!.className)
        assertEquals(R.id.login, next.getIntExtra("navView", 0))
        // Signing in with the phone number and password proves the account exists and carries the
        // chosen accessibility.
        signIn(newPhone, password)
        assertEquals(listOf(0), DataManager.currentSession!!.user!!.accessibility)
    }

    /**
     * Returns the first ListView at or under the group, searched depth first; subtrees without one
     * are skipped and the call throws if none exists.
     */
    private fun findList(g: android.view.ViewGroup): android.widget.ListView = g as? android.widget.ListView
        ?: (0 until g.childCount).firstNotNullOf { (g.getChildAt(it) as? android.view.ViewGroup)?.let { c -> runCatching { findList(c) }.getOrNull() } }

    /**
     * Depth-first search for the first CheckBox among the group's descendants; the group itself is
     * not checked.
     */
    private fun findCheckBox(g: android.view.ViewGroup): android.widget.CheckBox = (0 until g.childCount).firstNotNullOf {
        g.getChildAt(it) as? android.widget.CheckBox ?: (g.getChildAt(it) as? android.view.ViewGroup)?.let { c -> runCatching { findCheckBox(c) }.getOrNull() }
    }

    private fun dialogButton(which: Int) {
        // Taps the given button of the most recently shown AlertDialog that is still showing, then
        // idles the looper so the click's effects, such as the next dialog, are in place before
        // the caller goes on.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }.getButton(which).tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun finishLaterSavesTheStepsAndTheLoginTabResumesThem() {
        val activity = openSignup()
        verifyPhone(activity)
        skipIdAndPickAddress(activity)
        activity.findViewById<Toolbar>(R.id.toolbar_registration).tapMenu(R.id.finish_button)
        // Finish asks twice: first whether to keep going, then whether to save; the order of these
        // two taps matters.
        dialogButton(DialogInterface.BUTTON_NEGATIVE) // no, don't keep going
        dialogButton(DialogInterface.BUTTON_POSITIVE) // save the progress
        assertTrue(activity.isFinishing)
        // Saving is done once the server holds a registration with a finishLater entry.
        waitUntil { server.world.registrations.values.any { it["finishLater"] != null } }

        // Clearing the drafts stands for a new process, so everything resumed below must come back
        // from the server.
        freshProcess()
        val dashboard = Robolectric.buildActivity(UnauthorizedDashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UnauthorizedDashboardActivity::class.java).putExtra("navView", R.id.login)).setup().get()
        waitUntil { dashboard.findViewById<View>(R.id.sign_up) != null }
        dashboard.findViewById<View>(R.id.sign_up).tap()
        // Tapping sign up on the login view asks whether to continue; the positive button starts
        // the registration activity, built next from that started intent.
        dialogButton(DialogInterface.BUTTON_POSITIVE) // continue where I left
        val resumed = Robolectric.buildActivity(RegistrationGeneralActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        waitUntil { resumed.current() is EmailInputFragment }
        // The restored back stack lists the three steps reached: ID upload, address, e-mail.
        assertEquals(listOf(R.id.uploadIdFragment, R.id.currentAddressFragment, R.id.emailInputFragment),
            DataManager.preRegUser.helperRequestModel().genRegStackToRestore)
        enterEmail(resumed, email)
        waitUntil { resumed.current() is AddAvatarRegFragment }
        // Two back presses from the avatar screen pass the e-mail screen and land on the address,
        // showing the restored stack is used for back navigation.
        resumed.onBackPressed()
        resumed.onBackPressed()
        waitUntil { resumed.current() is CurrentAddressFragment }
    }

    @Test
    fun resumedSignupKeepsItsStepsWhenThePhoneTurns() {
        val activity = openSignup()
        verifyPhone(activity)
        skipIdAndPickAddress(activity)
        activity.findViewById<Toolbar>(R.id.toolbar_registration).tapMenu(R.id.finish_button)
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        dialogButton(DialogInterface.BUTTON_POSITIVE)

        freshProcess()
        val dashboard = Robolectric.buildActivity(UnauthorizedDashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UnauthorizedDashboardActivity::class.java).putExtra("navView", R.id.login)).setup().get()
        waitUntil { dashboard.findViewById<View>(R.id.sign_up) != null }
        dashboard.findViewById<View>(R.id.sign_up).tap()
        dialogButton(DialogInterface.BUTTON_POSITIVE) // continue where I left
        val controller = Robolectric.buildActivity(RegistrationGeneralActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
        waitUntil { controller.get().current() is EmailInputFragment }
        // recreate() destroys and rebuilds the activity as a rotation does; the stack must
        // survive, checked by backing through both earlier steps.
        controller.recreate() // the phone turns
        val turned = controller.get()
        waitUntil { turned.current() is EmailInputFragment }
        later(1000)
        assertEquals(listOf(R.id.uploadIdFragment, R.id.currentAddressFragment, R.id.emailInputFragment),
            DataManager.preRegUser.helperRequestModel().genRegStackToRestore)
        turned.onBackPressed()
        waitUntil { turned.current() is CurrentAddressFragment }
        turned.onBackPressed()
        waitUntil { turned.current() is UploadIdFragment }
    }

    @Test
    fun continueLinkResumesSavedProgressAfterAColdStart() {
        val activity = openSignup()
        verifyPhone(activity)
        activity.findViewById<Toolbar>(R.id.toolbar_registration).tapMenu(R.id.finish_button)
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        dialogButton(DialogInterface.BUTTON_POSITIVE)

        freshProcess()
        // Running the application's onCreate again, with drafts cleared, stands for a cold start
        // before the link is opened.
        RuntimeEnvironment.getApplication().onCreate()
        // The link is given the dashboard class explicitly, so the view intent goes straight to
        // that activity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://beauty-booking.example/registration/continue"))
            .setClass(RuntimeEnvironment.getApplication(), UnauthorizedDashboardActivity::class.java)
        val dashboard = Robolectric.buildActivity(UnauthorizedDashboardActivity::class.java, link).setup().get()
        dialogButton(DialogInterface.BUTTON_POSITIVE) // continue where I left
        val resumed = Robolectric.buildActivity(RegistrationGeneralActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        // Only the phone step was done before saving, so the resumed flow lands on the ID upload
        // screen with the phone restored.
        waitUntil { resumed.current() is UploadIdFragment }
        assertEquals(newPhone, DataManager.preRegUser.phoneNumber)
    }

    @Test
    fun wrongPinIsRefused() {
        val activity = openSignup()
        val phone = activity.current()!!.find(R.id.phone_request_layout, R.id.include_phone_number_input, R.id.edit_text_generic) as EditText
        phone.setText(newPhone)
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { activity.current() is PhoneVerificationFragment }
        // Gives a four-digit code other than the real one when the PIN has four digits: 1234 gives
        // (235 % 9000) + 1000 = 1235, and 9999 wraps to 1000.
        val wrong = ((server.lastPin(newPhone)!!.toInt() - 999) % 9000 + 1000).toString()
        (activity.current()!!.find(R.id.code_input) as EditText).setText(wrong)
        val subtitle = activity.current()!!.find(R.id.include_registration_title, R.id.textView_sub_text_reg) as android.widget.TextView
        // The subtitle switches to that string once the server refuses the code; no UUID is ever
        // stored.
        waitUntil { subtitle.text == activity.getString(R.string.id_111007) }
        assertNull(DataManager.preRegUser.UUID)
    }

    @Test
    fun emailAlreadyInUseIsRefused() {
        val activity = openSignup()
        verifyPhone(activity)
        skipIdAndPickAddress(activity)
        enterEmail(activity, StubServer.CLIENT_EMAIL)
        val field = activity.current()!!.find(R.id.include_email_input).let { findInputLayout(it as android.view.ViewGroup) }
        // The top field's layout must show the message of EmailInUse, the screen must stay on
        // e-mail input and no e-mail may be stored in the draft.
        waitUntil { field.error == activity.getString(EmailInUse.message!!) }
        assertTrue(activity.current() is EmailInputFragment)
        assertNull(DataManager.preRegUser.email)
    }

    @Test
    fun expiredLicenceSendsTheUserBackToScanIt() {
        val activity = openSignup()
        verifyPhone(activity)
        activity.current()!!.find(R.id.fab_add_picture).tap()
        waitUntil { activity.current() is LicenseScannerFrontFragment }
        (activity.current() as LicenseScannerFrontFragment).completion!!(picked("front", BufferedImage(600, 380, BufferedImage.TYPE_INT_RGB)))
        waitUntil { activity.current() is LicenseScannerConfirmFrontFragment }
        activity.usePhoto()
        waitUntil { activity.current() is LicenseScannerBackFragment }
        (activity.current() as LicenseScannerBackFragment).completion!!(picked("back", licenceBack(expires = "05172020")))
        waitUntil { activity.current() is LicenseScannerConfirmBackFragment }
        activity.usePhoto()
        waitUntil { DataManager.preRegUser.driversLicense != null }
        assertTrue(DataManager.preRegUser.driversLicense!!.isExpired)
        // The positive button of the dialog shown for the expired licence must return to scanning
        // the front.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil { activity.current() is LicenseScannerFrontFragment }
    }

    /**
     * Returns the first TextInputLayout at or under the group, searched depth first; used to read
     * a field's error text, and throws if none is found.
     */
    private fun findInputLayout(g: android.view.ViewGroup): TextInputLayout = g as? TextInputLayout
        ?: (0 until g.childCount).firstNotNullOf { (g.getChildAt(it) as? android.view.ViewGroup)?.let { c -> runCatching { findInputLayout(c) }.getOrNull() } }
}
