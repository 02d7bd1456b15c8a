package com.gallatro.usalinksystem.gallatro.appointments

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentDirectRequestProModel
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.AppointmentItemFragment
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class AppointmentsTest : AppTest() {
    private lateinit var activity: AuthorizedDashboardActivity

    /** 10:00 (Los Angeles) on the next Monday-to-Saturday at least [days] days ahead: inside the seeded pro's hours. */
    private fun workdayAt10(days: Long = 2): Long {
        var d = ZonedDateTime.now(ZoneId.of("America/Los_Angeles")).plusDays(days).withHour(10).withMinute(0).withSecond(0).withNano(0)
        while (d.dayOfWeek == DayOfWeek.SUNDAY) d = d.plusDays(1)
        return d.toInstant().toEpochMilli()
    }

    /** The client books the seeded pro for a women's haircut through the app's request call; returns the booking id. */
    private fun clientRequestsDirect(start: Long = workdayAt10()): String {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val request = AppointmentDirectRequestProModel().apply {
            professionalId = StubServer.PRO_ID
            time = start
            address = DataManager.currentSession!!.user!!.address
            services = listOf(ProRegServiceModel(name = "Women's Haircut", id = 101))
        }
        var id: String? = null
        DataManager.sendAppointmentDirectRequest(request) { id = ((it as Success<*>).responseValue as String) }
        waitUntil { id != null }
        return id!!
    }

    private fun openDashboard(phone: String, password: String) {
        signIn(phone, password)
        activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
    }

    private val current: Fragment?
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    private fun list() = activity.findViewById<RecyclerView>(R.id.appointments_list)

    private fun clickRow(bookingId: String) {
        waitUntil { (0 until (list().adapter?.itemCount ?: 0)).any { list().findViewHolderForAdapterPosition(it) != null } }
        val rv = list()
        val adapter = rv.adapter as com.gallatro.usalinksystem.gallatro.ui.appointments.adapters.AppointmentsAdapterV2
        val i = (0 until adapter.itemCount).first { adapter.getItem(it)?.id == bookingId }
        rv.scrollToPosition(i)
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.user_appointment_layout).performClick()
    }

    private fun detail(): AppointmentItemFragment {
        waitUntil { (current as? AppointmentItemFragment)?.viewModel?.booking != null }
        return current as AppointmentItemFragment
    }

    private fun toolbarButton(id: Int): View = detail().binding.bottomToolbar.findViewById(id)

    private fun confirmDialog(which: Int = DialogInterface.BUTTON_POSITIVE) {
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    }

    private fun status(id: String): Long = server.world.booking(id)!!["status"] as Long

    @Test
    fun proOpensAppointmentFromList() {
        val id = clientRequestsDirect()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        clickRow(id)
        assertEquals(AppointmentStatus.PendingDirectRequest.id, detail().viewModel.booking!!.status)
    }

    @Test
    fun proAcceptsDirectRequest() {
        val id = clientRequestsDirect()
        openDashboard(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        clickRow(id)
        toolbarButton(R.id.btn2).performClick()
        confirmDialog()
        waitUntil { status(id) == 6L }
    }
}
