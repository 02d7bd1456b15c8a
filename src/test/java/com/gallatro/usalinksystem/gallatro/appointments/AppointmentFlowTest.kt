package com.gallatro.usalinksystem.gallatro.appointments

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentDirectRequestProModel
import com.gallatro.usalinksystem.gallatro.domain.models.PoolRequestModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.appointments.adapters.AppointmentsAdapterV2
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentItemFragment
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Before
import com.gallatro.usalinksystem.gallatro.service.ApptLiveIndicator
import android.os.Looper
import java.time.Duration
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ReasonInputFragment
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ReasonSelectionFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives the appointments tab and the appointment screens the way a user does, against the stand-in server. */
abstract class AppointmentFlowTest : AppTest() {
    lateinit var activity: AuthorizedDashboardActivity
    private val zone = TimeZone.getDefault()

    /** The seeded people live in California: the devices keep Los Angeles time, as the pro's calendar does. */
    @Before
    fun californiaTime() {
        TimeZone.setDefault(TimeZone.getTimeZone(LA))
        DateTimeZone.setDefault(DateTimeZone.forID(LA))
        // The live-visit poller is a process singleton: a new process has none running
        ApptLiveIndicator.stopObserving(RuntimeEnvironment.getApplication())
    }

    @After
    fun restoreTime() {
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
    }

    /** [hour]:00 (Los Angeles) on the next Monday-to-Saturday at least [days] days ahead: inside the seeded pro's hours. */
    fun workday(days: Long = 2, hour: Int = 10): Long {
        var d = ZonedDateTime.now(ZoneId.of(LA)).plusDays(days).withHour(hour).withMinute(0).withSecond(0).withNano(0)
        while (d.dayOfWeek == DayOfWeek.SUNDAY) d = d.plusDays(1)
        return d.toInstant().toEpochMilli()
    }

    /** Runs one of the app's request calls and waits for its answer. */
    fun call(request: ((BaseNetworkResponse) -> Unit) -> Unit): BaseNetworkResponse {
        var result: BaseNetworkResponse? = null
        request { result = it }
        waitUntil { result != null }
        return result!!
    }

    /** The client books the seeded pro for a women's haircut through the app's request call; returns the booking id. */
    fun clientRequestsDirect(start: Long = workday()): String {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val request = AppointmentDirectRequestProModel().apply {
            professionalId = StubServer.PRO_ID
            time = start
            address = DataManager.currentSession!!.user!!.address
            services = listOf(ProRegServiceModel(name = "Women's Haircut", id = 101))
        }
        return (call { DataManager.sendAppointmentDirectRequest(request, it) } as Success<*>).responseValue as String
    }

    /** The client asks every pro in reach for a blowout between [start] and two days later. */
    fun clientRequestsPool(start: Long = workday()): String {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val request = PoolRequestModel().apply {
            startTime = start
            endTime = start + 2 * 86_400_000L
            address = DataManager.currentSession!!.user!!.address
            services = listOf(ProRegServiceModel(name = "Blowout", id = 111))
        }
        return (call { DataManager.sendAppointmentPoolRequest(request, it) } as Success<*>).responseValue as String
    }

    /** A direct request the seeded pro accepted (the pro's own accept call). */
    fun acceptedAppointment(start: Long = workday()): String {
        val id = clientRequestsDirect(start)
        signIn(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        check(call { DataManager.acceptPendingDirectRequest(id, null, it) } is Success<*>)
        return id
    }

    fun openDashboard(phone: String, password: String) {
        signIn(phone, password)
        activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        if (activity.navController!!.currentDestination?.id != R.id.appointmentsFragment) activity.navView!!.selectedItemId = R.id.appointment_auth
        waitUntil { list() != null }
        awaitProLocationPrompt(activity)
    }

    val navHost: NavHostFragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val current: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    fun list(): RecyclerView? = activity.findViewById(R.id.appointments_list)

    /** Ids of the bookings the list holds, in order. */
    fun listed(): List<String?> {
        val adapter = list()!!.adapter as AppointmentsAdapterV2
        return (0 until adapter.itemCount).map { adapter.getItem(it)?.id }
    }

    fun clickRow(bookingId: String) {
        waitUntil { bookingId in listed() }
        val rv = list()!!
        val i = listed().indexOf(bookingId)
        rv.scrollToPosition(i)
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.user_appointment_layout).tap()
    }

    /** The appointment screen, once its booking is loaded. */
    fun detail(): AppointmentItemFragment {
        waitUntil { (current as? AppointmentItemFragment)?.let { it.viewModel.booking != null && it.view != null } == true }
        return current as AppointmentItemFragment
    }

    /** Opens one appointment from the appointments list, once its screen has come to rest. */
    fun openAppointment(bookingId: String): AppointmentItemFragment {
        clickRow(bookingId)
        waitUntil { (current as? AppointmentItemFragment)?.viewModel?.booking?.id == bookingId }
        return detail().also { scrollSettles() }
    }

    /**
     * Lets the appointment screen's scroll come to rest: each time it lays out its sections it scrolls back to where it
     * was (a smooth scroll of 250 ms), and a touch while the scroll still moves only stops it, as a finger's does.
     */
    fun scrollSettles() = later(300)

    /** Taps one of the appointment's bottom actions: btn0 left, btn1 middle, btn2 right. */
    fun action(button: Int) {
        val view = detail().binding.bottomToolbar.findViewById<View>(button)
        check(view.visibility == View.VISIBLE) { "action $button is not offered" }
        view.tap()
    }

    fun latestDialog(): AlertDialog {
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    fun dialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
        latestDialog().getButton(which).tap()
        shadowIdle()
    }

    /** Lets [millis] of main-thread time pass (delayed steps of the screens). */
    fun later(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun shadowIdle() = shadowOf(Looper.getMainLooper()).idle()

    inline fun <reified T : Fragment> screen(): T {
        waitUntil { current is T && current!!.view != null }
        return current as T
    }

    /** A dialog fragment of [T] showing in [fm] (or the nav host). */
    inline fun <reified T : DialogFragment> dialogFragment(crossinline fm: () -> FragmentManager = { navHost.childFragmentManager }): T {
        waitUntil { fm().fragments.any { it is T && it.view != null } }
        return fm().fragments.first { it is T } as T
    }

    fun <T : View> ViewGroup.all(type: Class<T>): List<T> = (0 until childCount).flatMap { i ->
        val c = getChildAt(i)
        (if (type.isInstance(c)) listOf(type.cast(c)) else emptyList()) + ((c as? ViewGroup)?.all(type) ?: emptyList())
    }

    /** Picks a reason on the reason list and goes on to the reason text, types [detail] and sends it. */
    fun giveReason(reason: String, detail: String = "") {
        val selection = screen<ReasonSelectionFragment>()
        (selection.view as ViewGroup).all(RadioButton::class.java).first { it.text == reason }.tap()
        selection.requireView().findViewById<View>(R.id.btn_next).tap()
        enterReason(detail)
    }

    /** Types [detail] on the reason text screen and sends it. */
    fun enterReason(detail: String) {
        val input = screen<ReasonInputFragment>()
        input.requireView().findViewById<EditText>(R.id.editText_reson_input).setText(detail)
        input.requireView().findViewById<View>(R.id.next).tap()
    }

    fun status(id: String): Long = synchronized(server.world) { server.world.booking(id)!!["status"] as Long }
    fun field(id: String, key: String): Any? = synchronized(server.world) { server.world.booking(id)!![key] }

    companion object {
        const val LA = "America/Los_Angeles"
    }
}
