/*
 * Walks a signed-in client through the multi-step pro request in RegistrationProActivity under
 * Robolectric, then checks what reaches the stub server. openProRequest taps through the tutorial
 * and starts the request activity. throughTheFirstSteps fills the opening screens up to the state
 * picker, and each test goes on from there in the order the flow demands. The at helper waits for
 * the step shown in nav_host_reg_fragment. next checks that no toolbar shows inside the step and
 * waits for Next to enable before tapping it. Other helpers turn number pickers by real taps and
 * fill boxed code inputs. DataManager's request state is reset before each test and again wherever
 * a new process is simulated.
 */
package com.gallatro.usalinksystem.gallatro.signup

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.account.AccountScreens
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegProUserModel
import com.gallatro.usalinksystem.gallatro.pro.answerDialog
import com.gallatro.usalinksystem.gallatro.pro.fillServiceInput
import com.gallatro.usalinksystem.gallatro.pro.galleryPicture
import com.gallatro.usalinksystem.gallatro.pro.installGallery
import com.gallatro.usalinksystem.gallatro.pro.itemAt
import com.gallatro.usalinksystem.gallatro.pro.pickFromGallery
import com.gallatro.usalinksystem.gallatro.pro.pickPlace
import com.gallatro.usalinksystem.gallatro.pro.press
import com.gallatro.usalinksystem.gallatro.pro.shown
import com.gallatro.usalinksystem.gallatro.pro.tap
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.stubserver.World
import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingActivity
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSInputWidget
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.RegistrationProActivity
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.HearAboutFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.LicenseAddressFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.ProRegFirstFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.ProvideServicesInAnotherStateFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.ServicesSelectionFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.SocialSecurityFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.StateSelectionFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.TransitionalDiscountProFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.TransitionalServiceProFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bank_account.BankAccountRoutingInputFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bank_account.BankInputAccountTypeFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bank_account.TransitionalPaymentProFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio.AddBioFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio.BioInputCommonFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio.VibesSelectionFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.LicenseInputExpFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.LicenseInputNameFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.LicenseInputNumberFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.LicenseTypeFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.UploadLicenseConfirmFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.UploadLicenseImageFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.UploadPortfolioListFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.travel_distance.TravelDistanceEventsInputFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.travel_distance.TravelDistanceRegularInputFragment
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.google.android.gms.maps.model.LatLng
import com.gallatro.usalinksystem.gallatro.plainMap
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class ProRequestTest : AccountScreens() {
    @Before
    fun freshProcess() {
        // DataManager keeps the pre-registration model for the whole process, so it outlives
        // activities and tests. Both it and the finish-later flag are reset here, so no earlier
        // test's answers or saved-for-later mark carry over. The same method is called in the
        // middle of a test to stand for a fresh process.
        DataManager.preRegProUser = PreRegProUserModel()
        DataManager.finishProRegLater = false
    }

    /** The pro request screen of type [T], once it shows. */
    private inline fun <reified T : Fragment> RegistrationProActivity.at(): T = shown(this, R.id.nav_host_reg_fragment)

    /**
     * Follows the ids one level at a time from the fragment's root view, so find(a, b) is b found
     * inside a. If an id is not found, the lookup or use that comes next fails.
     */
    private fun Fragment.find(vararg path: Int): View = path.fold(requireView()) { v, id -> v.findViewById(id) }

    /** Taps Next once the screen lets the user go on; the screen shows no bar of its own under the app bar. */
    private fun Fragment.next() = find(R.id.include_next_btn_layout, R.id.button_next).apply {
        // Walks every descendant of the screen and fails if any Toolbar among them is visible.
        assertFalse(requireView().all(Toolbar::class.java).any { it.isShown })
        // Waiting on isEnabled lets the screen's validation enable Next before the tap, instead of
        // tapping a disabled button.
        waitUntil { isEnabled }
    }.tap()

    /**
     * Yields this view if it is a T, then recurses into each child of a ViewGroup in order, so the
     * list is depth-first with parents before children. A leaf that is not a T yields an empty
     * list.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    /** Types into a boxed code input and presses Done on its last box. */
    private fun MSInputWidget.type(text: String) {
        // The boxes exist only once the widget has built its EditTexts, so the wait comes before
        // any text is set. Done is sent from the last box, where a user finishing the code would
        // press it.
        waitUntil { all(EditText::class.java).isNotEmpty() }
        setRawText(text)
        all(EditText::class.java).last().onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Set only by openProRequest. turnThePhone reads it, so calling turnThePhone before a request
     * was opened fails on the uninitialised lateinit.
     */
    private lateinit var request: ActivityController<RegistrationProActivity>

    /** A signed-in client taps "become a provider" on the profile tab: the tutorial the first time, then the pro request screens. */
    private fun openProRequest(): RegistrationProActivity {
        // Takes the intent the test's activity last started, checks that it targets the expected
        // class, and then builds and sets up that activity from it. Robolectric's
        // nextStartedActivity removes the intent it returns, so each call consumes the next one.
        fun <T : Activity> started(type: Class<T>) = Robolectric.buildActivity(type, shadowOf(activity).nextStartedActivity.also { assertEquals(type.name, it?.component?.className) }).setup()
        openProfile()
        profileView(R.id.provider_header_include).tap()
        val tutorial = started(OnBoardingActivity::class.java).get()
        tutorial.findViewById<View>(R.id.skip_done_button).tap()
        // The test expects the request activity to be started only after the tutorial's skip/done
        // button has been tapped twice.
        tutorial.findViewById<View>(R.id.skip_done_button).tap()
        request = started(RegistrationProActivity::class.java)
        return request.get()
    }

    /** The phone turns: the pro request screen is made again. */
    private fun turnThePhone(): RegistrationProActivity = request.recreate().get()

    /** Turns a picker one entry on, the way a user's tap below the selected value does. */
    private fun NumberPicker.tapNext() {
        // The picker is measured and laid out at 300 by 300 so it has a known size. A tap at (150,
        // 290) then lands near its bottom edge, below the selected value.
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 300, 300)
        // The value is read before the tap, so the wait can tell when the wheel has settled on a
        // different entry.
        val was = value
        tap(this, 150, 290)
        waitUntil { later(16); computeScroll(); value != was } // the wheel turns frame by frame, as drawing would
    }

    /** Turns a picker one entry back, the way a user's tap above the selected value does. */
    private fun NumberPicker.tapPrevious() {
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 300, 300)
        val was = value
        // At (150, 10) the tap lands near the top edge, above the selected value, which turns the
        // wheel back.
        tap(this, 150, 10)
        waitUntil { later(16); computeScroll(); value != was }
    }

    /** Signed in, the pro request opened and taken through its first steps up to the state's choice. */
    private fun throughTheFirstSteps(): RegistrationProActivity {
        val activity = openProRequest()
        activity.at<ProRegFirstFragment>().find(R.id.button_getstarted_pro_first).tap()
        activity.at<HearAboutFragment>().find(R.id.radioButton_facebook).tap()
        activity.at<TransitionalDiscountProFragment>().find(R.id.button_plain_next).tap()
        (activity.at<SocialSecurityFragment>().find(R.id.code_input) as MSInputWidget).type("123456789")
        (activity.at<SocialSecurityFragment>().find(R.id.code_input_confirm) as MSInputWidget).type("123456789")
        return activity
    }

    @Test
    fun aProPicksTheLastStateOfTheList() {
        val activity = throughTheFirstSteps()
        activity.at<StateSelectionFragment>().apply {
            // the wheel turns back from its first entry to its last: Wyoming
            (find(R.id.picker_state) as NumberPicker).apply { tapPrevious(); assertEquals("WY", displayedValues[value]) }
            // next taps Next only after the picked state has enabled it.
            next()
        }
        activity.at<LicenseTypeFragment>()
        // The state is read back from the shared request model, which proves the picker's key was
        // stored and not only shown on screen.
        assertEquals("WY", DataManager.preRegProUser.helperProRequestModel().currentStateKey)
    }

    @Test
    fun finishLaterResumesAtTheStepLeftEachTime() {
        var activity = throughTheFirstSteps()
        activity.at<StateSelectionFragment>().apply {
            (find(R.id.picker_state) as NumberPicker).apply { while (displayedValues[value] != "CA") tapNext() }
            next()
        }
        activity.at<LicenseTypeFragment>().apply {
            // Each poll also calls later(16), as the picker helpers do, before looking for the
            // Barber checkbox, which appears only after the screen has shown.
            waitUntil { later(16); requireView().all(CheckBox::class.java).any { it.text == "Barber" } }
            requireView().all(CheckBox::class.java).first { it.text == "Barber" }.tap()
            next()
        }
        activity.at<UploadLicenseImageFragment>()
        activity = turnThePhone() // the steps to resume stay as they were
        repeat(2) { // saved, resumed, saved again at once and resumed again: the same step each time
            // The finish item on the registration toolbar's menu asks whether to save the
            // progress.
            activity.findViewById<Toolbar>(R.id.toolbar_registration).tapMenu(R.id.finish_button)
            answerDialog(DialogInterface.BUTTON_POSITIVE) // save the progress
            // Waits until the server's profile carries _proRequestLater, the mark that the
            // progress was saved there.
            waitUntil { server.world.accounts[StubServer.CLIENT_ID]!!.profile["_proRequestLater"] != null }
            freshProcess()
            // With DataManager cleared and the Application's onCreate run again, resuming has to
            // come from what the server saved, not from memory.
            RuntimeEnvironment.getApplication().onCreate()
            openProfile() // the card again, now to finish the request
            profileView(R.id.provider_header_include).tap()
            answerDialog(DialogInterface.BUTTON_POSITIVE) // continue where I left
            // this.activity is the test's own activity, not the local registration screen. Its
            // next started intent opens the resumed request.
            activity = Robolectric.buildActivity(RegistrationProActivity::class.java, shadowOf(this.activity).nextStartedActivity).setup().get()
            activity.at<UploadLicenseImageFragment>()
        }
        activity.onBackPressed()
        // Back from the resumed step must land on the licence type step, which shows the step
        // history was rebuilt as well, not only the current step.
        activity.at<LicenseTypeFragment>()
    }

    @Test
    fun proRequestIsSubmitted() {
        // The gallery is installed before any picture is picked, for both the licence photo and
        // the portfolio.
        installGallery()
        var activity = openProRequest()
        activity.at<ProRegFirstFragment>().find(R.id.button_getstarted_pro_first).tap()
        activity.at<HearAboutFragment>().find(R.id.radioButton_referred).tap()
        (activity.at<HearAboutFragment>().find(R.id.code_input) as MSInputWidget).type("NOSUCHCODE") // a code the server refuses
        val refused = activity.at<HearAboutFragment>().find(R.id.text_view_error_referral) as TextView
        // The server's answer arrives after typing, so the wait comes before the error text is
        // read.
        waitUntil { refused.isShown }
        assertEquals("Code is not valid", refused.text.toString())
        (activity.at<HearAboutFragment>().find(R.id.code_input) as MSInputWidget).type(server.world.accounts[StubServer.PRO_ID]!!.profile["refCode"] as String)
        activity.at<TransitionalDiscountProFragment>().find(R.id.button_plain_next).tap()
        (activity.at<SocialSecurityFragment>().find(R.id.code_input) as MSInputWidget).type("123456789")
        (activity.at<SocialSecurityFragment>().find(R.id.code_input_confirm) as MSInputWidget).type("123456789")
        activity.at<StateSelectionFragment>().apply {
            (find(R.id.picker_state) as NumberPicker).apply { while (displayedValues[value] != "CA") tapNext() }
            next()
        }
        activity.at<LicenseTypeFragment>()
        activity = turnThePhone() // what was entered stays (the SSN and state the request carries)
        activity.at<LicenseTypeFragment>().apply {
            // As for Barber, each poll calls later(16) before looking for the Cosmetologist
            // checkbox after the recreation.
            waitUntil { later(16); requireView().all(CheckBox::class.java).any { it.text == "Cosmetologist" } }
            requireView().all(CheckBox::class.java).first { it.text == "Cosmetologist" }.tap()
            next()
        }

        // the licence: photo from the gallery, holder's name, number, expiry
        listOf(R.id.button_retake_addpicture, R.id.button_usephoto_addpicture, R.id.include_next_btn_layout).forEach { assertFalse(activity.at<UploadLicenseImageFragment>().find(it).isShown) }
        activity.at<UploadLicenseImageFragment>().find(R.id.fab_add_picture).tap()
        pickFromGallery(activity, galleryPicture())
        activity.at<UploadLicenseConfirmFragment>().find(R.id.button_use_photo_license).tap()
        // Waits until the uploaded licence photo reaches the server's image store.
        waitUntil { server.world.images.isNotEmpty() }
        waitUntil { promptShows() } // the app has the answer: its prompt shows, the next screen comes 3 s later
        // Advances the clock the 3000 ms the prompt stays up, so the name step can show.
        later(3000)
        activity.at<LicenseInputNameFragment>().apply {
            (find(R.id.license_input_name, R.id.edit_text_name) as EditText).setText("Jane")
            (find(R.id.license_input_name, R.id.edit_text_confirm_name) as EditText).apply { setText("Doe"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        }
        (activity.at<LicenseInputNumberFragment>().find(R.id.include_phone_number_input, R.id.edit_text_generic) as EditText).apply { setText("KK123456"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        activity.at<LicenseInputExpFragment>().apply {
            find(R.id.include_exp_input, R.id.edit_text_generic).tap()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2031, 4, 17); getButton(DialogInterface.BUTTON_POSITIVE).tap() }
            // The expiry is set through the date dialog's positive button before Next.
            next()
        }

        // services, the licence address and how far the pro travels
        val services = activity.at<ServicesSelectionFragment>().find(R.id.services) as RecyclerView
        // Waits until more than two services have loaded before searching the list.
        waitUntil { (services.adapter?.itemCount ?: 0) > 2 }
        // Finds the service by its label across every adapter position, not by a fixed index.
        val haircut = (0 until services.adapter!!.itemCount).first { itemAt(services, it).itemView.findViewById<TextView>(R.id.checkbox_service)?.text == "Women's Haircut" }
        press(itemAt(services, haircut).itemView.findViewById(R.id.checkbox_service))
        fillServiceInput(activity, "45")
        activity.at<ServicesSelectionFragment>().next()
        // The first EditText of the street box is tapped, and pickPlace then answers the search
        // with the place the map checks below expect.
        activity.at<LicenseAddressFragment>().find(R.id.include_street_input).all(EditText::class.java).first().tap()
        pickPlace(activity, "600 Montgomery")
        activity.at<LicenseAddressFragment>().next()
        activity.at<TravelDistanceRegularInputFragment>().apply {
            // One tap past the picker's starting entry gives the ten miles that the circle check
            // below expects.
            binding.pickerMiles.tapNext()
            // the map rings the ten miles picked around the licence address, the camera fitted on it
            val map = binding.mapViewTravelDistanceEvent.plainMap
            waitUntil { map.camera.zoom > 0 }
            // The radius is in metres: 10 × 1609.34 = 16093.4, matched to within 0.01.
            assertEquals(10 * 1609.34, map.circles.single().radius, 0.01)
            // The circle's centre must equal the picked place exactly, while the camera target is
            // only checked to within 0.01 degrees, since fitting the camera may move it slightly.
            assertEquals(LatLng(37.7951775, -122.4027787), map.circles.single().center)
            assertEquals(37.7951775, map.camera.target.latitude, 0.01)
            assertEquals(-122.4027787, map.camera.target.longitude, 0.01)
            next()
        }
        // The events distance also takes one tap on its picker before Next.
        activity.at<TravelDistanceEventsInputFragment>().apply { binding.pickerMiles.tapNext(); next() }
        activity.at<ProvideServicesInAnotherStateFragment>().apply { find(R.id.radioButton_option2).tap(); next() }
        activity.at<TransitionalServiceProFragment>().find(R.id.button_plain_next).tap()

        // the bank account: Stripe (its stand-in) turns the numbers into a token the request carries
        activity.at<BankInputAccountTypeFragment>().apply { find(R.id.radioButton_option1).tap(); next() }
        activity.at<BankAccountRoutingInputFragment>().apply {
            activity.findViewById<Toolbar>(R.id.toolbar_registration).navigationButton()
            find(R.id.include_email_input).all(EditText::class.java).first().setText("110000000") // routing
            find(R.id.include_confirm_email_input).all(EditText::class.java).first().setText("000123456789") // account
            next()
        }
        // Past the payment transition, the portfolio step follows.
        activity.at<TransitionalPaymentProFragment>().find(R.id.button_plain_next).tap()

        // portfolio (Next shows once it has a picture), vibes and the bio questions; the last answer sends the request
        val portfolio = activity.at<UploadPortfolioListFragment>()
        portfolio.find(R.id.portfolio_btn_add).tap()
        pickFromGallery(activity, galleryPicture())
        var crop: Fragment? = null
        // The crop screen is a child fragment of the portfolio step; the last child is captured
        // once its view exists.
        waitUntil { portfolio.childFragmentManager.fragments.lastOrNull()?.also { crop = it }?.view != null } // the crop screen
        crop!!.find(R.id.button_save_edit).tap()
        // Next shows only after the cropped picture is saved, so each poll advances 100 ms until
        // the button is visible, then taps it.
        portfolio.find(R.id.portfolio_btn_next).apply { waitUntil { later(100); isShown } }.tap()
        val vibes = activity.at<VibesSelectionFragment>().find(R.id.vibes) as RecyclerView
        // The first vibe is enough to enable Next.
        press(itemAt(vibes, 0).itemView.findViewById(R.id.vibe_layout))
        activity.at<VibesSelectionFragment>().next()
        activity.at<AddBioFragment>().next()
        // Starts at Education and follows next until it yields null, which ends the sequence, so
        // every question in the chain gets an answer.
        for (qa in generateSequence<BioAndQA>(BioAndQA.Education) { it.next }) {
            var screen: BioInputCommonFragment? = null
            // Waits for the step whose qa argument is this question, since the host may still show
            // the previous question's step.
            waitUntil { (activity.at<BioInputCommonFragment>()).takeIf { it.arguments?.get("qa") == qa }?.also { screen = it } != null }
            // Personality questions are answered by a tap on the first option, and the loop relies
            // on that tap to move on. The other questions take text and Next.
            if (qa.isPersonalityQA) (screen!!.find(R.id.recyclerview_describe_yourself) as ViewGroup).getChildAt(0).tap()
            else {
                assertFalse(screen!!.find(R.id.btn_save).isShown) // the footer's Next saves; no Save that does nothing
                (screen.find(R.id.editText_aboutPro) as EditText).setText("Answer to ${qa.javaClass.simpleName}")
                screen.next()
            }
        }

        val me = server.world.accounts[StubServer.CLIENT_ID]!!
        // Sending happens after the last answer, so the wait runs until the server marks the
        // request as in review.
        waitUntil { me.proRequest?.get("status") == World.PRO_REQUEST_IN_REVIEW }
        // _submitted holds the request body as the server received it.
        val sent = me.proRequest!!["_submitted"] as Map<*, *>
        assertEquals("123456789", sent["ssn"])
        val ca = (sent["states"] as Map<*, *>)["CA"] as Map<*, *>
        assertEquals(listOf("KK123456"), (ca["licenses"] as List<*>).map { (it as Map<*, *>)["number"] })
        // The single service picked, checked as its id and duration pair.
        assertEquals(listOf(101L to 15L), (ca["services"] as List<*>).map { (it as Map<*, *>).let { s -> s["id"] to s["duration"] } })
        assertEquals(16093L, ca["maxDistance"]) // ten miles, in metres
        // Only the last four digits of the account entered are kept on the profile's bank account.
        assertEquals("6789", (me.profile["bankAccount"] as Map<*, *>)["last4"])
    }
}
