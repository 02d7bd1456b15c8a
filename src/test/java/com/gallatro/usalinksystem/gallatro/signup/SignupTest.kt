package com.gallatro.usalinksystem.gallatro.signup

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegUserLocalModel
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.RegistrationGeneralActivity
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.CurrentAddressFragment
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
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SignupTest : AppTest() {
    private val newPhone = "3105559876"

    @Before
    fun freshProcess() { // the registration drafts are process-wide singletons
        DataManager.preRegUser = PreRegUserLocalModel()
        DataManager.finishRegLater = false
    }

    private fun RegistrationGeneralActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_reg_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun Fragment.find(vararg path: Int): View = path.fold(requireView()) { v, id -> v.findViewById(id) }

    /** An image the user picked, served by the content resolver as a gallery app would. */
    private fun picked(name: String, image: BufferedImage): Uri {
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        val uri = Uri.parse("content://media.test/images/$name.png")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        return uri
    }

    /** The back of a licence: its PDF417 barcode with the AAMVA data (dates MMDDCCYY). */
    private fun licenceBack(expires: String = "05172034", born: String = "05171990"): BufferedImage {
        val text = "@\n\u001e\rANSI 636014080002DL00410250ZC02900045DLDAQD7654321\nDCSROE\nDACRICHARD\nDADJAMES\nDBB$born\nDBA$expires\n" +
            "DBD05172022\nDAG1450 2ND ST\nDAISANTA MONICA\nDAJCA\nDAK904010000\nDBC1\n"
        val matrix = PDF417Writer().encode(text, BarcodeFormat.PDF_417, 900, 300)
        return BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until width) for (y in 0 until height) setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        }
    }

    private fun openSignup(): RegistrationGeneralActivity =
        Robolectric.buildActivity(RegistrationGeneralActivity::class.java).setup().get()

    /** Phone number and PIN, as the user types them; ends on the ID upload screen. */
    private fun verifyPhone(activity: RegistrationGeneralActivity) {
        val phone = activity.current()!!.find(R.id.phone_request_layout, R.id.include_phone_number_input, R.id.edit_text_generic) as EditText
        phone.setText(newPhone)
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { activity.current() is PhoneVerificationFragment }
        (activity.current()!!.find(R.id.code_input) as EditText).setText(server.lastPin(newPhone))
        waitUntil { DataManager.preRegUser.UUID != null }
        later(3000)
        waitUntil { activity.current() is UploadIdFragment }
    }

    @Test
    fun phoneAndPinVerifyTheNumber() {
        val activity = openSignup()
        verifyPhone(activity)
        assertEquals(newPhone, DataManager.preRegUser.phoneNumber)
    }

    @Test
    fun scannedLicenceIsParsedAndLeadsToTheAddress() {
        val activity = openSignup()
        verifyPhone(activity)
        activity.current()!!.find(R.id.fab_add_picture).performClick()
        waitUntil { activity.current() is LicenseScannerFrontFragment }
        (activity.current() as LicenseScannerFrontFragment).completion!!(picked("front", BufferedImage(600, 380, BufferedImage.TYPE_INT_RGB)))
        waitUntil { activity.current() is LicenseScannerConfirmFrontFragment }
        activity.current()!!.find(R.id.button_use_photo_license).performClick()
        waitUntil { activity.current() is LicenseScannerBackFragment }
        (activity.current() as LicenseScannerBackFragment).completion!!(picked("back", licenceBack()))
        waitUntil { activity.current() is LicenseScannerConfirmBackFragment }
        activity.current()!!.find(R.id.button_use_photo_license).performClick()
        waitUntil { DataManager.preRegUser.dlBack != null }
        later(3000)
        waitUntil { activity.current() is CurrentAddressFragment }
        val licence = DataManager.preRegUser.driversLicense!!
        assertEquals("D7654321", licence.idNumber)
        assertEquals("1450 2ND ST", licence.address!!.address)
    }
}
