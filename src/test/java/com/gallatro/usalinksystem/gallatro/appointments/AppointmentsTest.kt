package com.gallatro.usalinksystem.gallatro.appointments

import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import org.junit.Test
import org.robolectric.Robolectric

class AppointmentsTest : AppTest() {
    @Test
    fun proSeesAppointmentList() {
        signIn(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        val activity = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        waitUntil { (activity.findViewById<RecyclerView>(R.id.appointments_list)?.adapter?.itemCount ?: 0) > 0 }
    }
}
