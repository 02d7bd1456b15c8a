/*
 * Robolectric end-to-end tests of a pro's profile area, driven against AppTest's stub server,
 * whose account data lives in server.world. Top-level helpers sign in the seeded pro, open the
 * dashboard on its profile tab and scroll the profile's ConcatAdapter to a section. They also
 * answer the latest alert and play the gallery, place picker and service input dialog the way a
 * user would. The test class chains these into flows and then waits until the server's copy of the
 * account (pro.profile, pro.states, pro.inReview, pro.titles, pro.exceptions) shows the change.
 * Because the app answers on background work, most checks go through waitUntil, while timed
 * prompts are moved on by idling the main looper's clock. Some tests hold the lock on server.world
 * so that the server answers only after the user has closed or left a screen, and the calendar's
 * shared model is reset before each test.
 */
package com.gallatro.usalinksystem.gallatro.pro

import com.google.android.material.button.MaterialButton
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.Cell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views.SelectionView
import com.gallatro.usalinksystem.gallatro.ui.user_profile.activities.AvailabilityActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule.EditMasterFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule.ProAvailabilityFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.plainMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.ProProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.LicenseAddressFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.TravelDistanceRegularInputFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.AddStateFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.LicenseInputNumberFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.SelectLicenseFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.TitleInputSecondFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.ServicesSelectionFragment
import com.gallatro.usalinksystem.gallatro.stubserver.deepCopy
import com.gallatro.usalinksystem.gallatro.ui.user_profile.activities.ProStateToServiceActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.StateToServiceDetailsFragment
import com.gallatro.usalinksystem.gallatro.ui.common.ServicesAdapterNested
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.ServiceDialogInputFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.services.EditServiceFragment
import android.widget.TextView
import com.gallatro.usalinksystem.gallatro.ui.user_profile.activities.UpdateLicenseActivity
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.LicensesAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses.ConfirmLicenseNameFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses.ProLicensesDetailFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses.ReasonRemovalLicenseFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses.UploadLicenseImageFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.StateMainTitleFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.address.EditTravelDistanceFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.PrimaryStatesToServiceAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.StateInServiceAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.address.EditStateAddressFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.address.StateAddressFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.FinancialToolsProfileAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bank_account.BankAccountFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bank_account.SelectBankAccountTypeFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.MarketingToolsAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProviderProfileAdapter
import org.robolectric.RuntimeEnvironment
import com.gallatro.usalinksystem.gallatro.stubserver.docs
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.RegProPortfolioAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.portfolio.ProPortfolioListFragment
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio.BioInputCommonFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio.UpdateVibesFragment
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.bio.ProBioAdapter
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio.DescribeInOneWordFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio.EditBioFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio.EditVibesFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio.ProBioFragment
import com.gallatro.usalinksystem.gallatro.utils.constants.vibeList
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule.FirstTimeSchedule
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule.MSOverrideModificationsDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.MasterCalendar
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import org.robolectric.Robolectric
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.shadows.ShadowDialog

/** Opens the dashboard signed in as the seeded pro and goes to the profile tab; returns the profile screen. */
fun AppTest.openProProfile(): ProProfileFragment {
    // Sign in first; the dashboard activity is only built after this.
    signIn(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
    val activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
    // Setting the selected item acts as a tap on the bottom bar's profile entry, which makes the
    // nav host switch to the profile screen.
    activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view_pro).selectedItemId = R.id.profile
    var profile: ProProfileFragment? = null
    // The fragment is captured inside the predicate, so the wait ends only when the profile is the
    // host's primary fragment and its view exists.
    waitUntil { (currentScreen(activity) as? ProProfileFragment)?.also { profile = it }?.view != null }
    // The list must hold more than one row before any section is looked up, since section
    // positions are computed from the adapters' item counts.
    waitUntil { (profile!!.view!!.findViewById<RecyclerView>(R.id.recycler_view_profile_settings).adapter?.itemCount ?: 0) > 1 }
    awaitProLocationPrompt(activity)
    return profile!!
}

/** The dashboard's nav host. */
fun hostOf(activity: AuthorizedDashboardActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** The fragment the dashboard's nav host shows. */
fun currentScreen(activity: AuthorizedDashboardActivity): Fragment? = hostOf(activity).childFragmentManager.primaryNavigationFragment

/** Scrolls the profile list to the section shown by an adapter of type [T] and returns its view holder. */
inline fun <reified T : RecyclerView.Adapter<*>> AppTest.section(profile: ProProfileFragment): RecyclerView.ViewHolder {
    // The settings list's adapter is a ConcatAdapter of one adapter per section.
    val list = profile.view!!.findViewById<RecyclerView>(R.id.recycler_view_profile_settings)
    val concat = list.adapter as ConcatAdapter
    // The section starts at the sum of the item counts of the adapters before the first T; for
    // example, adapters with 1, 3 and 2 rows and T third give position 4.
    return itemAt(list, concat.adapters.takeWhile { it !is T }.sumOf { it.itemCount })
}

/** Scrolls [list] to [position] and returns the view holder shown there. */
fun AppTest.itemAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
    // The holder is only bound after the scroll's layout pass, hence the wait before reading it.
    list.scrollToPosition(position)
    waitUntil { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!
}

/** A user's tap (pressed, then clicked), which the app tells from clicks made in code. */
fun AppTest.press(button: View) {
    // The pressed state frames the tap so that a listener checking isPressed sees a user's touch;
    // clearing it afterwards keeps later taps made in code from looking like one.
    button.isPressed = true
    button.tap()
    button.isPressed = false
}

/** Taps [which] on the last dialog shown. */
fun AppTest.answerDialog(which: Int) = latestAlert().getButton(which).tap()

/** The last alert shown, once it shows. */
fun AppTest.latestAlert(): AlertDialog {
    // The latest dialog may be of another kind or not yet showing, so the wait needs both the
    // AlertDialog type and isShowing.
    waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    return ShadowDialog.getLatestDialog() as AlertDialog
}

/** A finger tap at ([x], [y]) in [view]'s own coordinates. */
fun tap(view: View, x: Int, y: Int) {
    // One timestamp serves for both events, giving a tap of zero duration that is far from a long
    // press.
    val t = android.os.SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        // DOWN then UP at the same point in the view's own coordinates; the meta state is 0, so no
        // modifier keys are held.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x.toFloat(), y.toFloat(), 0))
}

/** Taps the half-hour cell of [day] (0 = Sunday) at [row] (0 = midnight) in a week sheet. */
fun tapCell(sheet: View, day: Int, row: Int) = tap(sheet, day * Cell.cellSize + Cell.cellSize / 2, row * Cell.cellSize + Cell.cellSize / 2)

/** Opens the pro's availability screen from the schedule title of the profile. */
fun AppTest.openAvailability(): AvailabilityActivity {
    val profile = openProProfile()
    (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).proProfileScheduleTitle.tap()
    // Robolectric records started activities instead of launching them, so the intent the title's
    // tap started is taken here.
    val intent = shadowOf(profile.requireActivity()).nextStartedActivity
    // The availability screen is built from that intent, so it sees the extras the profile passed.
    return Robolectric.buildActivity(AvailabilityActivity::class.java, intent).setup().get()
}

/** The fragment an activity's nav host shows, once its view exists. */
inline fun <reified T : Fragment> AppTest.shown(activity: FragmentActivity, hostId: Int): T {
    // The host is found by the id the caller gives, because each activity names its nav host
    // differently.
    val host = activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment
    var shown: T? = null
    // This waits until the host's primary fragment is a T and has a view; a screen of another type
    // keeps the wait going.
    waitUntil { (host.childFragmentManager.primaryNavigationFragment as? T)?.also { shown = it }?.view != null }
    return shown!!
}

/** The card of the pro's primary state in the profile's states section. */
fun AppTest.primaryStateCard(profile: ProProfileFragment): StateInServiceAdapter.ViewHolder {
    // The states section holds its own nested RecyclerView of state cards.
    val states = (section<PrimaryStatesToServiceAdapter>(profile) as PrimaryStatesToServiceAdapter.ViewHolder).stateInServiceAdapter
    // Row 0 of the nested list is the card this helper returns.
    return itemAt(states, 0) as StateInServiceAdapter.ViewHolder
}

/** Uses the place picker the app opened for a result in [activity]: types [query] and picks the first suggestion. */
fun AppTest.pickPlace(activity: FragmentActivity, query: String) {
    var asked: android.content.Intent? = null
    // The place picker was started for a result; its intent is kept so the result can be matched
    // to the same request.
    waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { asked = it.intent } != null }
    // The places library's own autocomplete activity is built from that intent, so the real widget
    // runs under Robolectric.
    val picker = Robolectric.buildActivity(com.google.android.libraries.places.widget.AutocompleteActivity::class.java, asked).setup().get()
    val root = picker.window.decorView
    // A depth-first search of the view tree for the first view of the given type.
    fun <T : View> first(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), type) } }
    first(root, android.widget.EditText::class.java)!!.setText(query)
    val list = first(root, android.widget.ListView::class.java)!!
    // Suggestions arrive asynchronously, so the list is read only once it holds at least one.
    waitUntil { (list.adapter?.count ?: 0) > 0 }
    list.tapItem(0)
    // The widget finishes itself once a suggestion is picked, which sets its result.
    waitUntil { picker.isFinishing }
    // The picker's result code and data go back to the asking activity, as the system would
    // deliver them.
    shadowOf(activity).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

