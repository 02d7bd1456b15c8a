/*
 * Callback for a host that can show the pro onboarding flow.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities

interface OnBoardingListener {
    fun showProOnBoarding()
}
