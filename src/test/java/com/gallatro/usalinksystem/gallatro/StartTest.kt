package com.gallatro.usalinksystem.gallatro

import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.SplashActivity
import org.junit.Assert.assertEquals
import com.gallatro.usalinksystem.gallatro.stubserver.StubServer
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    @Test
    fun firstLaunchOpensOnboarding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        assertEquals(OnBoardingActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun signedInUserLandsOnAuthorizedDashboard() {
        signIn(StubServer.CLIENT_PHONE, StubServer.CLIENT_PASSWORD)
        RuntimeEnvironment.getApplication().getSharedPreferences("CREDENTIALS", 0).edit().putBoolean("isFirstLaunch", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        assertEquals(AuthorizedDashboardActivity::class.java.name, started!!.component!!.className)
    }

    private var started: android.content.Intent? = null
}
