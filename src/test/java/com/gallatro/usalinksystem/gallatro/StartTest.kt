package com.gallatro.usalinksystem.gallatro

import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    @Test
    fun firstLaunchOpensOnboarding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        assertEquals(OnBoardingActivity::class.java.name, started!!.component!!.className)
    }

    private var started: android.content.Intent? = null
}
