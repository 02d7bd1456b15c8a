package com.gallatro.usalinksystem.gallatro.signup

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.CheckBox
import org.robolectric.shadows.ShadowDialog
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.ServicesSelectionFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.LicenseInputExpFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.LicenseInputNameFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.LicenseInputNumberFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.UploadLicenseConfirmFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.UploadLicenseImageFragment
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.pro.galleryPicture
import com.gallatro.usalinksystem.gallatro.pro.installGallery
import com.gallatro.usalinksystem.gallatro.pro.pickFromGallery
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegProUserModel
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingActivity
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.RegistrationProActivity
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.HearAboutFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.SocialSecurityFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.StateSelectionFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.TransitionalDiscountProFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license.LicenseTypeFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSInputWidget
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A tall screen, so the lists show all their rows. */
@Config(qualifiers = "w411dp-h2400dp")
class ProRequestTest : AppTest() {
    @Before
    fun freshProcess() {
        DataManager.preRegProUser = PreRegProUserModel()
        DataManager.finishProRegLater = false
    }

    private fun RegistrationProActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_reg_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun Fragment.find(vararg path: Int): View = path.fold(requireView()) { v, id -> v.findViewById(id) }

    private fun <T : View> View.all(type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    /** Types into a boxed code input and presses Done on its last box. */
    private fun MSInputWidget.type(text: String) {
        waitUntil { all(EditText::class.java).isNotEmpty() }
        setRawText(text)
        all(EditText::class.java).last().onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** "Become a provider": the tutorial the first time, then the pro request screens. */
    private fun openProRequest(): RegistrationProActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RegistrationProActivity.startProRegFlow(host)
        val tutorial = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        tutorial.findViewById<View>(R.id.skip_done_button).performClick()
        tutorial.findViewById<View>(R.id.skip_done_button).performClick()
        return Robolectric.buildActivity(RegistrationProActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun proRequestIsSubmitted() {
        installGallery()
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val activity = openProRequest()
        activity.current()!!.find(R.id.button_getstarted_pro_first).performClick()
        waitUntil { activity.current() is HearAboutFragment }
        activity.current()!!.find(R.id.radioButton_referred).performClick()
        (activity.current()!!.find(R.id.code_input) as MSInputWidget).type(server.world.accounts[StubServer.PRO_ID]!!.profile["refCode"] as String)
        waitUntil { activity.current() is TransitionalDiscountProFragment }
        activity.current()!!.find(R.id.button_plain_next).performClick()
        waitUntil { activity.current() is SocialSecurityFragment }
        (activity.current()!!.find(R.id.code_input) as MSInputWidget).type("123456789")
        (activity.current()!!.find(R.id.code_input_confirm) as MSInputWidget).type("123456789")
        waitUntil { activity.current() is StateSelectionFragment }
        (activity.current()!!.find(R.id.picker_state) as NumberPicker).apply {
            value = displayedValues.indexOf("CA")
        }
        activity.current()!!.find(R.id.include_next_btn_layout, R.id.button_next).performClick()
        waitUntil { activity.current() is LicenseTypeFragment }
        waitUntil { later(16); activity.current()!!.requireView().all(CheckBox::class.java).any { it.text == "Cosmetologist" } }
        activity.current()!!.requireView().all(CheckBox::class.java).first { it.text == "Cosmetologist" }.performClick()
        activity.current()!!.find(R.id.include_next_btn_layout, R.id.button_next).performClick()
        waitUntil { activity.current() is UploadLicenseImageFragment }
        activity.current()!!.find(R.id.fab_add_picture).performClick()
        pickFromGallery(activity, galleryPicture())
        waitUntil { activity.current() is UploadLicenseConfirmFragment }
        activity.current()!!.find(R.id.button_use_photo_license).performClick()
        waitUntil { server.world.images.isNotEmpty() }
        later(3000)
        waitUntil { activity.current() is LicenseInputNameFragment }
        activity.current()!!.find(R.id.license_input_name, R.id.edit_text_name).let { (it as EditText).setText("Jane") }
        (activity.current()!!.find(R.id.license_input_name, R.id.edit_text_confirm_name) as EditText).apply { setText("Doe"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        waitUntil { activity.current() is LicenseInputNumberFragment }
        (activity.current()!!.find(R.id.include_phone_number_input, R.id.edit_text_generic) as EditText).apply { setText("KK123456"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        waitUntil { activity.current() is LicenseInputExpFragment }
        activity.current()!!.find(R.id.include_exp_input, R.id.edit_text_generic).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2031, 4, 17); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
        activity.current()!!.find(R.id.include_next_btn_layout, R.id.button_next).performClick()
        waitUntil { activity.current() is ServicesSelectionFragment }
        assertEquals("123456789", DataManager.preRegProUser.getSsn())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
