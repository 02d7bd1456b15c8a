package com.gallatro.usalinksystem.gallatro

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallatro.usalinksystem.gallatro.ui.common.activities.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, not part of the test run: `mvn test -Dtest=StartApp` starts it under Robolectric as a phone does
 * (Application.onCreate, SplashActivity, then each screen it routes to) against the stand-in server, and prints each
 * screen it reaches and the text the last one shows. With -Dstart.phone=... -Dstart.password=... a returning user
 * who signed in before starts it.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("start.phone")?.let { phone ->
            signIn(phone, System.getProperty("start.password"))
            app.getSharedPreferences("CREDENTIALS", 0).edit().putBoolean("isFirstLaunch", false).commit()
        }
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("screen: ${screen.javaClass.simpleName}")
        while (true) {
            var next: Intent? = null
            val routed = runCatching { waitUntil(5_000) { shadowOf(screen).nextStartedActivity?.also { next = it } != null } }
            if (routed.isFailure || next?.component == null) break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, next).setup().get()
            println("screen: ${type.simpleName}")
        }
        runCatching { waitUntil(3_000) { false } } // lets the last screen load what it shows
        println("it shows:")
        shown(screen.window.decorView).forEach { println("  $it") }
    }

    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        view is TextView && !view.text.isNullOrBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
