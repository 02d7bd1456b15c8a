/*
 * Callbacks for the card tap and the schedule-onboarding action.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

interface BecomeProviderListener {
    fun cardClickListener()
    fun scheduleOnBoardingClickListener()
}
