/*
 * Gives a screen's analytics instance and takes a title and body for unauthorized-state messages.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities

import com.google.firebase.analytics.FirebaseAnalytics

interface LoadActivityListener {
    val firebaseAnalytics: FirebaseAnalytics

    fun setUnauthorizedStateMessage(title: String, body: String)
}
