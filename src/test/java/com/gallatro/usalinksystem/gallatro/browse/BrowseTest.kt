package com.gallatro.usalinksystem.gallatro.browse

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import android.view.KeyEvent
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.slider.Slider
import android.widget.CompoundButton
import com.gallatro.usalinksystem.gallatro.stubserver.World
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone
import org.joda.time.DateTimeZone
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.week.AvaWeekView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.time.Duration

private const val LA = "America/Los_Angeles"

@Config(qualifiers = "w400dp-h1600dp")
class BrowseTest : AppTest() {
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController
    /** The screen on top (a dialog destination or the fragment under it). */
    private val top: Fragment get() = host.childFragmentManager.fragments.last()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** The row of a list that shows [text]. */
    private fun View.row(text: String): View {
        var v: View = find(text) ?: error("no '$text' shown")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun View.click(id: Int) { findViewById<View>(id).performClick(); idle() }

    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        ProFilterModel.getInstance().resetData()
        // The client's phone is where she books: Los Angeles, as the seeded pros.
        TimeZone.setDefault(TimeZone.getTimeZone(LA))
        DateTimeZone.setDefault(DateTimeZone.forID(LA))
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
    }

    /** The first half-hour slot at [hour] o'clock, from tomorrow on, of the week the calendar shows. */
    private fun slot(week: AvaWeekView, hour: Int = 11): Long = week.calendarWeekModel.weekSelection.unixTimes.first {
        val t = ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.of(LA))
        t.toLocalDate() > LocalDate.now(ZoneId.of(LA)) && t.hour == hour && t.minute == 0 && t.dayOfWeek != DayOfWeek.SUNDAY
    }

    /** Signs the client in and opens the app's dashboard on the services tab. */
    private fun openServices(): View {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.direction_services, nav.currentDestination?.id)
        return top.requireView()
    }

    @Test
    fun catalogue() {
        val root = openServices()
        waitUntil { idle(); root.find("Hair") != null }
        root.row("Hair").performClick(); idle()
        root.row("Women's Haircut").click(R.id.checkbox_select_service)
        assertEquals(listOf("Women's Haircut"), LocalCartManager.localCart.services.map { it.name })
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_cart).visibility)
    }

    @Test
    fun searchPros() {
        val root = openServices()
        root.click(R.id.pro_selection)
        waitUntil { idle(); root.find("Maria Lopez") != null && root.find("Ken Walker") != null }
        // The search field opens the suggestion popup; a service suggestion filters the pros by it.
        root.click(R.id.clickable_view)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<TextView>(R.id.tv_generic_autosuggestion).text = "Beard"; idle()
        popup.row("Beard Trim").performClick()
        waitUntil { idle(); root.find("Maria Lopez") == null && root.find("Ken Walker") != null }
    }

    @Test
    fun filterPros() {
        val root = openServices()
        root.click(R.id.pro_selection)
        waitUntil { idle(); root.find("Maria Lopez") != null }
        root.findViewById<MaterialToolbar>(R.id.toolbar_service).menu.performIdentifierAction(R.id.action_filters, 0); idle()
        assertEquals(R.id.servicesFilterDialog, nav.currentDestination?.id)
        val filter = top.requireView()
        // The cheapest price tag: no pro near the client asks so little, so the list gives way to the empty view.
        filter.findViewById<Slider>(R.id.slider_price).apply { requestFocus(); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)) }
        idle()
        filter.click(R.id.btn_save_filters)
        assertEquals(1, ProFilterModel.getInstance().price)
        waitUntil { idle(); root.findViewById<View>(R.id.direct_request_empty_view).isShown }
        assertEquals(null, root.find("Maria Lopez"))
    }

    /** Opens Maria's profile from the pros found near the client. */
    private fun openProProfile(): View {
        val root = openServices()
        root.click(R.id.pro_selection)
        waitUntil { idle(); root.find("Maria Lopez") != null }
        root.row("Maria Lopez").performClick(); idle()
        assertEquals(R.id.professionalProfileFragment, nav.currentDestination?.id)
        return top.requireView().also { profile -> waitUntil { idle(); profile.find("Hair") != null } }
    }

    /** Puts Maria's blowout in the cart, opens her calendar from the cart bar and saves the first 11:00 slot from tomorrow. */
    private fun bookSlot(): Long {
        val profile = openProProfile()
        profile.row("Hair").performClick(); idle()
        profile.row("Blowout").click(R.id.checkbox_select_service)
        profile.findViewById<ViewGroup>(R.id.fragment_shopping_cart).getChildAt(0).performClick(); idle()
        assertEquals(R.id.clientProScheduleFragment, nav.currentDestination?.id)
        val schedule = top.requireView()
        val week = schedule.findViewById<AvaWeekView>(R.id.ava_week_view)
        waitUntil { idle(); week.calendarWeekModel.weekSelection.unixTimes.isNotEmpty() }
        val time = slot(week)
        week.msWeekView.onClickCell(week.calendarWeekModel.weekSelection.unixTimes.indexOf(time)); idle()
        schedule.click(R.id.btn_save)
        return time
    }

    @Test
    fun proProfile() {
        val profile = openProProfile()
        assertEquals("Maria L", profile.findViewById<MaterialToolbar>(R.id.toolbar_pro_profile).title)
        assertEquals("1 Review", profile.findViewById<TextView>(R.id.reviewsTotal).text.toString())
        profile.click(R.id.layout_review)
        assertEquals(R.id.ratingsFragment, nav.currentDestination?.id)
        val ratings = top.requireView()
        waitUntil { idle(); ratings.find("Jane Doe.") != null }
        ratings.row("Jane Doe.").click(R.id.view_group_generic_rating_view)
        assertEquals(R.id.userRatingDetailFragment, nav.currentDestination?.id)
        val detail = top.requireView()
        waitUntil { idle(); detail.find("Great cut") != null }
    }

    @Test
    fun chooseSlot() {
        val time = bookSlot()
        assertEquals(R.id.cartFragment, nav.currentDestination?.id)
        assertEquals(time, LocalCartManager.localCart.selectedTime)
    }

    @Test
    fun cart() {
        val time = bookSlot()
        val cart = top.requireView()
        cart.findViewById<CompoundButton>(R.id.checkbox_agree_payment).isChecked = true
        cart.click(R.id.button_cart)
        waitUntil { idle(); server.world.bookings.any { it["serviceProvider"] == StubServer.PRO_ID && it["status"] == World.ST_PENDING_DIRECT } }
        val booking = server.world.bookings.last()
        assertEquals(time, booking["startDate"])
        assertEquals(listOf(111L), (booking["services"] as List<Map<String, Any?>>).map { it["id"] })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(R.id.direction_services, nav.currentDestination?.id)
        assertEquals(0, LocalCartManager.localCart.totalServices)
    }

    /** Ticks Women's Haircut in the catalogue and opens the request screen from the cart bar. */
    private fun requestPool(): View {
        val root = openServices()
        waitUntil { idle(); root.find("Hair") != null }
        root.row("Hair").performClick(); idle()
        root.row("Women's Haircut").click(R.id.checkbox_select_service)
        root.findViewById<ViewGroup>(R.id.fragment_shopping_cart).getChildAt(0).performClick(); idle()
        assertEquals(R.id.appointmentRequestConfirmFragment, nav.currentDestination?.id)
        return top.requireView()
    }

    @Test
    fun sendPoolRequest() {
        val confirm = requestPool()
        confirm.click(R.id.btn_poll_request_schedule)
        waitUntil { idle(); nav.currentDestination?.id == R.id.orderDetailsFragment }
        val booking = server.world.bookings.last()
        assertEquals(World.ST_PENDING_POOL, booking["status"])
        assertEquals(StubServer.CLIENT_ID, booking["serviceReceiver"])
        assertEquals("CA", (booking["location"] as Map<*, *>)["state"])
        assertEquals(0, LocalCartManager.localCart.totalServices)
    }
}
