/*
 * Robolectric tests drive the profile screens of the signed-in dashboard against a stub server:
 * promo codes, gift cards, credits, ratings, accessibility, avatar, licence scan, addresses,
 * favourite locations and a new family profile across rotations. Each test opens the profile
 * through helpers inherited from AccountScreens, taps real views, then polls with waitUntil until
 * the stub's stored account (account()) and the app's own state both agree. Private helpers such
 * as addPromo, redeemGiftCard, replaceAvatar and scanLicence walk the multi-screen journeys, and
 * each test adds its own checks afterwards. Tests that need a server condition set it in
 * server.world before opening the screen. Where the app closes a screen some seconds after its
 * prompt, later(ms) is called before the closing is checked.
 */
package com.gallatro.usalinksystem.gallatro.account

import android.content.DialogInterface
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.widget.CheckBox
import android.widget.RatingBar
import androidx.core.view.children
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar
import android.graphics.Rect
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.navigation.fragment.NavHostFragment
import com.gallatro.usalinksystem.gallatro.ui.common.activities.camera.CameraXFullscreenActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.identity_document.UpdateIdentificationDocumentActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.AddressVerifyFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.avatar.AddAvatarRegFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.avatar.AddAvatarSuccessFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license.LicenseScannerBackFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license.LicenseScannerConfirmBackFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license.LicenseScannerConfirmFrontFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license.LicenseScannerFrontFragment
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.SaveAddressTypeFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.activities.AvatarUpdateActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.EditAccessibility
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.MSLocationActionsDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.ProProfileFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile.MSNewProfileDialog
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.GivenRatingsFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.RatingsAllFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.ReceivedRatingsFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings.UserRatingDetailFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.pdf417.PDF417Writer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.gallatro.usalinksystem.gallatro.FileUrisAsStreams
import com.gallatro.usalinksystem.gallatro.browse.WorkerThreadFilter
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSFullScreenWebViewDialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSInputWidget
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.HappyCreditFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.gift_card.AddGiftCardFullscreenDialog
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.gift_card.GiftCardsFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code.AddPromoCodeFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code.PromoCodeDetailFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code.PromoCodesFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButtonToggleGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Every test in the class runs with these two shadow classes registered on top of Robolectric's
 * own.
 */
@Config(shadows = [FileUrisAsStreams::class, WorkerThreadFilter::class])
class ProfileTest : AccountScreens() {

    /**
     * requireView throws while the fragment has no view, so callers first wait for the fragment to
     * exist or its view to be non-null.
     */
    private fun androidx.fragment.app.Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

    /**
     * Reads the TextView's current text as a plain String, so it can be compared with
     * assertEquals.
     */
    private fun androidx.fragment.app.Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

    /** A review row of [list] and its stars bar, the view its stub inflated. */
    private fun review(list: RecyclerView): Pair<ViewGroup, View> {
        // Only the list's first child is used, so every caller first waits for a list holding
        // exactly one rating.
        val row = list.getChildAt(0).findViewById<ViewGroup>(R.id.view_group_generic_rating_view)
        // single throws unless exactly one direct child of the row is a RatingBar or MSRatingBar,
        // so this also checks that the row holds one stars bar, not zero or two.
        return row to row.children.single { it is RatingBar || it is MSRatingBar }
    }

    /** No two of a row's [views] are drawn over each other. */
    private fun apart(vararg views: View) {
        // Each view's visible bounds are filled in screen coordinates, so views in different
        // parents can be compared.
        val frames = views.map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        // A view whose id has no resource entry, for example one with no id, makes
        // getResourceEntryName throw; runCatching then falls back to the class's simple name for
        // the failure message.
        fun name(i: Int) = views[i].run { runCatching { resources.getResourceEntryName(id) }.getOrDefault(javaClass.simpleName) }
        // Each unordered pair is checked once. With three views the pairs are (0,1), (0,2) and
        // (1,2).
        for (i in views.indices) for (j in i + 1 until views.size)
            // Rect.intersects uses strict comparisons, so two frames that only share an edge, one
            // ending at x 100 and the next starting at x 100, do not count as overlapping.
            assertTrue("${name(i)} ${frames[i]} and ${name(j)} ${frames[j]} overlap", !Rect.intersects(frames[i], frames[j]))
    }

