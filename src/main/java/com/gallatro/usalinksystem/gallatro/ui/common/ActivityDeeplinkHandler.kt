/*
 * Routes an incoming view intent to a screen by matching its data URI as an exact string: two URIs
 * start a registration flow, and two open the contact-us sheet on the activity's support fragment
 * manager.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ActionContactUsFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.RegistrationGeneralActivity
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.RegistrationProActivity

object ActivityDeeplinkHandler {

    fun handleDeepLinks(intent: Intent?, activity: AppCompatActivity) {
        // A null intent also returns here, because its action then reads as null.
        if (intent?.action != Intent.ACTION_VIEW) return
        val data = intent?.data ?: return
        // The whole URI string is compared, so any extra query, fragment or trailing slash matches
        // no branch and nothing happens.
        when (data.toString()) {
            "https://beauty-booking.example/registration/continue" -> {
                RegistrationGeneralActivity.startGenRegFlow(activity)
            }
            "https://beauty-booking.example/pro/registration/continue" -> {
                RegistrationProActivity.startProRegFlow(activity)
            }
            "https://beauty-booking.example/contact-us" -> {
                ActionContactUsFragment.show(activity.supportFragmentManager)
            }
            "https://hair-salon.example/contact-us" -> {
                ActionContactUsFragment.show(activity.supportFragmentManager)
            }
        }
    }
}
