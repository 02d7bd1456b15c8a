/*
 * Tests the app's own custom views inside the screens that host them: the registration flows, the
 * appointment review and tip, the pro profile, the availability week and the service price step.
 * Input is made the way a device would make it: key events to the focused view, text committed
 * through an InputConnection, and MotionEvents dispatched to real views, each followed by
 * shadowIdle so the main looper handles it. Results are read from the views, from DataManager's
 * session and registration drafts, and from the stub server's world. The drafts are process-wide,
 * so each test starts from fresh ones, and resumeProRequestAt opens the pro registration on a
 * chosen step through those drafts.
 */
package com.gallatro.usalinksystem.gallatro.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.appointments.AppointmentFlowTest
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegProUserModel
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegUserLocalModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.QuestionsReviewFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.ReviewDoneFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback.StartFeedbackFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.TipDialog
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.RegistrationGeneralActivity
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.phone.PhoneVerificationFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSInputWidget
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSSwipableRelativeLayout
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.crop_view.MSCropView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.MSStepView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile.StepStatus
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs.AppointmentProProfileFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.RegistrationProActivity
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.SocialSecurityFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.StateSelectionFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.EditImageFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.UploadPortfolioListFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule.ProAvailabilityFragment
import com.gallatro.usalinksystem.gallatro.pro.openAvailability
import com.gallatro.usalinksystem.gallatro.pro.shown
import com.gallatro.usalinksystem.gallatro.pro.currentScreen
import com.gallatro.usalinksystem.gallatro.pro.itemAt
import com.gallatro.usalinksystem.gallatro.pro.openProProfile
import com.gallatro.usalinksystem.gallatro.pro.press
import com.gallatro.usalinksystem.gallatro.pro.primaryStateCard
import com.gallatro.usalinksystem.gallatro.pro.section
import com.gallatro.usalinksystem.gallatro.ui.common.ServicesAdapterNested
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.ServiceDialogInputFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProviderProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.ProProfileFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.services.EditServiceFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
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
import org.robolectric.shadows.ShadowDialog

/** The app's own views with logic of their own, each driven inside a screen of the app that uses it. */
class CustomViewsTest : AppointmentFlowTest() {

    @Before
    fun freshDrafts() { // the registration drafts are process-wide singletons
        DataManager.preRegUser = PreRegUserLocalModel()
        DataManager.preRegProUser = PreRegProUserModel()
        // resumeProRequestAt sets finishProRegLater; without this reset a later test would start
        // with it still true.
        DataManager.finishRegLater = false
        DataManager.finishProRegLater = false
    }