    /**
     * Adds a code through the profile's promo list: the row titled by R.string.id_151014 opens the
     * list, the toolbar's add item opens the add screen, and Done on the keyboard submits the
     * typed code.
     */
    private fun addPromo(code: String) {
        openProfile()
        tapProfile(R.string.id_151014)
        // The account starts with one code. Waiting for that row first means a later count of 2
        // can only come from the new code.
        waitUntil { fragment<PromoCodesFragment>()?.list(R.id.rv_promo_codes)?.adapter?.itemCount == 1 }
        fragment<PromoCodesFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar).tapMenu(R.id.add_promo_code)
        waitUntil { fragment<AddPromoCodeFragment>() != null }
        // The code is submitted from the keyboard's Done action, with no button tap.
        fragment<AddPromoCodeFragment>()!!.type(R.id.new_code_input, code).onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun promoCodeIsAddedListedAndRemoved() {
        // server.world is edited under its own lock, as the other edits of it in these tests are.
        // The detail screen's Share button for this code is checked at the end of the test.
        synchronized(server.world) { server.world.promos[StubServer.PROMO_FIXED]!!["public"] = false } // a private code: nothing to share
        addPromo(StubServer.PROMO_PERCENT)
        // The server must store the code first. Only then does the app receive its answer and show
        // the prompt.
        waitUntil { StubServer.PROMO_PERCENT in account().promoCodes }
        waitUntil { promptShows() } // the app has the answer: its prompt shows, the add screen closes 3 s later
        later(3000)
        val codes = fragment<PromoCodesFragment>()!!
        // Two rows: the account's fixed code plus the new percent code.
        waitUntil { codes.list(R.id.rv_promo_codes).adapter?.itemCount == 2 }

        // tapRow finds the row by its visible text and taps it, which opens the detail screen.
        tapRow(codes.list(R.id.rv_promo_codes), "15% off")
        fragment<PromoCodeDetailFragment>()!!.click(R.id.promo_share_btn) // a public code is shared
        // The started activity carries the send intent inside EXTRA_INTENT, as a chooser intent
        // does. That inner intent's EXTRA_TEXT must contain the code.
        assertTrue(shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(StubServer.PROMO_PERCENT))
        fragment<PromoCodeDetailFragment>()!!.click(R.id.btn_delete_promo_code)
        // In this app's delete alert, the negative button is the one that goes ahead. The next
        // wait shows the code is then removed.
        latestAlert()!!.press(DialogInterface.BUTTON_NEGATIVE)
        // Both must hold in the same poll: the server has dropped the code, and the detail screen
        // has closed.
        waitUntil { StubServer.PROMO_PERCENT !in account().promoCodes && fragment<PromoCodeDetailFragment>() == null }
        waitUntil { codes.list(R.id.rv_promo_codes).adapter?.itemCount == 1 }
        tapRow(codes.list(R.id.rv_promo_codes), "$10 off your next visit")
        // isShown is false when the view or any of its ancestors is not VISIBLE, so a hidden
        // parent also passes this check.
        assertFalse(fragment<PromoCodeDetailFragment>()!!.requireView().findViewById<View>(R.id.promo_share_btn).isShown)
    }

    @Test
    fun expiredPromoCodeIsRefused() {
        // The stub refuses this code. The account keeps only its first code, and the add screen
        // stays open so the user can try again.
        addPromo("OLDIE5")
        waitUntil { latestAlert()?.isShowing == true }
        assertEquals(listOf(StubServer.PROMO_FIXED), account().promoCodes)
        assertTrue(fragment<AddPromoCodeFragment>() != null)
    }