/** Fills the steps of the service input dialog (price, ages, genders, duration, requirements) the way a user does. */
fun AppTest.fillServiceInput(activity: FragmentActivity, price: String) {
    var dialog: ServiceDialogInputFragment? = null
    // lastOrNull picks the newest dialog instance, in case an older one is still attached to the
    // manager.
    waitUntil { (activity.supportFragmentManager.fragments.lastOrNull { it is ServiceDialogInputFragment } as? ServiceDialogInputFragment)?.also { dialog = it }?.view != null }
    val view = dialog!!.requireView()
    val next = view.findViewById<View>(R.id.btn_positive)
    // Each step's view only shows once Next has been tapped, so every lookup waits for isShown.
    fun step(id: Int): View { var v: View? = null; waitUntil { view.findViewById<View>(id)?.also { v = it }?.isShown == true }; return v!! }
    (step(R.id.edit_text_price_input) as android.widget.EditText).setText(price)
    // The price is read back as a Float; for example, "40" gives 40.0f.
    waitUntil { ServiceDialogInputFragment.price == price.toFloat() } // the field's watcher posts the value
    next.tap()
    step(R.id.checkbox_13_input).tap()
    next.tap()
    step(R.id.checkbox_female_input).tap()
    next.tap()
    val minutes = step(R.id.picker_time_input) as android.widget.NumberPicker
    // The NumberPicker needs a size before touches count, so it is measured and laid out at 300 by
    // 300.
    minutes.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
    minutes.layout(0, 0, 300, 300)
    // A tap at y 290, near the bottom edge, lands on the entry below the selected one.
    tap(minutes, 150, 290) // the entry below the selected one
    // Each round moves the clock by one 16 ms frame and calls computeScroll by hand to advance the
    // picker's scroller, since nothing draws; the wait ends once the value is above 0.
    waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); minutes.computeScroll(); minutes.value > 0 } // the wheel turns to it (frame by frame, as drawing would)
    next.tap()
    // The requirements step only needs to appear; nothing is added before Next.
    step(R.id.txt_add_requirement_input)
    next.tap()
    // The last Next closes the dialog, so the helper returns only once it is removed or detached.
    waitUntil { dialog.isRemoving || !dialog.isAdded }
}

/** A picture in the phone's gallery (PNG bytes behind a media content address). */
fun galleryPicture(): android.net.Uri {
    // A 400 by 300 bitmap filled with one color is encoded as PNG in memory.
    val png = java.io.ByteArrayOutputStream().also {
        android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.MAGENTA) }
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()
    // The content address the gallery pick returns; nothing is written to disk.
    val uri = android.net.Uri.parse("content://gallery.provider/images/look.png")
    // The shadow content resolver serves a fresh stream of the same bytes each time the address is
    // opened.
    shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { java.io.ByteArrayInputStream(png) }
    return uri
}

/** A gallery app on the phone (answers the pick intent). */
fun installGallery() = shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
    android.content.Intent(android.content.Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "gallery"; name = "Pick" } })

/** Picks [picture] in the gallery the app opened for a result. */
fun AppTest.pickFromGallery(activity: FragmentActivity, picture: android.net.Uri) {
    pictureChoice().listView.tapItem(1) // "gallery"
    var asked: android.content.Intent? = null
    // The gallery was started for a result; its intent is kept so the reply matches that request.
    waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { asked = it.intent } != null }
    // RESULT_OK with the picture's address as data, the form a gallery pick returns.
    shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_OK, android.content.Intent().setData(picture))
}

/**
 * Each test seeds or reads the pro's account on the stub server and checks the server's copy after
 * driving the screens.
 */
class ProProfileTest : AppTest() {
    /**
     * A getter, so every read goes back to server.world and sees whatever the server now holds for
     * the seeded pro.
     */
    private val pro get() = server.world.accounts[StubServer.PRO_ID]!!

    /** The calendar's shared model outlives a test (Robolectric keeps the class loader). */
    @org.junit.Before
    fun freshCalendar() = CalendarModel.destroy()

    @Test
    fun proTurnsAvailabilityOffAndAsapOn() {
        val profile = openProProfile()
        val holder = section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder
        assertTrue(holder.switcherAvailability.switchItem.isChecked)
        // The vertical position of a view in the window, used to compare rows across parents.
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        for (row in listOf(holder.switcherASAP, holder.switcherAvailability)) { // each switch's title stands above it, in its own row
            assertTrue(row.switchItem.reach().parent === row.root && row.switcherTitle.parent === row.root && row.switcherTitle.isShown)
            // The title's bottom edge may not pass the switch's top edge, so the title sits above
            // the switch.
            assertTrue(top(row.switcherTitle) + row.switcherTitle.height <= top(row.switchItem))
        }
        assertTrue(holder.switcherAvailability.switcherTitle.text.isNotBlank())
        // A press, then the positive answer to the confirmation, turns ASAP on.
        press(holder.switcherASAP.switchItem)
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil { pro.profile["asap"] == true }
        // The subtitle changes only after the app has the server's reply, which can come after the
        // server has already stored the change.
        waitUntil { holder.switcherASAP.switcherSubtitle.text == profile.getString(R.string.id_251056) } // once the app has the answer

        press(holder.switcherAvailability.switchItem)
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil { pro.profile["hide"] == true }
        // The section is looked up again because the list may have rebound it to a new holder
        // after the reload.
        waitUntil { (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).switcherASAP.root.visibility == View.GONE } // once the app has the answer
        // The availability switch must read off once the rebound section shows.
        assertFalse((section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).switcherAvailability.switchItem.isChecked)
    }

    @Test
    fun proAddsSundayHoursToWeeklySchedule() {
        val activity = openAvailability()
        val availability = shown<ProAvailabilityFragment>(activity, R.id.nav_host_availability)
        availability.binding.toolbar.tapMenu(R.id.action_edit_master)
        val master = shown<EditMasterFragment>(activity, R.id.nav_host_availability)
        val week = master.requireView().findViewById<MasterCalendar>(R.id.calendar).msWeekView!!
        // Row 20 is 10:00, since rows are half hours from midnight (20 × 30 min = 600 min); the
        // saved Sunday then holds four half hours, 10:00 to 11:30.
        tapCell(week, day = 0, row = 20)
        master.requireView().findViewById<MSMaterialButton>(R.id.btn_save).tap()
        answerDialog(DialogInterface.BUTTON_NEUTRAL)
        // Index 0 of the schedule is Sunday, matching day 0 of the week sheet.
        waitUntil { (pro.profile["schedule"] as List<*>)[0] == listOf("10:00", "10:30", "11:00", "11:30") }
        // Saving returns to the availability screen.
        shown<ProAvailabilityFragment>(activity, R.id.nav_host_availability)
    }

