/*
 * Plays an animated logo on launch, then, once its length has passed, routes to onboarding or to a
 * dashboard. onCreate builds the frame animation on the main thread, adds up the frame times and
 * schedules a one-shot Timer for that total. The timer task checks the network and the CREDENTIALS
 * preferences to pick the next screen. getAuthorizedState settles isAuthorized, and
 * onFinishGettingAuthState forwards the incoming intent to the matching dashboard and finishes the
 * splash.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.window.SplashScreenView
import androidx.appcompat.app.AppCompatActivity
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentSplashBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AppCompatActivity() {
    internal lateinit var binding: FragmentSplashBinding
    /**
     * Defaults to true, so when a session already exists and no check has run, the authorized
     * dashboard is chosen.
     */
    private var isAuthorized = true
    private var routingTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = FragmentSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Delay before routing: 95 frames of 26 ms plus the 110 ms pause gives 2580 ms.
        var totalDuration = 0L
        CoroutineScope(Dispatchers.Main).launch {
            val animationDrawable = AnimationDrawable()
            animationDrawable.isOneShot = false

            // Covers logo1 to logo95; a frame whose drawable comes back null is skipped, but its
            // 26 ms still counts toward the delay.
            for (i in 1..<96) {
                val imageId = resources.getIdentifier("logo$i", "drawable", packageName)
                val frameDuration =
                    26 // Duration for each frame in milliseconds, adjust this value as needed
                val drawable = getDrawableCompat(applicationContext, imageId)
                drawable?.let { animationDrawable.addFrame(it, frameDuration) }
                totalDuration += frameDuration
            }
            // Extra pause after the last frame before routing on
            totalDuration += 448 - 338
            binding.imageViewSplash.background = animationDrawable

            animationDrawable.start()
            // On Android 12 and later the system splash view is removed in its exit listener and
            // the animation restarted once it is gone; older versions just start it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                splashScreen.setOnExitAnimationListener { view: SplashScreenView ->
                    view.remove()
                    animationDrawable.start()
                }
            } else {
                animationDrawable.start()
            }
            // The task runs on the Timer's own background thread, not on the main thread.
            val timer = Timer("start_login", false)
            routingTimer = timer
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        // isFirstLaunch reads as true when absent, so the first run with a network
                        // goes to onboarding and clears the flag; without a network onboarding is
                        // shown and the flag is left as it was.
                        val shared = getSharedPreferences("CREDENTIALS", MODE_PRIVATE)
                        if (DataManager.isNetworkAvailable()) {
                            if (shared.getBoolean("isFirstLaunch", true)) {
                                DataManager.startAuthStateActivity(
                                    OnBoardingActivity::class.java, this@SplashActivity
                                )
                                shared.edit()
                                    .putBoolean("isFirstLaunch", false)
                                    .apply()
                                return
                            }
                            DataManager.checkSelf(applicationContext) {
                                getAuthorizedState(intent)
                            }
                        } else {
                            DataManager.startAuthStateActivity(
                                OnBoardingActivity::class.java, this@SplashActivity
                            )
                        }
                    }
                }, totalDuration
            )
        }
    }

    override fun onDestroy() {
        // Stops a route that has not fired yet, so a destroyed splash starts no further screen.
        routingTimer?.cancel()
        routingTimer = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        "onNewIntent".log("routing")
        getAuthorizedState(intent)
    }

    /**
     * With no current session, checkSelf's result is stored in isAuthorized before routing;
     * otherwise the existing value is used.
     */
    fun getAuthorizedState(intent: Intent?) {
        if (DataManager.currentSession == null) {
            DataManager.checkSelf(applicationContext) {
                isAuthorized = it
                onFinishGettingAuthState(intent = intent)
            }
        } else {
            onFinishGettingAuthState(intent = intent)
        }
    }

    private fun onFinishGettingAuthState(intent: Intent?) {
        "onFinishGettingAuthState".log("routing")
        val destinationClass =
            if (isAuthorized) AuthorizedDashboardActivity::class.java else UnauthorizedDashboardActivity::class.java
        // The incoming intent is re-targeted rather than rebuilt, so its extras and data reach the
        // dashboard.
        intent?.setClass(applicationContext, destinationClass)
        this.startActivity(intent)
        this.finish()
    }


}