    /**
     * The gift-card input is an MSInputWidget built from separate EditText cells. The number is
     * set through setRawText, and Done on the last cell submits it.
     */
    private fun redeemGiftCard(number: String) {
        openProfile()
        tapProfile(R.string.id_151016)
        fragment<GiftCardsFragment>()!!.click(R.id.add_gift_card_btn)
        val input = fragment<AddGiftCardFullscreenDialog>()!!.requireView().findViewById<MSInputWidget>(R.id.code_input)
        // The cells are collected only after at least one exists, so setRawText and last() never
        // run on an empty widget.
        waitUntil { cells(input).isNotEmpty() }
        input.setRawText(number)
        cells(input).last().onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Walks the tree depth first in child order, so last() is the final EditText in layout order.
     * Any view that is neither an EditText nor a ViewGroup adds nothing.
     */
    private fun cells(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun giftCardIsRedeemedIntoTheBalance() {
        redeemGiftCard(StubServer.GIFT_CARD_NUMBER)
        // 5000 cents are stored, and they later show as "$50.00" in the card's total.
        waitUntil { account().giftCents == 5000L }
        waitUntil { promptShows() } // the app has the answer: its prompt shows, the dialog closes 3 s later
        later(3000)
        assertNull(fragment<AddGiftCardFullscreenDialog>())
        // The app's cached user must hold the same 5000, not only the server.
        assertEquals(5000, DataManager.currentUser?.giftCardBalance)
        assertEquals("$50.00", fragment<GiftCardsFragment>()!!.requireView().findViewById<View>(R.id.gift_card_item).findViewById<TextView>(R.id.gift_total).text.toString())
        fragment<GiftCardsFragment>()!!.click(R.id.buy_gift_card_btn) // sending a gift card opens its page
        // Safe calls are used because the dialog and its view may not exist yet. The shadow
        // WebView records the last URL loaded.
        waitUntil { fragment<MSFullScreenWebViewDialog>()?.view?.let { shadowOf(it.findViewById<WebView>(R.id.webview_dialog)).lastLoadedUrl } == "https://salon-app.example/gift-cards/send" }
    }

    @Test
    fun redeemedGiftCardIsRefused() {
        // The card is stored with its balance and with the flag this test relies on to mark it as
        // already used, so redeeming it takes the refusal path.
        synchronized(server.world) { server.world.giftCards[StubServer.GIFT_CARD_NUMBER] = 5000L to true }
        redeemGiftCard(StubServer.GIFT_CARD_NUMBER)
        waitUntil { latestAlert()?.isShowing == true }
        // After the refusal the balance stays at 0 and the dialog stays open.
        assertEquals(0L, account().giftCents)
        assertTrue(fragment<AddGiftCardFullscreenDialog>() != null)
    }

    @Test
    fun happyCreditsShowBalanceAndEntries() {
        openProfile()
        tapProfile(R.string.id_151369)
        val credits = fragment<HappyCreditFragment>()!!
        // Exactly one credit entry is expected, and its text is then looked up among the list's
        // views.
        waitUntil { credits.list(R.id.rv_happy_credits).adapter?.itemCount == 1 }
        assertEquals("$5.00", credits.text(R.id.txt_total))
        assertTrue(textView(credits.list(R.id.rv_happy_credits), "Thanks for joining") != null)
    }

    @Test
    fun ratingsReceivedAndGivenAreListedWithTheirDetails() {
        openProfile()
        // While this block holds server.world's lock, the server's answer is held back. The
        // empty-state check must therefore run inside the block, before the ratings arrive.
        synchronized(server.world) { // the server holds its answer: while the reviews load, no empty state shows
            tap(profileView(R.id.ll_ratings))
            waitUntil { fragment<ReceivedRatingsFragment>()?.view != null }
            assertFalse(fragment<ReceivedRatingsFragment>()!!.requireView().findViewById<View>(R.id.receivedEmptyView).isShown)
        }
        // Once the lock is released, the received list fills with its single rating.
        waitUntil { fragment<ReceivedRatingsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycle_view_all_received_ratings)?.adapter?.itemCount == 1 }
        // A local function, so the toggle group is looked up again on each call. The ratings
        // screen's view is rebuilt after coming back from the detail screen.
        fun checked() = fragment<RatingsAllFragment>()!!.requireView().findViewById<MaterialButtonToggleGroup>(R.id.btn_toggle_group).checkedButtonIds
        assertEquals(listOf(R.id.received_selection), checked())
        val (received, stars) = review(fragment<ReceivedRatingsFragment>()!!.list(R.id.recycle_view_all_received_ratings))
        // The width as laid out in the row is kept before measure() replaces the measured size.
        val width = stars.width
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED) // as wide as its five stars
        // An UNSPECIFIED measure gives the bar's natural width for five stars. A laid-out width
        // narrower than that means the stars are clipped.
        assertTrue("stars ${width}px wide, five stars ${stars.measuredWidth}px", width <= stars.measuredWidth)
        // A new layout pass is requested after the ad-hoc measure call, so the bar's measured size
        // is not left at its natural width.
        stars.requestLayout()
        // The stars must not overlap the name or any of the three date views in a received row.
        apart(stars, *listOf(R.id.name, R.id.review_date, R.id.review_date_card, R.id.review_date_simple).map { received.findViewById<View>(it) }.toTypedArray())
        tapRow(fragment<ReceivedRatingsFragment>()!!.list(R.id.recycle_view_all_received_ratings), "Maria Lopez.")
        waitUntil { fragment<UserRatingDetailFragment>() != null }
        assertEquals("Maria Lopez.", fragment<UserRatingDetailFragment>()!!.text(R.id.rating_details_name))

        // Going back from the detail screen returns to the ratings screen, whose view is awaited
        // before tapping the given toggle.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { fragment<RatingsAllFragment>()?.view != null }
        fragment<RatingsAllFragment>()!!.click(R.id.given_selection)
        // The toggle group is single-selection here: after the tap, only the given button is
        // checked.
        assertEquals(listOf(R.id.given_selection), checked())
        waitUntil { fragment<GivenRatingsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycle_view_all_given_ratings)?.adapter?.itemCount == 1 }
        val (given, givenStars) = review(fragment<GivenRatingsFragment>()!!.list(R.id.recycle_view_all_given_ratings))
        // A given row is checked only against its name and its single date view.
        apart(givenStars, given.findViewById(R.id.name), given.findViewById(R.id.review_date))
        assertTrue(textView(fragment<GivenRatingsFragment>()!!.list(R.id.recycle_view_all_given_ratings), "Maria Lopez.") != null)
    }

    @Test
    fun accessibilityNeedsAreSaved() {
        openProfile()
        // The profile's on-boarding button is hidden for this account.
        assertFalse(profileView(R.id.btn_on_boarding).isShown) // no request: no On boarding that does nothing
        tap(profileView(R.id.ll_accessibility))
        val edit = fragment<EditAccessibility>()!!
        // The edit screen opened from the profile hides the three paging buttons, leaving only
        // Save.
        listOf(R.id.btn_skip, R.id.button_next_profile, R.id.button_previous_profile).forEach { assertFalse(edit.requireView().findViewById<View>(it).isShown) }
        (edit.requireView().findViewWithTag<CheckBox>(1)).apply { isPressed = true; tap() }
        // The box is found by its Int tag; findViewWithTag compares with equals, so a String tag
        // "1" would not match. Pressing it before the tap makes it act as a user touch.
        edit.click(R.id.btn_save)
        // The server's list holds Long values, and List equality compares elements, so listOf(1)
        // would never equal the stored list. The app's model below holds Int values.
        waitUntil { account().profile["accessibility"] == listOf(1L) }
        waitUntil { promptShows() } // the app has the answer: its prompt shows, the screen closes 3 s later
        assertEquals(listOf(1), DataManager.currentUser?.accessibility)
        later(3000)
        assertNull(fragment<EditAccessibility>())
    }

    /** An image the user picked, served by the content resolver as a gallery app would. */
    private fun picked(name: String, image: BufferedImage): Uri {
        // The PNG is encoded once. The supplier returns a fresh stream on every open, so the app
        // can read the image more than once.
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        // The URI only has to match the one registered with the shadow content resolver. No real
        // media store is involved.
        val uri = Uri.parse("content://media.test/images/$name.png")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        return uri
    }

    /** Replaces the avatar through the photo dialog's [option]: [answer] gives the result of the screen it starts. */
    private fun replaceAvatar(option: Int, answer: (Intent) -> Intent) {
        // The edit-avatar button opens the picture choice. Option 0 is the camera and option 1 the
        // gallery, as the two tests below use them.
        tap(profileView(R.id.btn_edit_avatar))
        pictureChoice().listView.tapItem(option) // the photo button's touch opens the picture choice
        waitUntil { true }
        // The intent the app started for a result is answered with RESULT_OK and the intent built
        // by the caller's answer.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, answer(asked))
        waitUntil { true }

        // Robolectric records started activities without launching them, so the avatar update
        // activity is built here from the intent the dashboard started.
        val update = Robolectric.buildActivity(AvatarUpdateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The NavHost's primary navigation fragment is the destination currently shown, so
        // current() follows the flow page by page.
        fun current() = (update.supportFragmentManager.findFragmentById(R.id.nav_host_avatar_update_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        waitUntil { current() is AddAvatarRegFragment }
        assertFalse(current()!!.requireView().findViewById<View>(R.id.include_next_btn_layout).isShown) // no Next that does nothing
        // Using the photo moves to the success page, and its Next button starts the upload.
        current()!!.click(R.id.button_usephoto_addpicture)
        waitUntil { current() is AddAvatarSuccessFragment }
        current()!!.click(R.id.button_next_addpicturesucc)
        // Polls until the stored avatar differs from the account's initial one.
        waitUntil { account().profile["avatar"] != "avatars/jane.jpg" }
        // The new avatar key must name an image the app uploaded to the stub server.
        assertTrue((account().profile["avatar"] as String) in server.world.images)
        // later(500) runs inside the poll, so each check advances the clock until the activity
        // finishes.
        waitUntil { later(500); update.isFinishing } // closes 3 s after the refreshed user's prompt
    }

    @Test
    fun avatarIsReplacedByAPhotoFromTheGallery() {
        openProfile()
        // The gallery entry is registered for ACTION_PICK on the images content URI, so the
        // package manager resolves a pick activity for the app's query.
        val gallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        shadowOf(activity.packageManager).addResolveInfoForIntent(gallery, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "com.example.gallery.Pick" }
        })
        // The answer checks that the app asked for a pick and returns a 400×400 image as the
        // picked data.
        replaceAvatar(1) { pick ->
            assertEquals(Intent.ACTION_PICK, pick.action)
            Intent().setData(picked("me", BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)))
        }
    }

    @Test
    fun avatarIsReplacedByAPhotoTakenWithTheCamera() {
        // CAMERA is granted before the profile opens, so the camera activity can bind without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        openProfile()
        replaceAvatar(0) { shoot ->
            val camera = Robolectric.buildActivity(CameraXFullscreenActivity::class.java, shoot).setup().get()
            // The camera provider future must finish before the shutter can take a shot.
            waitUntil { ProcessCameraProvider.getInstance(camera).isDone }
            tap(camera.findViewById(R.id.camera_shot))
            waitUntil { camera.findViewById<View>(R.id.camera_save_layout).isShown } // the photo is shown for saving
            tap(camera.findViewById(R.id.camera_save))
            // Saving must finish the camera activity. Its resultIntent is what the dashboard then
            // receives.
            assertTrue(camera.isFinishing)
            shadowOf(camera).resultIntent
        }
    }

    /** The back of a licence: its PDF417 barcode with the AAMVA data (dates MMDDCCYY). */
    private fun licenceBack(expires: String): BufferedImage {
        // Only the expiry is taken from the argument. Every other field stays fixed, which is how
        // the tests expect D7654321 as the scanned id number.
        val text = "@\n\u001e\rANSI 636014080002DL00410250ZC02900045DLDAQD7654321\nDCSDOE\nDACJANE\nDADMARIE\nDBB05171990\nDBA$expires\n" +
            "DBD05172022\nDAG1450 2ND ST\nDAISANTA MONICA\nDAJCA\nDAK904010000\nDBC2\n"
        // The text is encoded into a 900×300 PDF417 bit matrix.
        val matrix = PDF417Writer().encode(text, BarcodeFormat.PDF_417, 900, 300)
        return BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB).apply {
            // Set bits become black pixels (0) and clear bits white (0xffffff). The matrix is
            // indexed as [x, y], the same as setRGB.
            for (x in 0 until width) for (y in 0 until height) setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        }
    }

    /**
     * Walks the licence flow from the profile's "DL" row to the confirmed back, and returns the
     * identification activity so callers can wait for it to finish.
     */
    private fun scanLicence(expires: String): UpdateIdentificationDocumentActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        openProfile()
        tapRow(fragment<ProProfileFragment>()!!.list(R.id.recycler_view_profile_settings), "DL")
        // Robolectric does not launch the started activity, so it is built from the intent the
        // profile started.
        val scan = Robolectric.buildActivity(UpdateIdentificationDocumentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        fun current() = (scan.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        waitUntil { ProcessCameraProvider.getInstance(scan).isDone } // the front is photographed by the (stand-in) camera
        waitUntil { current() is LicenseScannerFrontFragment }
        current()!!.click(R.id.actionbutton_license_scanner)
        waitUntil { current() is LicenseScannerConfirmFrontFragment }
        current()!!.click(R.id.button_use_photo_license)
        // Once the back page shows, its completion callback is given the barcode image's URI
        // directly, with no camera shot.
        waitUntil { current() is LicenseScannerBackFragment }
        (current() as LicenseScannerBackFragment).completion!!(picked("back", licenceBack(expires)))
        waitUntil { current() is LicenseScannerConfirmBackFragment }
        current()!!.click(R.id.button_use_photo_license)
        return scan
    }

    @Test
    fun governmentIdIsReplacedByAScannedLicence() {
        // With an expiry still ahead, the scan is accepted and the barcode's id number is stored.
        val scan = scanLicence(expires = "05172034")
        waitUntil { (account().profile["dl"] as Map<*, *>)["idNumber"] == "D7654321" }
        // the screen closes 3 s after the app has the answer, which may come after the server stored it
        waitUntil { later(500); scan.isFinishing }
    }

    @Test
    fun expiredLicenceIsRefused() {
        // With an expiry already past, an alert shows and the stored id number stays the account's
        // initial one.
        scanLicence(expires = "05172020")
        waitUntil { latestAlert()?.isShowing == true }
        assertEquals("D1234567", (account().profile["dl"] as Map<*, *>)["idNumber"])
    }

    /** Opens the primary address for editing and returns the address picker's content. */
    private fun editPrimaryAddress(): ViewGroup {
        // The address picker opens as a PopupWindow, which is reached through the application
        // shadow's latest popup.
        openProfile()
        tap(profileView(R.id.primary_address_include))
        waitUntil { true }
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
    }

    /**
     * Both address flows end on the verify screen, whose Save button is tapped once it appears.
     */
    private fun saveVerifiedAddress() {
        waitUntil { fragment<AddressVerifyFragment>() != null }
        fragment<AddressVerifyFragment>()!!.click(R.id.btnSave)
    }

    @Test
    fun primaryAddressIsChangedToTheCurrentPosition() {
        // Fine location is granted and the provider is turned on before the picker opens, so it
        // can ask for the current position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locations).setLocationEnabled(true)
        val picker = editPrimaryAddress()
        later(200)
        // A GPS position is handed to the location manager after the picker is open.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7411; longitude = -73.9921 })
        // The picker's second child is the current-position entry.
        val here = picker.getChildAt(1)
        // The entry is tapped only once it is clickable and shows a resolved city.
        waitUntil { here.isClickable && texts(here).any { it.contains("New York") } }
        here.tap()
        saveVerifiedAddress()
        waitUntil { (account().profile["address"] as Map<*, *>)["city"] == "New York" }
    }

    @Test
    fun favouriteLocationsAreAddedListedAndRemoved() {
        openProfile()
        fun saved() = profileView(R.id.recycler_view_locations) as RecyclerView
        // The first opening is used only to check that Cancel closes the picker.
        tap(profileView(R.id.txt_add_location)) // Cancel closes the picker
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.cancel_button).tap()
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        // Each round searches a place, picks its one suggestion, verifies and saves it, and then
        // labels it with the given type button.
        for ((search, type) in listOf("Observatory" to R.id.home_address, "Congress" to R.id.work_address)) {
            tap(profileView(R.id.txt_add_location))
            val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
            picker.findViewById<EditText>(R.id.edit_text_location).setText(search)
            // The picker's third child is its suggestion list, which must hold exactly one match
            // before it is tapped.
            val suggestions = picker.getChildAt(2) as RecyclerView
            waitUntil { suggestions.childCount == 1 }
            tap(suggestions.getChildAt(0))
            saveVerifiedAddress()
            waitUntil { fragment<SaveAddressTypeFragment>() != null }
            // right_button confirms the chosen type.
            fragment<SaveAddressTypeFragment>()!!.apply { click(type); click(R.id.right_button) }
            later(3000) // the saved prompt closes the dialogs and the picker
        }
        waitUntil { texts(saved()).containsAll(listOf("Home", "Work")) }

        // The extra id picks the view inside the row that receives the tap, which opens the
        // location's actions dialog.
        tapRow(saved(), "Work", R.id.card_view_dl_location)
        tap(fragment<MSLocationActionsDialog>()!!.dialog!!.findViewById(R.id.btn_remove_location))
        latestAlert()!!.press(DialogInterface.BUTTON_POSITIVE)
        // The second alert only reports the removal, and pressing it closes that report.
        latestAlert()!!.press(DialogInterface.BUTTON_POSITIVE) // "removed"
        // One location must remain, and the actions dialog must have closed.
        waitUntil { saved().adapter?.itemCount == 1 && fragment<MSLocationActionsDialog>() == null }
        assertTrue(textView(saved(), "Home") != null)
    }

    @Test
    fun accessibilityNeedsAreSavedForAnAccountWithoutAList() {
        // The account's server record has no accessibility key at all, and saving must still store
        // a one-element list.
        account().profile.remove("accessibility") // the server keeps no list for her
        openProfile()
        tap(profileView(R.id.ll_accessibility))
        val edit = fragment<EditAccessibility>()!!
        (edit.requireView().findViewWithTag<CheckBox>(2)).apply { isPressed = true; tap() }
        edit.click(R.id.btn_save)
        waitUntil { account().profile["accessibility"] == listOf(2L) }
    }

    /** The phone turns: the dashboard is built again from the state it saved. */
    private fun turnThePhone() {
        // The dashboard's state is saved into a Bundle through the instrumentation, as the system
        // does before recreating an activity.
        val saved = android.os.Bundle().also { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // A new dashboard is built from the same intent and restored from that Bundle. The
        // activity field is reassigned, so every later helper works on the new one.
        activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java, activity.intent).setup(saved).get()
        waitUntil { true }
    }

    @Test
    fun favouriteLocationActionsStayOpenWhenThePhoneTurns() {
        openProfile()
        tap(profileView(R.id.txt_add_location))
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        picker.findViewById<EditText>(R.id.edit_text_location).setText("Observatory")
        val suggestions = picker.getChildAt(2) as RecyclerView
        waitUntil { suggestions.childCount == 1 }
        tap(suggestions.getChildAt(0))
        saveVerifiedAddress()
        waitUntil { fragment<SaveAddressTypeFragment>() != null }
        fragment<SaveAddressTypeFragment>()!!.apply { click(R.id.home_address); click(R.id.right_button) }
        later(3000)
        // Tapping the saved Home row opens its actions dialog, which must survive the rotation.
        tapRow(profileView(R.id.recycler_view_locations) as RecyclerView, "Home", R.id.card_view_dl_location)
        turnThePhone()
        // After the rotation the dialog fragment is found again, and its Cancel button closes it.
        tap(fragment<MSLocationActionsDialog>()!!.dialog!!.findViewById(R.id.btn_cancel_location))
        waitUntil { fragment<MSLocationActionsDialog>() == null }
    }

    @Test
    fun newFamilyProfileGoesOnAfterThePhoneTurns() {
        openProfile()
        tap(profileView(R.id.txt_add_secondary_profile))
        // Returns the view of the last resumed child page, which is the page currently shown, even
        // after a rotation rebuilds the pages.
        fun page() = fragment<MSNewProfileDialog>()!!.childFragmentManager.fragments.last { it.isResumed }.requireView()
        turnThePhone() // on the name page
        page().findViewById<EditText>(R.id.edit_text_quick_name).setText("Mia")
        tap(page().findViewById(R.id.button_next_profile))
        turnThePhone() // on the gender page
        tap(textView(page(), "Female")!!)
        tap(page().findViewById(R.id.button_next_profile))
        // After gender, the toolbar subtitle must read the age page's title, so the flow moved on
        // despite both rotations.
        assertEquals(activity.getString(R.string.age_cap), fragment<MSNewProfileDialog>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar_secondary_profile).subtitle.toString())
    }
}
