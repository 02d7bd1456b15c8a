package com.gallatro.usalinksystem.gallatro.entry

import com.gallatro.usalinksystem.gallatro.AppTest
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginTest : AppTest() {
    private fun logIn(phone: String, password: String): LoginFragment {
        val dashboard = openLoginTab()
        waitUntil { dashboard.find<LoginFragment>()?.view != null }
        val login = dashboard.find<LoginFragment>()!!
        login.requireView().editIn(R.id.include_phone_input).type(phone)
        login.requireView().editIn(R.id.include_password_input).apply { type(password) }.done()
        return login
    }

    @Test
    fun logInOpensTheSignedInDashboard() {
        val login = logIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        var started: android.content.Intent? = null
        waitUntil { login.requireActivity().nextStarted()?.also { started = it } != null }
        assertEquals(AuthorizedDashboardActivity::class.java.name, started!!.component!!.className)
        assertEquals(StubServer.CLIENT_ID, DataManager.currentUser?.userId)
    }
}
