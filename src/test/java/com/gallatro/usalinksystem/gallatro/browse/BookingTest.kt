/*
 * Checks three areas of booking in the app as a signed-in client: choosing another service address
 * after a refused checkout, the screens that follow a sent pool request, and adding a family
 * sub-profile. It also checks a pro's extra hours on the availability calendar. Each test drives
 * real fragments against the stub server's `world` and then checks what landed there: bookings,
 * exceptions, accounts. The helpers at the top flatten the fragment tree, so a screen nested in
 * child managers can be found. The class-level `WorkerThreadFilter` shadow makes the address
 * suggestions filter off the main thread, so results arrive only after `idle()` rounds inside
 * `waitUntil`.
 */
package com.gallatro.usalinksystem.gallatro.browse

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.ConfirmNewAddressFragment
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.PickAddressFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile.MSNewProfileDialog
import com.gallatro.usalinksystem.gallatro.pro.openAvailability
import com.gallatro.usalinksystem.gallatro.pro.shown
import com.gallatro.usalinksystem.gallatro.pro.tapCell
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule.ProAvailabilityFragment
import com.gallatro.usalinksystem.gallatro.utils.getStartWeekOfCurrentDay
import org.joda.time.DateTime
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The service address, what follows a sent request, and sub-profiles. */
@Config(shadows = [WorkerThreadFilter::class])
class BookingTest : BrowseScreens() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Walks the fragment tree depth first, each parent before its children: if fm holds [A, B] and
     * B's child manager holds C, the result is [A, B, C].
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    /**
     * Searches the whole tree under fm, not only fm's direct fragments.
     */
    private inline fun <reified T : Fragment> shown(fm: FragmentManager): T? = shown<T>(all(fm))
    /**
     * Takes the last match in traversal order that still has a view, so fragments whose view is
     * destroyed are skipped; returns null when none qualify.
     */
    private inline fun <reified T : Fragment> shown(list: List<Fragment>): T? = list.filterIsInstance<T>().lastOrNull { it.view != null }

    /** Maria no longer travels as far as the client's home: the booking is refused and the app asks for another address. */
    private fun bookOutOfReach(): FragmentManager {
        // `bookSlot` signs in, fills the cart and saves a slot before the pro's reach is cut, so
        // the refusal comes at checkout.
        bookSlot()
        // Lowers the CA `maxDistance` while holding the lock on `server.world`, the object being
        // changed.
        synchronized(server.world) { server.world.accounts[StubServer.PRO_ID]!!.states["CA"]!!["maxDistance"] = 10_000L }
        val cart = top.requireView()
        // The payment checkbox must be ticked before `button_cart`, as in every checkout here.
        cart.findViewById<CompoundButton>(R.id.checkbox_agree_payment).reach().isChecked = true
        cart.click(R.id.button_cart)
        // Each round idles the main looper; the picker may be nested, which is why `shown`
        // searches the whole tree under `top`.
        waitUntil { idle(); shown<PickAddressFragment>(top.childFragmentManager) != null }
        // Callers keep this manager to find the picker and the screens it opens.
        return top.childFragmentManager
    }

    /** Maria adds extra hours on a day of next week and takes them back, then extends that day by a half hour, which a client books into. */
    @Test
    fun extraHoursAreSavedAloneAndBookableToTheirLastHalfHour() {
        CalendarModel.destroy() // the calendar's shared model outlives a test (Robolectric keeps the class loader)
        // The same account object is read again after each tap to see what was saved on the
        // server.
        val pro = server.world.accounts[StubServer.PRO_ID]!!
        val week = shown<ProAvailabilityFragment>(openAvailability(), R.id.nav_host_availability).binding.avaWeekView
        // Waits until the calendar has its extra-hours data loaded, so the taps below change
        // loaded state rather than race the first load.
        waitUntil { CalendarModel.instance.additionalSchedule != null }
        week.periodView!!.findViewById<View>(R.id.nextWeek).tap()
        val times = week.calendarWeekModel.weekSelection.unixTimes
        // Proves the next-week tap moved the selection: its first time is the start of the current
        // week plus one week.
        assertEquals(DateTime.now().getStartWeekOfCurrentDay().plusWeeks(1).millis, times[0])
        tapCell(week.msWeekView, day = 1, row = 40) // Monday 20:00, after her weekly hours (9:00-18:00)
        waitUntil { pro.exceptions.isNotEmpty() && CalendarModel.instance.additionalSchedule?.size == 1 } // and the app has the answer: the tap below takes off what it holds
        // One non-blocking exception was saved for the tapped cell.
        assertEquals(listOf(false, times[88], times[91]), pro.exceptions.single().let { listOf(it["isBlocking"], it["start"], it["end"]) })
        tapCell(week.msWeekView, day = 1, row = 40) // the block just added: a tap takes it off
        waitUntil { pro.exceptions.isEmpty() && CalendarModel.instance.additionalSchedule?.isEmpty() == true }

        tapCell(week.msWeekView, day = 1, row = 36) // Monday 18:00, the half hour just after her weekly hours
        waitUntil { pro.exceptions.isNotEmpty() }
        // The half hour after her weekly hours saves as an exception whose start and end are the
        // same slot time, `times[84]`.
        assertEquals(listOf(false, times[84], times[84]), pro.exceptions.single().let { listOf(it["isBlocking"], it["start"], it["end"]) })
        // `bookSlot` opens a new dashboard as the client, so this booking takes the client's path
        // against the pro's saved exception.
        val time = bookSlot(hour = 17, minute = 30) // the blowout's 45 minutes run into that half hour
        val cart = top.requireView()
        cart.findViewById<CompoundButton>(R.id.checkbox_agree_payment).reach().isChecked = true
        cart.click(R.id.button_cart)
        // Passes only once the server holds a booking for that exact start time with this pro.
        waitUntil { idle(); server.world.bookings.any { it["startDate"] == time && it["serviceProvider"] == pro.id } }
    }

    @Test
    fun pickServiceAddress() {
        // Starts from the refused checkout, with the address picker showing under the cart.
        val fm = bookOutOfReach()
        val pick = shown<PickAddressFragment>(fm)!!.requireView()
        // The suggestion lookup runs through the worker-thread filter, so the list fills only
        // after idling.
        pick.findViewById<EditText>(R.id.tv_generic_autosuggestion).setText("Observatory")
        val suggestions = pick.findViewById<RecyclerView>(R.id.recycler_view_address_suggestion)
        waitUntil { idle(); suggestions.childCount == 1 }
        assertEquals("2800 East Observatory Road", suggestions.getChildAt(0).findViewById<TextView>(R.id.text_view_address).text.toString())
        suggestions.getChildAt(0).tap()
        // The confirmation screen can sit below the picker in the tree, so the whole tree is
        // searched.
        waitUntil { idle(); shown<ConfirmNewAddressFragment>(all(fm)) != null }
        val confirm = shown<ConfirmNewAddressFragment>(all(fm))!!.requireView()
        assertEquals("90027", confirm.findViewById<TextView>(R.id.text_view_zip_code).text.toString())
        // The padding is deliberate: the saved suite below is "4B", so the spaces are trimmed.
        confirm.findViewById<EditText>(R.id.edit_text_apartment).setText(" 4B ")
        confirm.click(R.id.btn_confirm_address)
        // Confirming the address raises a platform `AlertDialog`; its positive button accepts the
        // address.
        waitUntil { idle(); (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap(); idle()
        // The accepted address is stored on the shared `ProFilterModel`, from which city, state,
        // zip and suite are read.
        val address = ProFilterModel.instance.userCurrentLocation!!
        assertEquals(listOf("Los Angeles", "CA", "90027", "4B"), listOf(address.city, address.state, address.zip, address.suite))
        // The picker closes on the cart, which shows the new address.
        assertEquals(null, shown<PickAddressFragment>(fm))
        // The cart prints the street, then ", " and the suite, then a line break and "city, state.
        // zip".
        assertEquals("2800 East Observatory Road, 4B\nLos Angeles, CA. 90027", top.requireView().findViewById<TextView>(R.id.text_view_location).text.toString())
        // Booked again, to the new address.
        val before = server.world.bookings.size
        top.requireView().click(R.id.button_cart)
        waitUntil { idle(); server.world.bookings.size > before }
        // The newest booking carries the new zip.
        assertEquals("90027", (server.world.bookings.last()["location"] as Map<*, *>)["zip"])
    }

    @Test
    fun currentLocationFillsTheSearch() {
        // Again starts with the picker open under the refused checkout.
        val fm = bookOutOfReach()
        // The permission is granted and location enabled before the tap that asks for the current
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setLocationEnabled(true)
        val pick = shown<PickAddressFragment>(fm)!!.requireView()
        pick.click(R.id.layout_current_location)
        // This fix is what the picker turns into the address text checked below.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 34.0540; longitude = -118.2430 })
        val field = pick.findViewById<EditText>(R.id.tv_generic_autosuggestion)
        // The field fills asynchronously, so the test idles until it holds text.
        waitUntil { idle(); field.text.isNotEmpty() }
        assertEquals("200 N Spring St, Los Angeles, CA, 90012", field.text.toString())
    }

    @Test
    fun finishAfterPoolRequest() {
        // `requestPool` leaves the pool request's confirmation screen on top.
        val confirm = requestPool()
        confirm.click(R.id.btn_poll_request_schedule)
        // Sending the request navigates to the order details once the server answers.
        waitUntil { idle(); nav.currentDestination?.id == R.id.orderDetailsFragment }
        // The id is remembered so the appointment screen opened later can be matched to this
        // booking.
        val bookingId = server.world.bookings.last()["id"]
        // The order shows no location details section (an Edit the screen gives no action).
        assertFalse(top.requireView().findViewById<View>(R.id.include_poolreg_title_location_details).isShown)
        // Finish navigates without a server call, so the destination is checked with no wait.
        top.requireView().click(R.id.btn_finish)
        assertEquals(R.id.finishBookingFullSuccess, nav.currentDestination?.id)
        // `btn2` on the success screen opens the appointment, passing the booking id as `appt_id`.
        top.requireView().click(R.id.btn2)
        waitUntil { idle(); nav.currentDestination?.id == R.id.AppointmentItemFragment }
        assertEquals(bookingId, nav.currentBackStackEntry!!.arguments!!.getString("appt_id"))
    }

    @Test
    fun finishBackToServices() {
        val confirm = requestPool()
        confirm.click(R.id.btn_poll_request_schedule)
        waitUntil { idle(); nav.currentDestination?.id == R.id.orderDetailsFragment }
        top.requireView().click(R.id.btn_finish)
        // `btn1` on the same success screen returns to the services tab.
        top.requireView().click(R.id.btn1)
        waitUntil { idle(); nav.currentDestination?.id == R.id.direction_services }
    }

    @Test
    fun addFamilyMember() {
        // Signs in as the client and builds the dashboard.
        openServices()
        val activity = host.requireActivity() as AuthorizedDashboardActivity
        // Switching the bottom navigation to the profile tab loads the profile settings list.
        activity.navView!!.selectedItemId = R.id.profile
        // The add-profile row may be off screen, and a `RecyclerView` creates only visible rows,
        // so each round scrolls 400 px and checks again.
        waitUntil { idle(); activity.findViewById<RecyclerView?>(R.id.recycler_view_profile_settings)?.scrollBy(0, 400); activity.findViewById<View>(R.id.txt_add_secondary_profile) != null }
        activity.findViewById<View>(R.id.txt_add_secondary_profile).tap(); idle()
        // The new-profile dialog is attached to the activity's fragment manager, not the nav
        // host's.
        val dialog = shown<MSNewProfileDialog>(activity.supportFragmentManager)!!
        // Re-reads the current wizard page each time, since each Next or Previous swaps the
        // resumed child fragment.
        fun page() = dialog.childFragmentManager.fragments.last { it.isResumed }.requireView()
        fun title() = dialog.requireView().findViewById<MaterialToolbar>(R.id.toolbar_secondary_profile).subtitle.toString()
        assertFalse(page().findViewById<View>(R.id.button_previous_profile).isShown) // the first page has nothing before it
        page().click(R.id.button_next_profile)
        // Next with an empty name stays on the first page and shows the required-name error.
        assertEquals(app.getString(R.string.name_is_required), page().findViewById<TextInputLayout>(R.id.text_layout_quick_name).error.toString())
        assertEquals(app.getString(R.string.quick_name_cap), title())
        page().findViewById<EditText>(R.id.edit_text_quick_name).setText("Mia")
        page().click(R.id.button_next_profile)
        assertEquals(app.getString(R.string.gender_cap), title())
        page().find("Female")!!.tap(); idle()
        page().click(R.id.button_next_profile)
        // The second press passes the page after gender with no input.
        page().click(R.id.button_next_profile)
        assertEquals(app.getString(R.string.id_191089), title())
        listOf(R.id.btn_save, R.id.btn_skip).forEach { assertFalse(page().findViewById<View>(it).isShown) } // Next and Previous lead here
        listOf(R.id.button_next_profile, R.id.button_previous_profile).forEach { page().findViewById<View>(it).reach() }
        // The accessibility option is found by its label and must be a checkable button.
        val need = page().find(app.getString(R.string.accessibility_wheelchair)) as CompoundButton
        need.tap()
        assertTrue(need.isChecked)
    }
}