    @Test
    fun newWeeklyHoursOverridingExtraHoursRemoveThem() {
        // The search starts from tomorrow, so a Sunday today is skipped and the exception always
        // lies in the future.
        var sunday = DateTime.now().withTimeAtStartOfDay().plusDays(1)
        while (sunday.dayOfWeek != DateTimeConstants.SUNDAY) sunday = sunday.plusDays(1)
        // A non-blocking extra block from 10:00 to 12:00 on that Sunday, which the new weekly
        // hours from 10:00 overlap.
        pro.exceptions += mutableMapOf<String, Any?>("_id" to "extra1", "start" to sunday.plusHours(10).millis,
            "end" to sunday.plusHours(12).millis, "isBlocking" to false, "userId" to StubServer.PRO_ID, "__v" to 0L)
        val activity = openAvailability()
        shown<ProAvailabilityFragment>(activity, R.id.nav_host_availability).binding.toolbar.tapMenu(R.id.action_edit_master)
        val master = shown<EditMasterFragment>(activity, R.id.nav_host_availability)
        tapCell(master.requireView().findViewById<MasterCalendar>(R.id.calendar).msWeekView!!, day = 0, row = 20)
        master.requireView().findViewById<MSMaterialButton>(R.id.btn_save).tap()
        answerDialog(DialogInterface.BUTTON_NEGATIVE) // choose which extra hours the new weekly hours replace
        var choice: MSOverrideModificationsDialog? = null
        waitUntil { (activity.supportFragmentManager.fragments.firstOrNull { it is MSOverrideModificationsDialog } as? MSOverrideModificationsDialog)?.also { choice = it }?.view != null }
        // Ticking the override removes the overlapping extra hours when the choice is saved.
        choice!!.requireView().findViewById<CompoundButton>(R.id.checkbox_override).tap()
        choice.requireView().findViewById<View>(R.id.btn_save).tap()
        // The extra block is gone and the weekly hours are saved in the same wait.
        waitUntil { pro.exceptions.isEmpty() && (pro.profile["schedule"] as List<*>)[0] == listOf("10:00", "10:30", "11:00", "11:30") }
        answerDialog(DialogInterface.BUTTON_NEUTRAL)
        shown<ProAvailabilityFragment>(activity, R.id.nav_host_availability)
    }

    @Test
    fun proWithoutScheduleStartsThereAndSavesOnlyFromTwelveHalfHours() {
        // Seven empty days make the availability screen open on its first-time page.
        pro.profile["schedule"] = List(7) { emptyList<String>() }
        val activity = openAvailability()
        shown<FirstTimeSchedule>(activity, R.id.nav_host_availability).requireView().findViewById<View>(R.id.btn_get_started).tap()
        val master = shown<EditMasterFragment>(activity, R.id.nav_host_availability)
        val week = master.requireView().findViewById<MasterCalendar>(R.id.calendar).msWeekView!!
        val save = master.requireView().findViewById<MSMaterialButton>(R.id.btn_save)
        // Each tap adds four half hours, two hours from 10:00, on that day.
        tapCell(week, day = 1, row = 20)
        tapCell(week, day = 2, row = 20)
        assertFalse(save._isEnabled) // 8 half hours
        tapCell(week, day = 3, row = 20)
        // The third day brings the total to 12 half hours, which enables Save.
        assertTrue(save._isEnabled)
        save.tap()
        answerDialog(DialogInterface.BUTTON_NEUTRAL)
        // Three days, Monday to Wednesday, now hold the same four half hours.
        waitUntil { (pro.profile["schedule"] as List<*>).count { it == listOf("10:00", "10:30", "11:00", "11:30") } == 3 }
    }

    /**
     * Runs the main looper's clock on by [millis] (the app's timed prompts), once the prompt shows: the app shows it
     * when it has the server's answer, which may come after the server's state has changed.
     */
    private fun elapse(millis: Long) {
        waitUntil { promptShows() }
        // Moving the looper's clock runs the prompt's delayed close together with anything else
        // posted within that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
    }

    private inline fun <reified T : Fragment> dialogIn(manager: androidx.fragment.app.FragmentManager): T {
        var dialog: T? = null
        // The newest fragment of type T in the given manager, once its view exists.
        waitUntil { (manager.fragments.lastOrNull { it is T } as? T)?.also { dialog = it }?.view != null }
        return dialog!!
    }

    @Test
    fun proRewritesABioAnswerAndPicksNewVibes() {
        val school = "What school did you attend"
        // One bio answer to a single question, so row 1 of the bio list is that answer.
        pro.profile["bio"] = mutableListOf(mutableMapOf<String, Any?>("q" to school, "a" to "Paul Mitchell"))
        val profile = openProProfile()
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).bioLabel.tap()
        // The bio list opens as a dialog in the profile's child fragment manager.
        val bio = dialogIn<ProBioFragment>(profile.childFragmentManager)
        val items = bio.requireView().findViewById<RecyclerView>(R.id.vibes)
        (itemAt(items, 1) as ProBioAdapter.ViewHolderBio).txtEdit.tap()
        val edit = dialogIn<EditBioFragment>(profile.childFragmentManager)
        assertFalse(edit.requireView().findViewById<View>(R.id.btn_save).isShown) // the footer's button saves
        edit.requireView().findViewById<android.widget.EditText>(R.id.editText_aboutPro1).setText("Vidal Sassoon Academy")
        edit.requireView().findViewById<View>(R.id.button_next).tap()
        // A changed answer goes to the review queue, not straight into the profile.
        waitUntil { pro.inReview.any { it["q"] == school && it["a"] == "Vidal Sassoon Academy" } }
        server.approveReviews(StubServer.PRO_PHONE) // while the prompt shows: the list reloads the account when it closes
        elapse(3_000)
        // Only after approval and the reload does row 1 show the new answer.
        waitUntil { (items.findViewHolderForAdapterPosition(1) as? ProBioAdapter.ViewHolderBio)?.txtBio?.text?.toString() == "Vidal Sassoon Academy" }

