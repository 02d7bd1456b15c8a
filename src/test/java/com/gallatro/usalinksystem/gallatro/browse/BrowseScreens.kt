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
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.TimeZone
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.week.AvaWeekView

const val LA = "America/Los_Angeles"

/** Drives the services tab and checkout the way a user does, the client's phone in Los Angeles as the seeded pros. */
abstract class BrowseScreens : AppTest() {
    lateinit var host: NavHostFragment
    val nav: NavController get() = host.navController
    /** The screen on top (a dialog destination or the fragment under it). */
    val top: Fragment get() = host.childFragmentManager.fragments.last()

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    /** The row of a list that shows [text]. */
    fun View.row(text: String): View {
        var v: View = find(text) ?: error("no '$text' shown")
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    fun View.click(id: Int) { findViewById<View>(id).tap(); idle() }

    private val zone = TimeZone.getDefault()

    @Before
    fun setUpBrowse() {
        ProFilterModel.getInstance().resetData()
        TimeZone.setDefault(TimeZone.getTimeZone(LA))
        DateTimeZone.setDefault(DateTimeZone.forID(LA))
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
    }

    /** Signs the client in and opens the app's dashboard on the services tab. */
    fun openServices(): View {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.direction_services, nav.currentDestination?.id)
        return top.requireView()
    }

    /** Ticks Women's Haircut in the catalogue and opens the request screen from the cart bar. */
    fun requestPool(): View {
        val root = openServices()
        waitUntil { idle(); root.find("Hair") != null }
        root.row("Hair").tap(); idle()
        root.row("Women's Haircut").click(R.id.checkbox_select_service)
        root.findViewById<ViewGroup>(R.id.fragment_shopping_cart).getChildAt(0).tap(); idle()
        assertEquals(R.id.appointmentRequestConfirmFragment, nav.currentDestination?.id)
        return top.requireView()
    }

    /** The first half-hour slot at [hour]:[minute] of the week the calendar shows, Sunday (Maria's day off) aside. */
    fun slot(week: AvaWeekView, hour: Int = 11, minute: Int = 0): Long = week.calendarWeekModel.weekSelection.unixTimes.first {
        val t = ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.of(LA))
        t.hour == hour && t.minute == minute && t.dayOfWeek != DayOfWeek.SUNDAY
    }

    /** Opens Maria's profile from the pros found near the client. */
    fun openProProfile(): View {
        val root = openServices()
        root.click(R.id.pro_selection)
        waitUntil { idle(); root.find("Maria Lopez") != null }
        root.row("Maria Lopez").tap(); idle()
        assertEquals(R.id.professionalProfileFragment, nav.currentDestination?.id)
        return top.requireView().also { profile -> waitUntil { idle(); profile.find("Hair") != null } }
    }

    /** Puts Maria's blowout in the cart, opens her calendar from the cart bar, goes to next week and saves its first [hour]:[minute] slot. */
    fun bookSlot(hour: Int = 11, minute: Int = 0): Long {
        val profile = openProProfile()
        profile.row("Hair").tap(); idle()
        profile.row("Blowout").click(R.id.checkbox_select_service)
        profile.findViewById<ViewGroup>(R.id.fragment_shopping_cart).getChildAt(0).tap(); idle()
        return saveSlot(hour, minute)
    }

    /** On Maria's calendar, goes a week on and saves its first [hour]:[minute] slot. */
    fun saveSlot(hour: Int = 11, minute: Int = 0): Long {
        assertEquals(R.id.clientProScheduleFragment, nav.currentDestination?.id)
        val schedule = top.requireView()
        val week = schedule.findViewById<AvaWeekView>(R.id.ava_week_view)
        waitUntil { idle(); week.calendarWeekModel.weekSelection.unixTimes.isNotEmpty() }
        week.periodView!!.findViewById<View>(R.id.nextWeek).tap(); idle()
        val time = slot(week, hour, minute)
        week.msWeekView.onClickCell(week.calendarWeekModel.weekSelection.unixTimes.indexOf(time)); idle()
        schedule.click(R.id.btn_save)
        return time
    }
}