    /**
     * The cast throws when the activity has no NavHostFragment with this id; the primary
     * navigation fragment of the host's child manager is the destination on screen.
     */
    private fun navCurrent(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_reg_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Keys as a hardware or number keyboard sends them, to whichever view has the focus. */
    private fun Activity.press(keys: String) = keys.forEach { c ->
        val code = if (c == '\b') KeyEvent.KEYCODE_DEL else KeyEvent.KEYCODE_0 + (c - '0')
        // Down, up, then idle for each key, so each box's text handling and focus move finish
        // before the next key is sent; a digit maps to its key code because KEYCODE_0 to KEYCODE_9
        // are consecutive ('7' gives KEYCODE_0 + 7).
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowIdle()
    }

    /** A finger put down at [x0],[y] and moved to [x1] before lifting (in [view]'s coordinates). */
    private fun drag(view: View, x0: Float, x1: Float, y: Float = 1f, beforeLift: () -> Unit = {}) {
        // All events share the down time t, which makes them one gesture.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0))
        // One move to the midpoint, then one to the end: from 100 to 50 the finger passes 75, then
        // 50.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y, 0))
        // Runs while the finger is still down, so a test can check state in the middle of the
        // gesture.
        beforeLift()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y, 0))
        // Lets the view's posted reactions to the lift run before the caller checks anything.
        shadowIdle()
    }

    /** The pro request resumed where the user left it ("finish later", then "continue where I left"). */
    private fun resumeProRequestAt(destination: Int): RegistrationProActivity {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // The finish-later flag and a destination on the restore stack are what make the
        // registration open on that step.
        DataManager.finishProRegLater = true
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(destination)
        // startFromScratch false makes the activity take the restore path and not a fresh request.
        val intent = Intent(RuntimeEnvironment.getApplication(), RegistrationProActivity::class.java).putExtra("startFromScratch", false)
        // Built only after the drafts are prepared, since the activity reads them while starting.
        return Robolectric.buildActivity(RegistrationProActivity::class.java, intent).setup().get()
    }

    // ---- MSInputWidget: boxed SSN entry, the screen's mismatch error ----
    @Test
    fun ssnBoxesFlagAMismatchedConfirmationUntilItMatches() {
        val activity = resumeProRequestAt(R.id.socialSecurityFragment)
        waitUntil { (navCurrent(activity) as? SocialSecurityFragment)?.view != null }
        val screen = navCurrent(activity)!!.requireView()
        val ssn = screen.findViewById<MSInputWidget>(R.id.code_input)
        val confirm = screen.findViewById<MSInputWidget>(R.id.code_input_confirm)
        val confirmLayout = screen.findViewById<TextInputLayout>(R.id.text_layout_code_ssnconfirm)
        waitUntil { ssn.findFocus() is EditText } // the first box takes the focus once built

        activity.press("123456789") // each key fills a box and moves on to the next
        // Nine digits are shown grouped 3, 2, 4 with hyphens.
        assertEquals("123-45-6789", ssn.getTextWithSeparator())
        ssn.all(EditText::class.java).last().onEditorAction(EditorInfo.IME_ACTION_DONE) // on to the confirmation
        // "129" differs from "123" at the third digit, so the confirmation's error shows as soon
        // as that digit lands.
        activity.press("129")
        assertTrue(confirmLayout.isErrorEnabled)
        assertEquals(activity.getString(R.string.id_221045), confirmLayout.error)
        // After the backspace the confirmation holds "12", a prefix of "123456789", so the error
        // clears.
        activity.press("\b") // back in an empty box clears the one before
        assertFalse(confirmLayout.isErrorEnabled)
        activity.press("3456789")
        // "12" plus "3456789" fills the confirmation; the raw text has no separators.
        assertEquals("123456789", confirm.getRawText())
        confirm.all(EditText::class.java).last().onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Done on the last box with matching numbers moves the registration to state selection.
        waitUntil { navCurrent(activity) is StateSelectionFragment }
        // The draft keeps the digits without hyphens.
        assertEquals("123456789", DataManager.preRegProUser.getSsn())
    }

    // ---- MSVerificationCodeEditTextOnDraw: the 4-digit PIN of the sign-up ----
    @Test
    fun pinTypedDigitByDigitVerifiesThePhone() {
        val phone = "3105559876"
        val activity = Robolectric.buildActivity(RegistrationGeneralActivity::class.java).setup().get()
        val number = navCurrent(activity)!!.requireView().findViewById<View>(R.id.phone_request_layout)
            .findViewById<View>(R.id.include_phone_number_input).findViewById<EditText>(R.id.edit_text_generic)
        // The phone is set as plain digits, and the done action submits it to the stub server,
        // which sends the PIN.
        number.setText(phone)
        number.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { (navCurrent(activity) as? PhoneVerificationFragment)?.view != null }
        // The stub server keeps the last PIN it sent to each number.
        val pin = server.lastPin(phone)!!
        val code = navCurrent(activity)!!.requireView().findViewById<EditText>(R.id.code_input)
        code.requestFocus()
        // The first two of the four digits.
        activity.press(pin.take(2))
        code.setSelection(0) // a tap before the first digit: the next ones still go after the last
        activity.press(pin.substring(2, 3))
        assertNull(DataManager.preRegUser.UUID) // three digits are not sent
        activity.press(pin.substring(3))
        assertEquals(pin, code.text.toString())
        // The fourth digit sends the code; the UUID is set only once the server has confirmed it.
        waitUntil { DataManager.preRegUser.UUID != null }
        assertEquals(phone, DataManager.preRegUser.phoneNumber)
    }

    // ---- MSRatingBar: stars touched on the review questions, read-only on the summary ----
    @Test
    fun touchedStarsAreTheRatingsOfTheReview() {
        // The completed booking's existing review is removed so the review flow starts from a
        // blank form.
        synchronized(server.world) { server.world.booking(StubServer.COMPLETED_BOOKING_ID)!!.remove("clientReview") }
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        openAppointment(StubServer.COMPLETED_BOOKING_ID)
        action(R.id.btn2) // review
        screen<StartFeedbackFragment>().requireView().findViewById<Toolbar>(R.id.toolbar).tapMenu(R.id.action_start)
        val questions = screen<QuestionsReviewFragment>()
        // Four questions answered with 1, 3, 5 and 3 stars; the bar is looked up again each round
        // because each question shows its own, and later(700) lets time pass before the next.
        for (stars in listOf(1, 3, 5, 3)) {
            val bar = questions.requireView().findViewById<MSRatingBar>(R.id.rating_bar)
            touchStar(bar, stars)
            later(700)
        }
        // The ratings are kept as floats, one per question, in answer order.
        assertEquals(listOf(1f, 3f, 5f, 3f), questions.viewModel.questionList.map { it.rating })
        val summary = screen<ReviewDoneFragment>().requireView().findViewById<MSRatingBar>(R.id.rating_bar)
        assertEquals(3, summary.rating)
        // Pixel (12, 12) of each star's drawable is compared, the filled third against the empty
        // fourth.
        val star = { i: Int -> (summary.getChildAt(i) as ImageView).drawable.toBitmap().getPixel(12, 12) }
        assertTrue("the filled third star and the empty fourth look alike", star(2) != star(3))
        // The summary bar is read-only: a touch on the fifth star leaves the rating at 3.
        touchStar(summary, 5)
        assertEquals(3, summary.rating)
    }

    /** A finger put on the [star]th star of [bar] (once laid out). */
    private fun touchStar(bar: MSRatingBar, star: Int) {
        // star is counted from 1, so star 3 is child 2; the wait makes sure that child is laid out
        // before its centre is computed.
        waitUntil { bar.childCount == bar.numStars && bar.getChildAt(star - 1).width > 0 }
        val target = bar.getChildAt(star - 1)
        // The centre of the target star, in the bar's own coordinates.
        val x = target.left + target.width / 2f
        val y = target.top + target.height / 2f
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowIdle()
    }

    // ---- MSSwipableRelativeLayout: the portfolio cover, swiped left to remove ----
    @Test
    fun swipingTheCoverRevealsRemoveAndDeletesIt() {
        // Two portfolio pictures, so removing the cover leaves the second one to check.
        DataManager.preRegProUser.portfolio.add(ProRegPortfolioModel("portfolio/look-1.jpg", "101", ""))
        DataManager.preRegProUser.portfolio.add(ProRegPortfolioModel("portfolio/look-2.jpg", "101", ""))
        val activity = resumeProRequestAt(R.id.uploadPortfolioListFragment)
        waitUntil { (navCurrent(activity) as? UploadPortfolioListFragment)?.view != null }
        val cover = navCurrent(activity)!!.requireView().findViewById<MSSwipableRelativeLayout>(R.id.relative_portfolio_cover_image)
        val picture = cover.findViewById<ImageView>(R.id.img_portfolio_cover_image)
        picture.minimumHeight = 200 // the room the loaded cover takes (the picture host is not reachable here)
        waitUntil { cover.width > 0 && cover.height > 0 }
        // The cover's width sets both drags' distances.
        val width = cover.width.toFloat()
        val window = activity.window.decorView
        val at = IntArray(2).also { cover.getLocationInWindow(it) }

        // From 10 to 60 pixels inside the right edge is 50 pixels to the left.
        drag(window, at[0] + width - 10, at[0] + width - 60, at[1] + 10f) { // a short drag shows the strip under the moved picture
            // Drawing the cover while the finger is still down makes it lay out the strip under
            // the picture.
            cover.draw(Canvas(Bitmap.createBitmap(cover.width, maxOf(cover.height, 1), Bitmap.Config.ARGB_8888)))
            shadowIdle()
            // The picture follows the finger exactly: 60 minus 10 gives minus 50.
            assertEquals(-50f, picture.translationX)
        }
        assertNull(ShadowDialog.getLatestDialog()) // not far enough to remove
        // For a cover 300 pixels wide this drags from 290 to 150, 140 pixels, more than a third
        // (100).
        drag(window, at[0] + width - 10, at[0] + width / 2, at[1] + 10f) // past a third of the row: remove it?
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).tap() // the destructive "remove"
        shadowIdle()
        // The first picture, the cover, is gone and the second stays.
        assertEquals(listOf("portfolio/look-2.jpg"), DataManager.preRegProUser.portfolio.map { it.url })
    }

    // ---- MSCropView: the picture moved under the cutout, the cut part uploaded ----
    @Test
    fun croppedPartOfThePictureIsUploaded() {
        DataManager.preRegProUser.portfolio.add(ProRegPortfolioModel("portfolio/look-1.jpg", "101", ""))
        val activity = resumeProRequestAt(R.id.uploadPortfolioListFragment)
        waitUntil { (navCurrent(activity) as? UploadPortfolioListFragment)?.view != null }
        val list = navCurrent(activity) as UploadPortfolioListFragment
        // A wide picture, red on its left half and blue on its right
        val picture = BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB).apply {
            // Columns 0 to 199 are red, 200 to 399 blue.
            for (x in 0 until width) for (y in 0 until height) setRGB(x, y, if (x < 200) 0xff0000 else 0x0000ff)
        }
        // The picture is encoded as PNG bytes, which the content resolver hands back for the URI.
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        val uri = Uri.parse("content://media.test/images/look.png")
        // Each read of the URI gets a new stream over the same bytes.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        // A gallery activity that answers ACTION_PICK, so the app finds a target for the pick.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "Pick" } })

        list.requireView().findViewById<View>(R.id.portfolio_btn_add).tap()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.tapItem(1) // gallery
        var asked: Intent? = null
        // The intent the app starts for a result is captured so the result can be sent back for
        // that same request.
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { asked = it.intent } != null }
        // The gallery's answer: success with the picture's URI.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().setData(uri))
        var crop: EditImageFragment? = null
        // The crop screen is added to the portfolio list's child manager, as its last fragment.
        waitUntil { (list.childFragmentManager.fragments.lastOrNull() as? EditImageFragment)?.also { crop = it }?.view != null }
        val cropView = crop!!.requireView().findViewById<MSCropView>(R.id.crop_view)
        // Waits for the crop view to be laid out and to have the picture loaded into its image
        // view.
        waitUntil { cropView.width > 0 && cropView.getChildAt(0).let { (it as ImageView).drawable != null } }

        drag(cropView, 50f, 50f + 2 * cropView.width, cropView.height / 2f) // far right: the picture's left edge stops at the cutout's
        crop.requireView().findViewById<View>(R.id.button_save_edit).tap()
        waitUntil { DataManager.preRegProUser.portfolio.size == 2 }
        // The new picture is the second portfolio entry; the stub server keeps uploaded bytes
        // under its URL.
        val uploaded = synchronized(server.world) { server.world.images[DataManager.preRegProUser.portfolio[1].url]!! }
        val cut = ImageIO.read(ByteArrayInputStream(uploaded))
        // Narrower than the red half, 200 pixels, so only a part was uploaded.
        assertTrue("the cut is part of the picture: ${cut.width}", cut.width < 200)
        // Samples at 10% and 90% of the cut's width, halfway down.
        for (x in listOf(cut.width / 10, cut.width * 9 / 10)) {
            val rgb = cut.getRGB(x, cut.height / 2)
            // Red above 200 and blue below 60 at both points mean the whole cut lies in the
            // picture's red left half.
            assertTrue("red at $x: ${Integer.toHexString(rgb)}", (rgb shr 16 and 0xff) > 200 && (rgb and 0xff) < 60)
        }
    }

    // ---- PriceInputFilter: a custom tip typed on the keyboard ----
    @Test
    fun secondPointInACustomTipIsRefused() {
        val id = acceptedAppointment()
        check(call { DataManager.startAcceptedAppt(id, true, it) } is Success<*>) // the pro starts the visit
        check(call { DataManager.completeLiveAppt(id, "c2lnbmVk", it) } is Success<*>) // and closes it: the client pays
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        // The tip row opens the tip dialog.
        openAppointment(id).binding.container.findViewById<View>(R.id.rl_tip).tap()
        val tip = dialogFragment<TipDialog>()
        val amount = tip.requireView().findViewById<EditText>(R.id.tip_custom_input).apply { tap() }
        // Text is committed through an InputConnection as a soft keyboard sends it, so the field's
        // input filter sees each character.
        val keyboard = amount.onCreateInputConnection(EditorInfo())!!
        "12.5.".forEach { keyboard.commitText(it.toString(), 1); shadowIdle() } // a second point slips in
        // The second point is dropped and the digits stay as typed.
        assertEquals("12.5", amount.text.toString())
        tip.requireView().findViewById<Toolbar>(R.id.toolbar_tip_dialog).tapMenu(R.id.apply_action)
        // 12.5 reaches the view model as 1_250, counted in hundredths.
        waitUntil { detail().viewModel.tip == 1_250 }
    }

    // ---- AppointmentProProfileFragment: the booked pro's profile, of a pro known by one name ----
    @Test
    fun proWithoutLastNameIsShownByFirstName() {
        val id = acceptedAppointment()
        openDashboard(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val detail = openAppointment(id)
        // The pro's last name is blanked on the server after the appointment has loaded and before
        // the header tap, so the profile screen reads it fresh.
        val first = synchronized(server.world) { server.world.accounts[StubServer.PRO_ID]!!.profile.also { it["lastName"] = "" }["firstName"] }
        (detail.binding.container.getChildAt(0) as ViewGroup).getChildAt(0).tap() // header
        val toolbar = screen<AppointmentProProfileFragment>().requireView().findViewById<Toolbar>(R.id.toolbar_pro_profile)
        // The title must equal the first name alone, with no space or text for the empty last
        // name.
        waitUntil { toolbar.title == first }
    }

    // ---- AvaWeekSheetView: the pro's week of availability ----
    @Test
    fun tapOnTheRightEdgeOfTheWeekPicksSaturday() {
        CalendarModel.destroy() // the calendar's shared model outlives a test
        val activity = openAvailability()
        // The sheet is the week view inside the availability screen's week widget.
        val sheet = shown<ProAvailabilityFragment>(activity, R.id.nav_host_availability).binding.avaWeekView.msWeekView
        waitUntil { sheet.width > 0 }
        val t = SystemClock.uptimeMillis() // a finger on the last half pixel of Saturday's column, at 20:00 (after her hours)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // x is 0.4 of a pixel short of seven cell widths: with cells of 100 pixels, 699.6,
            // which is inside column 6; rounding to the nearest cell would give column 7, past the
            // week.
            sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 7 * Cell.cellSize - 0.4f, 40.5f * Cell.cellSize, 0))
        shadowIdle()
        // Columns are counted from 0, so 6 is the week's seventh column.
        assertEquals(6, sheet.previousSelectedCell?.column)
    }

    // ---- MSStepView: the steps of a client's pro application, on her profile ----
    private fun inReviewStepBar(): MSStepView {
        // Set before sign-in so the session's profile carries the pro request.
        server.world.accounts[StubServer.CLIENT_ID]!!.proRequest = mutableMapOf("status" to 1L) // in review
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        // The profile tab of the pro dashboard's bottom navigation.
        activity.findViewById<BottomNavigationView>(R.id.nav_view_pro).selectedItemId = R.id.profile
        var profile: ProProfileFragment? = null
        waitUntil { (currentScreen(activity) as? ProProfileFragment)?.also { profile = it }?.view != null }
        // More than one row means the section holding the step bar has been added.
        waitUntil { (profile!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_settings).adapter?.itemCount ?: 0) > 1 }
        val steps = (section<ProviderProfileAdapter>(profile!!) as ProviderProfileAdapter.ViewHolder).stepView
        // Waits for layout so the measured and laid-out sizes can be compared.
        waitUntil { steps.width > 0 }
        return steps
    }

    @Test
    fun stepBarTakesTheSizeItsCardGivesIt() {
        val steps = inReviewStepBar()
        // The measured values carry state bits; equality with the laid-out size means the same
        // size with no MEASURED_STATE_TOO_SMALL flag.
        assertEquals(listOf(steps.width, steps.height), listOf(steps.measuredWidthAndState, steps.measuredHeightAndState))
    }

    @Test
    fun stepBarRedrawsWhenAStepChanges() {
        val steps = inReviewStepBar()
        val background = steps.context.getString(R.string.background)
        // The flag is cleared before each change so each assertion sees only the invalidate that
        // change caused.
        shadowOf(steps).clearWasInvalidated()
        steps.changeStepStatus(background, StepStatus.Active()) // the check passed
        assertTrue(shadowOf(steps).wasInvalidated())
        shadowOf(steps).clearWasInvalidated()
        steps.changeStepImage(background, StepStatus.Active(), R.drawable.ic_success_active)
        assertTrue(shadowOf(steps).wasInvalidated())
    }

    // ---- MSPriceInputEditText: the price step of a service the pro offers ----
    @Test
    fun priceLeftAfterDeletingTheDollarsIsTheOneChecked() {
        val profile = openProProfile()
        // The primary state card's edit area opens the service editor.
        primaryStateCard(profile).editLayout.tap()
        var edit: EditServiceFragment? = null
        waitUntil { (currentScreen(profile.requireActivity() as AuthorizedDashboardActivity) as? EditServiceFragment)?.also { edit = it }?.view != null }
        val list = edit!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_grouped_service)
        // More than four rows, so row 4 exists.
        waitUntil { (list.adapter?.itemCount ?: 0) > 4 }
        // Checking a service opens its input dialog, whose first step asks for the price.
        press((itemAt(list, 4) as ServicesAdapterNested).itemView.findViewById(R.id.checkbox_service))
        val dialog = dialogFragment<ServiceDialogInputFragment> { profile.requireActivity().supportFragmentManager }
        var price: EditText? = null
        waitUntil { dialog.view?.findViewById<EditText>(R.id.edit_text_price_input)?.also { price = it }?.isShown == true }
        // Typed through an InputConnection, so the field's own formatting sees each character.
        val keyboard = price!!.onCreateInputConnection(EditorInfo())!!
        "45.50".forEach { keyboard.commitText(it.toString(), 1); shadowIdle() }
        // Characters 0 to 2 are "45", the dollars; committing an empty string over them deletes
        // the selection.
        keyboard.setSelection(0, 2) // the dollars selected and deleted: fifty cents
        keyboard.commitText("", 1)
        shadowIdle()
        assertEquals(".50", price!!.text.toString())
        dialog.requireView().findViewById<View>(R.id.btn_positive).tap()
        // ".50" is read as 0.5, so that is the price the dialog checks, not the 45.50 typed
        // before.
        assertEquals(0.5f, ServiceDialogInputFragment.price) // below the minimum: Next refuses it
        // The price field is still on screen, so Next did not move past the price step.
        assertTrue(price!!.isShown)
    }
}