        val vibesRow = itemAt(items, 0) as ProBioAdapter.ViewHolderVibes
        assertFalse("the vibes row shows a second Edit", vibesRow.viewBioStatus.txtEdit.isShown)
        vibesRow.txtEdit.tap()
        val vibes = dialogIn<EditVibesFragment>(profile.childFragmentManager)
        val choices = vibes.requireView().findViewById<RecyclerView>(R.id.vibes)
        // Presses the first two vibe choices.
        for (i in 0..1) press(itemAt(choices, i).itemView.findViewById(R.id.vibe_layout))
        vibes.requireView().findViewById<View>(R.id.button_next).tap()
        // The server stores the vibes as their displayed text, so the expected values are read
        // from the same string resources.
        val picked = listOf(profile.getString(vibeList[0]), profile.getString(vibeList[1]))
        waitUntil { (pro.profile["vibes"] as List<*>).toSet() == picked.toSet() }
        elapse(3_000)
        // The signed-in session's bio now holds only the new answer.
        waitUntil { DataManager.currentSession!!.user!!.bio!!.single().a == "Vidal Sassoon Academy" }
    }

    @Test
    fun bioInTheOldFormatLeadsThroughVibesAndEveryQuestion() {
        val profile = openProProfile() // the seeded bio answers a question the app no longer asks
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).bioLabel.tap()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        var screen: Fragment? = null
        waitUntil { (currentScreen(activity) as? UpdateVibesFragment)?.also { screen = it }?.view != null }
        val choices = screen!!.requireView().findViewById<RecyclerView>(R.id.vibes)
        press(itemAt(choices, 2).itemView.findViewById(R.id.vibe_layout))
        screen.requireView().findViewById<View>(R.id.button_next).tap()
        waitUntil { pro.profile["vibes"] == listOf(profile.getString(vibeList[2])) }
        // Starts at Education and follows each question's next until it gives null, answering
        // every question in order.
        for (qa in generateSequence<BioAndQA>(BioAndQA.Education) { it.next }) {
            // Waits for the question screen whose "qa" argument is this question, so a screen
            // still showing the previous one is not answered twice.
            waitUntil { (currentScreen(activity) as? BioInputCommonFragment)?.takeIf { it.view != null && it.arguments?.get("qa") == qa }?.also { screen = it } != null }
            val view = screen!!.requireView()
            // Personality questions are answered by tapping the first option; the others take
            // typed text and Next.
            if (qa.isPersonalityQA) view.findViewById<ViewGroup>(R.id.recyclerview_describe_yourself).getChildAt(0).tap()
            else {
                view.findViewById<android.widget.EditText>(R.id.editText_aboutPro).setText("Answer to ${qa.javaClass.simpleName}")
                view.findViewById<View>(R.id.button_next).tap()
            }
            // Each answer goes to review before the flow moves on.
            waitUntil { pro.inReview.any { it["q"] == profile.getString(qa.question) } }
        }
        elapse(3_000)
        // After the last answer and its prompt, the flow returns to the profile.
        waitUntil { currentScreen(activity) is ProProfileFragment }
        assertEquals(8, pro.inReview.count { it["id"] == 5L })
    }

    @Test
    fun theAppComesBackAfterThePhoneFreedItOnABioQuestion() {
        val profile = openProProfile()
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).bioLabel.tap()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        var screen: Fragment? = null
        waitUntil { (currentScreen(activity) as? UpdateVibesFragment)?.also { screen = it }?.view != null }
        press(itemAt(screen!!.requireView().findViewById(R.id.vibes), 2).itemView.findViewById(R.id.vibe_layout))
        screen.requireView().findViewById<View>(R.id.button_next).tap()
        waitUntil { (currentScreen(activity) as? BioInputCommonFragment)?.view != null }
        // the phone frees the app on the first question; she comes back to it, its state read back from a parcel
        val saved = android.os.Bundle().also { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        // Writing the bundle into a Parcel and reading it back requires all saved state to be
        // parcelable, as it is when the process dies.
        val parcel = android.os.Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        // The same intent and the parceled state rebuild the dashboard; the class loader lets app
        // classes in the bundle be read.
        val back = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java, activity.intent).setup(parcel.readBundle(javaClass.classLoader)).get()
        waitUntil { currentScreen(back)?.view != null } // the app opens again, on her bookings
    }

    @Test
    fun oneWordEditorClosedWithItsXOpensAgainFromItsEdit() {
        // The seeded answer is to the one-word question, so its Edit opens the one-word editor.
        pro.profile["bio"] = mutableListOf(mutableMapOf<String, Any?>("q" to RuntimeEnvironment.getApplication().getString(R.string.id_221131), "a" to "Creative"))
        val profile = openProProfile()
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).bioLabel.tap()
        val items = dialogIn<ProBioFragment>(profile.childFragmentManager).requireView().findViewById<RecyclerView>(R.id.vibes)
        (itemAt(items, 1) as ProBioAdapter.ViewHolderBio).txtEdit.tap()
        val editor = dialogIn<DescribeInOneWordFragment>(profile.childFragmentManager)
        editor.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).navigationButton().tap()
        // The X must remove the editor, not just hide it.
        waitUntil { profile.childFragmentManager.fragments.none { it is DescribeInOneWordFragment } }
        (itemAt(items, 1) as ProBioAdapter.ViewHolderBio).txtEdit.tap()
        // A new editor instance shows rather than the closed one coming back.
        assertTrue(dialogIn<DescribeInOneWordFragment>(profile.childFragmentManager) !== editor)
    }

    /** Opens the bio list of a pro whose one answer is Paul Mitchell's school, and that answer's editor. */
    private fun openSchoolEditor(): ProProfileFragment {
        // Same seed as the rewrite test, so row 1 is the school answer.
        pro.profile["bio"] = mutableListOf(mutableMapOf<String, Any?>("q" to "What school did you attend", "a" to "Paul Mitchell"))
        val profile = openProProfile()
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).bioLabel.tap()
        val items = dialogIn<ProBioFragment>(profile.childFragmentManager).requireView().findViewById<RecyclerView>(R.id.vibes)
        (itemAt(items, 1) as ProBioAdapter.ViewHolderBio).txtEdit.tap()
        // The answer is typed but not saved; the tests save it at the moment they need.
        dialogIn<EditBioFragment>(profile.childFragmentManager).requireView().findViewById<android.widget.EditText>(R.id.editText_aboutPro1).setText("Vidal Sassoon Academy")
        return profile
    }

    /** Saves the answer typed in the editor shown on [profile]. */
    private fun saveSchool(profile: ProProfileFragment) =
        dialogIn<EditBioFragment>(profile.childFragmentManager).requireView().findViewById<View>(R.id.button_next).tap()

    /** Opens the bio list of a pro who describes herself as Creative, and that answer's one-word editor. */
    private fun openOneWordEditor(): ProProfileFragment {
        // Seeds the one-word answer so the editor behind row 1 opens.
        pro.profile["bio"] = mutableListOf(mutableMapOf<String, Any?>("q" to RuntimeEnvironment.getApplication().getString(R.string.id_221131), "a" to "Creative"))
        val profile = openProProfile()
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).bioLabel.tap()
        val items = dialogIn<ProBioFragment>(profile.childFragmentManager).requireView().findViewById<RecyclerView>(R.id.vibes)
        (itemAt(items, 1) as ProBioAdapter.ViewHolderBio).txtEdit.tap()
        dialogIn<DescribeInOneWordFragment>(profile.childFragmentManager)
        return profile
    }

    /** Picks (and so saves) "Friendly" in the one-word editor shown on [profile]. */
    private fun pickFriendly(profile: ProProfileFragment) =
        dialogIn<DescribeInOneWordFragment>(profile.childFragmentManager).requireView().findViewById<ViewGroup>(R.id.recyclerview_describe_yourself).getChildAt(1).tap()

    /** The phone turns: the dashboard showing [profile] is built again (it opens on her bookings). */
    private fun turnThePhone(profile: ProProfileFragment) {
        // The activity is kept so the new instance can be told apart from it.
        val activity = profile.requireActivity()
        // recreate destroys the activity and builds a new instance, as turning the phone does.
        activity.recreate()
        // Waits until some other dashboard instance has resumed.
        waitUntil { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).any { it !== activity && it is AuthorizedDashboardActivity } }
    }

    /** She leaves for another app: the dashboard showing [profile] pauses, stops and saves its state. */
    private fun leaveTheApp(profile: ProProfileFragment) = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run {
        val activity = profile.requireActivity()
        // Pause, stop, then save state, the order the platform uses for an app going into the
        // background from API 28 on.
        callActivityOnPause(activity)
        callActivityOnStop(activity)
        callActivityOnSaveInstanceState(activity, android.os.Bundle())
    }

    /** The success prompt's 3 seconds pass on the main looper's clock, whether or not the prompt still shows. */
    private fun promptTimeRuns() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3_000))

    /**
     * Waits until [served] holds on the server and the app has had a second to hear its answer; throws what the app
     * threw on its background threads meanwhile (a phone kills the app then).
     */
    private fun awaitAnswer(served: () -> Boolean) {
        var crash: Throwable? = null
        // The current handler is kept so it can be put back whatever happens.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Records the last exception thrown uncaught on any thread during the wait.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            // First waits for the server to hold the change.
            waitUntil(done = served)
            val answered = System.currentTimeMillis()
            // Then a wall-clock second passes, giving the app's background work time to handle the
            // reply.
            waitUntil { System.currentTimeMillis() - answered > 1_000 }
        } finally {
            // Restored before any rethrow, so the next test sees the original handler.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        // A crash on a background thread fails the test here with its own exception.
        crash?.let { throw it }
    }

    @Test
    fun bioEditorClosedOrLeftBeforeTheServerAnswersDoesNotCrash() {
        var profile = openSchoolEditor()
        // Holding the world's lock keeps the server from answering until the editor is closed.
        synchronized(server.world) { // the server answers once she has closed the editor
            saveSchool(profile)
            // The overlay tagged "busy" shows while the save is in flight, before the editor is
            // closed.
            waitUntil { profile.requireActivity().supportFragmentManager.findFragmentByTag("busy") != null } // the app's loading overlay shows first
            dialogIn<EditBioFragment>(profile.childFragmentManager).requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_feedback).navigationButton().tap()
            answerDialog(DialogInterface.BUTTON_NEGATIVE) // discard
            waitUntil { profile.childFragmentManager.fragments.none { it is EditBioFragment } }
        }
        awaitAnswer { pro.inReview.any { it["a"] == "Vidal Sassoon Academy" } }
        // Clearing the queue under the lock lets the second wait see only the second save.
        synchronized(server.world) { pro.inReview.clear() }
        profile = openSchoolEditor()
        synchronized(server.world) { // the server answers once she has left
            saveSchool(profile)
            // Leaving the app inside the lock, so the reply arrives while it is stopped.
            leaveTheApp(profile)
        }
        awaitAnswer { pro.inReview.any { it["a"] == "Vidal Sassoon Academy" } }
    }

    @Test
    fun bioEditorTurnedOrLeftWhileItsPromptShowsDoesNotCrash() {
        var profile = openSchoolEditor()
        saveSchool(profile)
        // The prompt only shows after the reply, so the turn happens while it is counting.
        waitUntil { promptShows() }
        turnThePhone(profile) // while the success prompt counts its 3 seconds
        // The 3 seconds run out on the new instance, after the editor's screen was destroyed.
        promptTimeRuns()
        profile = openSchoolEditor()
        saveSchool(profile)
        waitUntil { promptShows() }
        leaveTheApp(profile)
        promptTimeRuns()
    }

    @Test
    fun oneWordEditorClosedOrLeftBeforeTheServerAnswersDoesNotCrash() {
        var profile = openOneWordEditor()
        synchronized(server.world) { // the server answers once she has closed the editor
            // The pick saves by itself; closing follows while the server is still held.
            pickFriendly(profile)
            dialogIn<DescribeInOneWordFragment>(profile.childFragmentManager).requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).navigationButton().tap()
            waitUntil { profile.childFragmentManager.fragments.none { it is DescribeInOneWordFragment } }
        }
        awaitAnswer { pro.inReview.any { it["a"] == "Friendly" } }
        synchronized(server.world) { pro.inReview.clear() }
        profile = openOneWordEditor()
        synchronized(server.world) { // the server answers once she has left
            pickFriendly(profile)
            leaveTheApp(profile)
        }
        awaitAnswer { pro.inReview.any { it["a"] == "Friendly" } }
    }

    @Test
    fun oneWordEditorTurnedOrLeftWhileItsPromptShowsDoesNotCrash() {
        var profile = openOneWordEditor()
        pickFriendly(profile)
        waitUntil { promptShows() }
        turnThePhone(profile) // while the success prompt counts its 3 seconds
        promptTimeRuns()
        profile = openOneWordEditor()
        pickFriendly(profile)
        waitUntil { promptShows() }
        leaveTheApp(profile)
        promptTimeRuns()
    }

    @Test
    fun proUploadsReordersAndDeletesPortfolioPictures() {
        // Three portfolio pictures tagged with service "101", in upload order.
        pro.profile["portfolio"] = MutableList(3) { mutableMapOf<String, Any?>("url" to "portfolio/maria-${it + 1}.jpg", "service" to "101", "tag" to "") }
        installGallery()
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<ProProfileAdapter>(profile) as ProProfileAdapter.ViewHolder).portfolioTitle.tap()
        var list: ProPortfolioListFragment? = null
        waitUntil { (currentScreen(activity) as? ProPortfolioListFragment)?.also { list = it }?.view != null }
        // The Edit button stays hidden on this screen.
        assertFalse(list!!.requireView().findViewById<View>(R.id.portfolio_btn_edit).isShown) // nothing handles Edit here

        // Next starts the picture choice, which leads into the gallery pick.
        list.requireView().findViewById<View>(R.id.portfolio_btn_next).tap()
        pickFromGallery(activity, galleryPicture())
        var crop: com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.EditImageFragment? = null
        // The crop screen is the last fragment of the host's child manager, looked up there
        // instead of as the primary fragment.
        waitUntil { (hostOf(activity).childFragmentManager.fragments.lastOrNull() as? com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio.EditImageFragment)?.also { crop = it }?.view != null }
        crop!!.requireView().findViewById<View>(R.id.button_save_edit).tap()
        waitUntil { pro.inReview.any { it["id"] == 6L } }
        elapse(3_000)

        val pictures = list.requireView().findViewById<RecyclerView>(R.id.portfolio_images)
        list.requireView().findViewById<View>(R.id.portfolio_btn_add).tap() // edit mode
        (itemAt(pictures, 1) as RegProPortfolioAdapter.ViewHolder).btnCoverImage.tap() // the third picture becomes the cover
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        // After the cover change, the server holds the pictures in this order.
        waitUntil { pro.profile.docs("portfolio").map { it["url"] } == listOf("portfolio/maria-3.jpg", "portfolio/maria-2.jpg", "portfolio/maria-1.jpg") }

        // Selecting a picture for deletion in edit mode.
        press((itemAt(pictures, 0) as RegProPortfolioAdapter.ViewHolder).checkBoxSelect)
        list.requireView().findViewById<View>(R.id.portfolio_btn_trash).tap()
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        // One picture is gone and the other two keep their order.
        waitUntil { pro.profile.docs("portfolio").map { it["url"] } == listOf("portfolio/maria-3.jpg", "portfolio/maria-1.jpg") }
    }

    @Test
    fun proSharesHerProfileLinkAndPromoCode() {
        val profile = openProProfile()
        val tools = section<MarketingToolsAdapter>(profile) as MarketingToolsAdapter.ViewHolder
        tools.shareLinkLayoutInclude.iviewReferralShare.tap()
        // The started intent is a chooser; the share intent itself travels inside it as
        // EXTRA_INTENT.
        val shared = shadowOf(profile.requireActivity()).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("This is my profile: https://salon-app.example/professional/${StubServer.PRO_ID}", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))
        tools.promoCodeLayoutInclude.iviewReferralShare.tap()
        val promo = shadowOf(profile.requireActivity()).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        // The promo text carries the account's refCode as the server holds it.
        assertEquals("Use my promo ${pro.profile["refCode"]}", promo.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun approvedApplicantBooksTheOnboardingCall() {
        // The signed-in account here is the seeded client, not the pro, with the proRequest status
        // this test needs.
        server.world.accounts[StubServer.CLIENT_ID]!!.proRequest = mutableMapOf("status" to 2L) // background check passed
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view_pro).selectedItemId = R.id.profile
        var profile: ProProfileFragment? = null
        waitUntil { (currentScreen(activity) as? ProProfileFragment)?.also { profile = it }?.view != null }
        // The same waits as openProProfile, done by hand for the client.
        waitUntil { (profile!!.view!!.findViewById<RecyclerView>(R.id.recycler_view_profile_settings).adapter?.itemCount ?: 0) > 1 }
        (section<ProviderProfileAdapter>(profile!!) as ProviderProfileAdapter.ViewHolder).btnBoarding.tap()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, call.action)
        // The booking link carries the applicant's name, with its space encoded as %20, plus their
        // email and phone.
        assertEquals("https://calendly.com/example-team/onboarding?name=Jane%20Doe&email=${StubServer.CLIENT_EMAIL}&a1=${StubServer.CLIENT_PHONE}", call.dataString)
    }

    /** The first text field under [root]. */
    private fun field(root: View): android.widget.EditText? =
        root as? android.widget.EditText ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }

    @Test
    fun proReplacesHerBankAccountThroughAStripeToken() {
        pro.profile["bankAccount"] = mutableMapOf<String, Any?>("last4" to "1111", "name" to "OLD BANK")
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        (section<FinancialToolsProfileAdapter>(profile) as FinancialToolsProfileAdapter.ViewHolder).bankAccountInclude.root.tap()
        var type: SelectBankAccountTypeFragment? = null
        waitUntil { (currentScreen(activity) as? SelectBankAccountTypeFragment)?.also { type = it }?.view != null }
        type!!.requireView().findViewById<View>(R.id.radioButton_option1).tap() // individual
        type.requireView().findViewById<View>(R.id.button_next).tap()
        var bank: BankAccountFragment? = null
        waitUntil { (currentScreen(activity) as? BankAccountFragment)?.also { bank = it }?.view != null }
        // The screen's own back arrow returns to the account-type step, so both screens are looked
        // up again.
        bank!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_profile_settings).navigationButton().tap() // its own back arrow
        waitUntil { (currentScreen(activity) as? SelectBankAccountTypeFragment)?.also { type = it }?.view != null }
        type.requireView().findViewById<View>(R.id.button_next).tap()
        waitUntil { (currentScreen(activity) as? BankAccountFragment)?.also { bank = it }?.view != null }
        val view = bank.requireView()
        val next = view.findViewById<MSMaterialButton>(R.id.button_next)
        // Next stays disabled until both numbers are entered.
        assertFalse(next.isEnabled)
        // The title's bottom edge does not pass below the first field's top edge.
        assertTrue(view.findViewById<View>(R.id.include_registration_title).bottom <= view.findViewById<View>(R.id.include_email_input).top) // the title above the fields
        field(view.findViewById(R.id.include_email_input))!!.setText("110000000") // routing
        field(view.findViewById(R.id.include_confirm_email_input))!!.setText("000123456789") // account
        assertTrue(next.isEnabled)
        next.tap() // Stripe (its stand-in) turns the numbers into a bank token, which the app hands its server
        // The server stores the last four digits of the account number; "000123456789" gives
        // "6789".
        waitUntil { (pro.profile["bankAccount"] as Map<*, *>)["last4"] == "6789" && currentScreen(activity) is ProProfileFragment }
    }

    @Test
    fun proMovesHerStateAddress() {
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        var card = primaryStateCard(profile)
        // The address row only shows on an expanded card.
        if (card.mainAddressInclude.root.visibility != View.VISIBLE) card.stateInclude.root.tap() // expand
        card.mainAddressInclude.root.tap()
        var shown: StateAddressFragment? = null
        waitUntil { (currentScreen(activity) as? StateAddressFragment)?.also { shown = it }?.view != null }
        shown!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).tapMenu(R.id.action_edit)
        var edit: EditStateAddressFragment? = null
        waitUntil { (currentScreen(activity) as? EditStateAddressFragment)?.also { edit = it }?.view != null }
        field(edit!!.requireView().findViewById(R.id.include_street_input))!!.tap()
        pickPlace(activity, "600 Montgomery")
        // The edit screen's own toolbar saves the new address.
        edit.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_add_state).tapMenu(R.id.action_edit)
        // The city comes from the picked place's details.
        waitUntil { (pro.states["CA"]!!["address"] as Map<*, *>)["city"] == "San Francisco" }
        elapse(3_000)
        // After the prompt, the flow returns to the address screen.
        waitUntil { currentScreen(activity) is StateAddressFragment }
    }

    @Test
    fun proOpensHerTravelDistanceForEditing() {
        val profile = openProProfile()
        var card = primaryStateCard(profile)
        // The regular-booking row only shows on an expanded card.
        if (card.regularBookingInclude.root.visibility != View.VISIBLE) card.stateInclude.root.tap() // expand
        card.regularBookingInclude.cardParentView.tap()
        val distance = dialogIn<EditTravelDistanceFragment>(profile.childFragmentManager)
        val regular = distance.requireView().findViewById<MaterialButton>(R.id.btn_regular)
        // The seeded distance type is regular, so its button starts checked.
        waitUntil { regular.isChecked }
        regular.tap() // a touch on the checked type keeps it checked
        waitUntil { true }
        assertTrue(regular.isChecked)
        val toolbar = distance.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        toolbar.tapMenu(R.id.action_edit)
        val miles = distance.requireView().findViewById<android.widget.NumberPicker>(R.id.pickerMiles)
        assertEquals(View.VISIBLE, miles.visibility)
        // The picker's shown label at its value; the stored distance is in metres, the picker in
        // miles.
        assertEquals("25", miles.displayedValues[miles.value]) // the seeded regular distance, in miles
        // the map rings those miles around her CA address; choosing another distance redraws the ring
        val map = distance.requireView().findViewById<MapView>(R.id.mapView_travel_distance_event).plainMap
        // The ring's radius is in metres: 25 miles × 1609.34 = 40233.5.
        waitUntil { map.circles.singleOrNull()?.radius == 25 * 1609.34 }
        miles.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        miles.layout(0, 0, 300, 300)
        // Taps the entry below until the label changes from "25".
        while (miles.displayedValues[miles.value] == "25") { tap(miles, 150, 290); waitUntil { true } }
        // The ring follows the newly picked miles at 1609.34 metres per mile.
        assertEquals(miles.displayedValues[miles.value].toDouble() * 1609.34, map.circles.single().radius, 0.01)
        val home = pro.states["CA"]!!["address"] as Map<*, *>
        // The ring is centred on the state's stored address.
        assertEquals(LatLng(home["lat"] as Double, home["lng"] as Double), map.circles.single().center)
        assertEquals(home["lat"] as Double, map.camera.target.latitude, 0.01)
        assertEquals(home["lng"] as Double, map.camera.target.longitude, 0.01)
        // Scrolls up by a third of the picker at most 12 times, stopping at the first entry.
        repeat(12) { if (miles.value > 0) { miles.scrollBy(0, miles.height / 3); waitUntil { true } } } // up to the first entry, which Save refuses
        assertEquals(0, miles.value)
        // With the first entry picked, Save is disabled.
        assertFalse(toolbar.menu.findItem(R.id.action_save).isEnabled)
        assertEquals(null, miles.displayedValues[0].toIntOrNull()) // it is no distance
        // One step down picks the first real distance.
        miles.scrollBy(0, -miles.height / 3) // the next one
        waitUntil { true }
        val picked = miles.displayedValues[miles.value].toInt()
        toolbar.tapMenu(R.id.action_save)
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        // The server stores the distance in metres rounded to the nearest whole; for example, 10
        // miles gives round(16093.4) = 16093.
        waitUntil { pro.states["CA"]!!["maxDistance"] == Math.round(picked * 1609.34) } // in metres
    }

    @Test
    fun proSeesHerTravelDistancesOnHerStateMap() {
        val card = primaryStateCard(openProProfile())
        // The card's map starts only once the card is expanded.
        card.stateInclude.root.tap() // expands the card, which starts its map
        val map = card.mapView.plainMap
        waitUntil { map.circles.size == 2 }
        // Two rings in this order: 50 miles for events, then 25 miles for regular bookings, both
        // in metres.
        assertEquals(listOf(50 * 1609.34, 25 * 1609.34), map.circles.map { it.radius }) // events, then regular bookings
        val home = pro.states["CA"]!!["address"] as Map<*, *>
        // One marker, at the state's stored address.
        assertEquals(LatLng(home["lat"] as Double, home["lng"] as Double), map.markers.single().position)
        assertEquals(home["lat"] as Double, map.camera.target.latitude, 0.01)
    }

    private fun AppTest.openMainTitle(profile: ProProfileFragment): StateMainTitleFragment {
        // The title row of the primary state card opens the main title screen.
        primaryStateCard(profile).stateMainTitleActionLayout.tap()
        var shown: StateMainTitleFragment? = null
        waitUntil { (currentScreen(profile.requireActivity() as AuthorizedDashboardActivity) as? StateMainTitleFragment)?.also { shown = it }?.view != null }
        return shown!!
    }

    @Test
    fun proSwitchesHerMainTitleAmongApprovedOnes() {
        // Two approved titles for CA make the screen show a radio button for each.
        pro.titles["CA"] = mutableListOf("Hair Stylist", "Colorist")
        val titles = openMainTitle(openProProfile()).requireView().findViewById<ViewGroup>(R.id.state_main_titles_radio_group)
        waitUntil { titles.childCount == 2 }
        (0 until titles.childCount).map { titles.getChildAt(it) as android.widget.RadioButton }.first { it.text == "Colorist" }.tap()
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        // Confirming makes the chosen title the state's title on the server.
        waitUntil { pro.states["CA"]!!["title"] == "Colorist" }
    }

    @Test
    fun aNewTitleWaitsForReviewThenJoinsTheChoices() {
        val profile = openProProfile()
        val screen = openMainTitle(profile)
        val view = screen.requireView()
        // With one approved title, the screen shows it as text instead of a choice.
        waitUntil { view.findViewById<View>(R.id.state_main_title_text_view).visibility == View.VISIBLE } // the one approved title
        view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.services_main_title_toolbar).tapMenu(R.id.action_edit)
        answerDialog(DialogInterface.BUTTON_POSITIVE) // edit
        val input = field(view.findViewById(R.id.state_main_title_input_include))!!
        waitUntil { input.isShown }
        input.setText("Balayage Specialist")
        // The keyboard's Done action submits the new title.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        waitUntil { pro.inReview.any { it["title"] == "Balayage Specialist" } }
        elapse(3_000)
        server.approveReviews(StubServer.PRO_PHONE)
        // Approval appends the new title after the existing one.
        assertEquals(listOf("Hair Stylist", "Balayage Specialist"), pro.titles["CA"])
    }

    @Test
    fun proAsksToRemoveHerOnlyTitle() {
        val view = openMainTitle(openProProfile()).requireView()
        waitUntil { view.findViewById<View>(R.id.state_main_title_text_view).visibility == View.VISIBLE } // the one approved title
        view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.services_main_title_toolbar).tapMenu(R.id.action_edit)
        answerDialog(DialogInterface.BUTTON_NEGATIVE) // delete
        // The removal request goes to review carrying the state and the title shown.
        waitUntil { pro.inReview.any { it["state"] == "CA" && it["title"] == "Hair Stylist" } } // the shown title goes to review for removal
        elapse(3_000)
    }

    private fun AppTest.openLicence(profile: ProProfileFragment): View {
        // Row 0 of the card's licence list opens that licence's details.
        val card = primaryStateCard(profile)
        (itemAt(card.licensesRecycler, 0) as LicensesAdapter.ViewHolder).rootView.tap()
        var shown: ProLicensesDetailFragment? = null
        waitUntil { (currentScreen(profile.requireActivity() as AuthorizedDashboardActivity) as? ProLicensesDetailFragment)?.also { shown = it }?.view != null }
        return shown!!.requireView()
    }

    @Test
    fun proAsksToRemoveALicenceWithAReasonThenWithdrawsTheRequest() {
        val profile = openProProfile()
        val detail = openLicence(profile)
        detail.findViewById<View>(R.id.btn_remove_license).tap()
        answerDialog(DialogInterface.BUTTON_NEGATIVE) // remove
        // The reason dialog lives in the detail screen's child manager, not the profile's.
        val fragments = (currentScreen(profile.requireActivity() as AuthorizedDashboardActivity) as ProLicensesDetailFragment).childFragmentManager
        val reasons = dialogIn<ReasonRemovalLicenseFragment>(fragments).requireView()
        (reasons.findViewById<ViewGroup>(R.id.radio_group).getChildAt(0) as android.widget.RadioButton).tap()
        reasons.findViewById<View>(R.id.btn_submit).tap()
        // The review entry carries the seeded licence's number.
        waitUntil { pro.inReview.any { it["id"] == 8L && (it["license"] as Map<*, *>)["number"] == "KK123456" } }
        elapse(3_000)
        waitUntil { detail.findViewById<TextView>(R.id.btn_update_license).run { isShown && text == context.getString(R.string.id_251242) } } // now cancels the removal
        detail.findViewById<View>(R.id.btn_update_license).tap()
        answerDialog(DialogInterface.BUTTON_NEGATIVE) // withdraw
        // Withdrawing removes the request from the review queue.
        waitUntil { pro.inReview.none { it["id"] == 8L } }
    }

    @Test
    fun proSendsAnUpdatedLicencePhoto() {
        installGallery()
        val profile = openProProfile()
        openLicence(profile).findViewById<View>(R.id.btn_update_license).tap()
        // Robolectric does not launch the started activity, so the update flow is built from its
        // intent.
        val update = Robolectric.buildActivity(UpdateLicenseActivity::class.java, shadowOf(profile.requireActivity()).nextStartedActivity).setup().get()
        shown<UploadLicenseImageFragment>(update, R.id.nav_host).requireView().findViewById<View>(R.id.fab_add_picture).tap()
        pickFromGallery(update, galleryPicture())
        shown<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses.UploadLicenseConfirmFragment>(update, R.id.nav_host)
            .requireView().findViewById<View>(R.id.button_use_photo_license).tap()
        // The uploaded photo lands in the server's image store.
        waitUntil { server.world.images.isNotEmpty() } // the new photo
        elapse(3_000)
        val name = shown<ConfirmLicenseNameFragment>(update, R.id.nav_host).requireView().findViewById<ViewGroup>(R.id.radio_group)
        name.getChildAt(0).tap() // the name on the licence is right
        shown<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses.LicenseInputExpFragment>(update, R.id.nav_host)
            .requireView().findViewById<View>(R.id.button_next).tap()
        waitUntil { pro.inReview.any { it["id"] == 9L && (it["license"] as Map<*, *>)["number"] == "KK123456" } }
        elapse(3_000)
        // The update flow closes itself after the final prompt.
        assertTrue(update.isFinishing)
    }

    @Test
    fun proOffersAnotherServiceAtHerPrice() {
        val profile = openProProfile()
        val activity = profile.requireActivity() as AuthorizedDashboardActivity
        primaryStateCard(profile).editLayout.tap()
        var edit: EditServiceFragment? = null
        waitUntil { (currentScreen(activity) as? EditServiceFragment)?.also { edit = it }?.view != null }
        val list = edit!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_grouped_service)
        // The list must reach index 4 before it is read.
        waitUntil { (list.adapter?.itemCount ?: 0) > 4 }
        val mens = itemAt(list, 4) as ServicesAdapterNested
        assertEquals("Men's Haircut", mens.itemView.findViewById<TextView>(R.id.checkbox_service).text)
        press(mens.itemView.findViewById(R.id.checkbox_service))
        fillServiceInput(activity, "40")
        edit.requireView().findViewById<View>(R.id.save).tap()
        // The price is stored in cents: 40 gives 4000.
        waitUntil { pro.states["CA"]!!.docs("services").any { it["id"] == 102L && it["price"] == 4000L } }
        waitUntil { currentScreen(activity) is ProProfileFragment }
    }

    @Test
    fun proManagesHerSecondState() {
        // NY starts as a deep copy of CA marked secondary and inactive, so changes to NY never
        // touch CA's maps.
        pro.states["NY"] = deepCopy(pro.states["CA"]!!).apply { this["state"] = "NY"; this["isPrimary"] = false; this["isActive"] = false }
        val profile = openProProfile()
        (section<PrimaryStatesToServiceAdapter>(profile) as PrimaryStatesToServiceAdapter.ViewHolder).sectionTitle.tap()
        val states = Robolectric.buildActivity(ProStateToServiceActivity::class.java, shadowOf(profile.requireActivity()).nextStartedActivity).setup().get()
        val view = shown<StateToServiceDetailsFragment>(states, R.id.nav_host_state).requireView()
        // Rows appear once the account has loaded on resume.
        waitUntil { (view.findViewById<RecyclerView>(R.id.state_to_service_detail).adapter?.itemCount ?: 0) > 0 } // the account, loaded on resume
        view.findViewById<View>(R.id.secondary_selection).tap()
        val available = view.findViewById<CompoundButton>(R.id.available_switcher)
        waitUntil { !available.isChecked && available.isShown }
        press(available) // serve clients in NY now
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        // The NY state is active on the server.
        waitUntil { pro.states["NY"]!!["isActive"] == true }

        view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).tapMenu(R.id.manage_action)
        answerDialog(DialogInterface.BUTTON_POSITIVE) // make NY the primary state
        // The primary flag moves from CA to NY on the server.
        waitUntil { pro.states["NY"]!!["isPrimary"] == true && pro.states["CA"]!!["isPrimary"] == false }
        waitUntil { DataManager.currentSession?.user?.stateOperating?.get("NY")?.isPrimary == true } // the screen reloads the account
        waitUntil { view.findViewById<MaterialButton>(R.id.primary_selection).isChecked } // and shows the primary tab

        // With NY now primary, the secondary tab shows CA.
        view.findViewById<View>(R.id.secondary_selection).tap() // now CA
        view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).tapMenu(R.id.manage_action)
        answerDialog(DialogInterface.BUTTON_NEGATIVE) // remove
        answerDialog(DialogInterface.BUTTON_NEGATIVE) // confirm
        // The state is removed from the account on the server.
        waitUntil { "CA" !in pro.states }
    }

    /** The licence steps of the state-to-serve flow: photo from the gallery, holder's name, number, expiry in two years. */
    private fun AppTest.fillLicence(flow: FragmentActivity, licenceNumber: String) {
        shown<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.UploadLicenseImageFragment>(flow, R.id.nav_host_state)
            .requireView().findViewById<View>(R.id.fab_add_picture).tap()
        pickFromGallery(flow, galleryPicture())
        shown<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.UploadLicenseConfirmFragment>(flow, R.id.nav_host_state)
            .requireView().findViewById<View>(R.id.button_use_photo_license).tap()
        waitUntil { server.world.images.isNotEmpty() }
        elapse(3_000)

        val name = shown<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.LicenseInputNameFragment>(flow, R.id.nav_host_state).requireView()
        name.findViewById<android.widget.EditText>(R.id.edit_text_name).setText("Maria")
        // Holder's first and last names; Done on the second field moves the flow on.
        name.findViewById<android.widget.EditText>(R.id.edit_text_confirm_name).apply { setText("Lopez") }.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        val number = field(shown<LicenseInputNumberFragment>(flow, R.id.nav_host_state).requireView().findViewById(R.id.include_phone_number_input))!!
        number.setText(licenceNumber)
        number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        val exp = shown<com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service.LicenseInputExpFragment>(flow, R.id.nav_host_state).requireView()
        field(exp.findViewById(R.id.include_exp_input))!!.tap()
        val date = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        val inTwoYears = DateTime.now().plusYears(2)
        // DatePicker months start at 0 while Joda's monthOfYear starts at 1, hence the minus one.
        date.updateDate(inTwoYears.year, inTwoYears.monthOfYear - 1, inTwoYears.dayOfMonth)
        date.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Next is enabled only once the date is accepted.
        waitUntil { exp.findViewById<View>(R.id.button_next).isEnabled }
        exp.findViewById<View>(R.id.button_next).tap()
    }

    /** From the profile's "add a state" button, picks [state] in the state-to-serve flow and goes on to its licence types. */
    private fun AppTest.applyForState(state: String): ProStateToServiceActivity {
        val profile = openProProfile()
        (section<PrimaryStatesToServiceAdapter>(profile) as PrimaryStatesToServiceAdapter.ViewHolder).btnAddToService.tap()
        val flow = Robolectric.buildActivity(ProStateToServiceActivity::class.java, shadowOf(profile.requireActivity()).nextStartedActivity).setup().get()
        val addState = shown<AddStateFragment>(flow, R.id.nav_host_state).requireView()
        val picker = addState.findViewById<android.widget.NumberPicker>(R.id.picker_state)
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        picker.layout(0, 0, 300, 300)
        // Taps the entry below until the wheel shows the wanted state.
        while (picker.displayedValues[picker.value] != state) { tap(picker, 150, 290); waitUntil { true } }
        addState.findViewById<View>(R.id.button_next).tap()
        return flow
    }

    @Test
    fun proAppliesForAnotherStateUpToTheTravelDistances() {
        installGallery()
        val flow = applyForState("FL")
        // The flow's current screen, read from its own nav host.
        fun screen() = (flow.supportFragmentManager.findFragmentById(R.id.nav_host_state) as NavHostFragment).childFragmentManager.primaryNavigationFragment

        val types = shown<SelectLicenseFragment>(flow, R.id.nav_host_state).requireView().findViewById<RecyclerView>(R.id.license_type)
        waitUntil { (types.adapter?.itemCount ?: 0) > 0 }
        val nails = (0 until types.adapter!!.itemCount).map { itemAt(types, it) }.first { it.itemView.findViewById<TextView>(R.id.checkbox_generic)?.text == "Nail Technician" }
        nails.itemView.findViewById<View>(R.id.checkbox_generic).tap()
        // Next on whichever screen now shows moves past the licence types.
        screen()!!.requireView().findViewById<View>(R.id.button_next).tap()

        fillLicence(flow, "FL998877")

        val services = shown<ServicesSelectionFragment>(flow, R.id.nav_host_state).requireView()
        val offered = services.findViewById<RecyclerView>(R.id.services)
        waitUntil { (offered.adapter?.itemCount ?: 0) > 2 }
        val gel = (0 until offered.adapter!!.itemCount).map { itemAt(offered, it) }.first { it.itemView.findViewById<TextView>(R.id.checkbox_service)?.text == "Gel Manicure" }
        press(gel.itemView.findViewById(R.id.checkbox_service))
        fillServiceInput(flow, "55")
        services.findViewById<View>(R.id.button_next).tap()

        val address = shown<LicenseAddressFragment>(flow, R.id.nav_host_state).requireView()
        field(address.findViewById(R.id.include_street_input))!!.tap()
        pickPlace(flow, "600 Biscayne")
        waitUntil { address.findViewById<View>(R.id.button_next).isEnabled }
        address.findViewById<View>(R.id.button_next).tap()
        val travel = shown<TravelDistanceRegularInputFragment>(flow, R.id.nav_host_state)
        // The request so far, as the last step will send it (requestAdditionalState); the step's map frames the
        // new address before a distance is picked.
        val request = ViewModelProvider(travel.findNavController().getBackStackEntry(R.id.pro_state_to_service))[StateRequestRepository::class.java].stateModel
        assertEquals("FL", request.state)
        assertEquals("Nail Technician", request.title)
        assertEquals(listOf("FL998877"), request.licenses!!.map { it.number })
        // The picked service appears under its catalogue id.
        assertEquals(listOf(302), request.services!!.map { it.id })
        assertEquals("Miami", request.address!!.city)
        val map = travel.binding.mapViewTravelDistanceEvent.plainMap
        // Waits for the map's camera to be set before its target is read.
        waitUntil { map.camera.zoom > 0 }
        assertEquals(request.address!!.lat, map.camera.target.latitude, 0.01)
        assertEquals(request.address!!.lng, map.camera.target.longitude, 0.01)
    }

    @Test
    fun proAddsALicenceToHerState() {
        installGallery()
        val profile = openProProfile()
        primaryStateCard(profile).btnAddLicense.tap()
        val flow = Robolectric.buildActivity(ProStateToServiceActivity::class.java, shadowOf(profile.requireActivity()).nextStartedActivity).setup().get()
        val types = shown<SelectLicenseFragment>(flow, R.id.nav_host_state).requireView()
        val list = types.findViewById<RecyclerView>(R.id.license_type)
        // The list shows CA licence types the pro does not hold yet.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 } // the CA licence types she does not hold yet
        (0 until list.adapter!!.itemCount).map { itemAt(list, it) }.first { it.itemView.findViewById<TextView>(R.id.radio_button_generic)?.text == "Esthetician" }
            .itemView.findViewById<View>(R.id.radio_button_generic).tap()
        types.findViewById<View>(R.id.button_next).tap()
        fillLicence(flow, "ES443322")
        val services = shown<ServicesSelectionFragment>(flow, R.id.nav_host_state).requireView()
        val offered = services.findViewById<RecyclerView>(R.id.services)
        waitUntil { (offered.adapter?.itemCount ?: 0) > 2 }
        val lashes = (0 until offered.adapter!!.itemCount).map { itemAt(offered, it) }.first { it.itemView.findViewById<TextView>(R.id.checkbox_service)?.text == "Lash Extensions" }
        press(lashes.itemView.findViewById(R.id.checkbox_service))
        fillServiceInput(flow, "120")
        services.findViewById<View>(R.id.button_next).tap()
        waitUntil { pro.inReview.any { it["id"] == 2L && (it["license"] as Map<*, *>)["number"] == "ES443322" } }
        elapse(3_000)
        // The flow closes itself after its final prompt.
        assertTrue(flow.isFinishing)
    }

    @Test
    fun proWithoutALicenceInTheStateTypesHerOwnTitle() {
        val flow = applyForState("TX")
        val types = shown<SelectLicenseFragment>(flow, R.id.nav_host_state).requireView()
        waitUntil { (types.findViewById<RecyclerView>(R.id.license_type).adapter?.itemCount ?: 0) > 0 }
        types.findViewById<View>(R.id.button_next).tap() // no licence type picked

        val title = shown<TitleInputSecondFragment>(flow, R.id.nav_host_state).requireView().findViewById<android.widget.EditText>(R.id.edit_text_generic)
        title.setText("Brow Artist")
        title.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        val services = shown<ServicesSelectionFragment>(flow, R.id.nav_host_state)
        val request = ViewModelProvider(services.findNavController().getBackStackEntry(R.id.pro_state_to_service))[StateRequestRepository::class.java].stateModel
        assertEquals("TX", request.state)
        assertEquals("Brow Artist", request.title)
        // With no licence type picked, the request carries an empty licence list.
        assertEquals(emptyList<Any>(), request.licenses)
    }

    /** While she edits a new hour she asks to close and then keeps editing: the edit still ends 4 seconds after it began, less the time the question showed. */
    @Test
    fun editedHourLeavesEditingOnTimeAfterTheCloseQuestion() {
        val activity = openAvailability()
        shown<ProAvailabilityFragment>(activity, R.id.nav_host_availability).binding.toolbar.tapMenu(R.id.action_edit_master)
        val master = shown<EditMasterFragment>(activity, R.id.nav_host_availability)
        val week = master.requireView().findViewById<MasterCalendar>(R.id.calendar).msWeekView!!
        tapCell(week, day = 0, row = 20)
        // Idling runs the layout that adds the new hour's view.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Sunday is column 0, so its selection view sits at left 0.
        val hour = (0 until week.childCount).map(week::getChildAt).filterIsInstance<SelectionView>().single { it.left == 0 } // Sunday's
        hour.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(hour.width, hour.height, android.graphics.Bitmap.Config.ARGB_8888))) // the frame that shows it starts its 4 seconds
        // Two of the hour's 4 seconds pass before the close question.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2_000))
        master.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).tapMenu(R.id.close_btn)
        answerDialog(DialogInterface.BUTTON_NEUTRAL) // keep editing
        // The hour is still being edited after 2 s.
        assertTrue(hour.isGhost)
        // A further 2.5 s brings the total to 4.5 s; the question took no clock time, so editing
        // must have ended at 4 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2_500))
        assertFalse(hour.isGhost)
    }
}
