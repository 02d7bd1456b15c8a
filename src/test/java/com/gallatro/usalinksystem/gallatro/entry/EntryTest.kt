package com.gallatro.usalinksystem.gallatro.entry

import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class EntryTest : AppTest() {
    @Test
    fun guestDashboardComesUp() {
        val a = Robolectric.buildActivity(UnauthorizedDashboardActivity::class.java).setup().get()
        waitUntil { a.navController?.currentDestination != null }
        println("DEST guest " + a.navController?.currentDestination)
        a.navView!!.selectedItemId = R.id.login
        waitUntil { a.navController?.currentDestination?.id == R.id.login }
    }

    @Test
    fun clientDashboardComesUp() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        val a = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        waitUntil { a.navController?.currentDestination != null }
        println("DEST client " + a.navController?.currentDestination)
        a.navView!!.selectedItemId = R.id.profile
        waitUntil { a.navController?.currentDestination?.id == R.id.proProfileFragment }
    }

    @Test
    fun proDashboardComesUp() {
        signIn(StubServer.PRO_PHONE, StubServer.PRO_PASSWORD)
        val a = Robolectric.buildActivity(AuthorizedDashboardActivity::class.java).setup().get()
        waitUntil { a.navController?.currentDestination != null }
        println("DEST pro " + a.navController?.currentDestination)
        assertEquals(R.id.appointment_auth, a.navView!!.selectedItemId)
    }
}
