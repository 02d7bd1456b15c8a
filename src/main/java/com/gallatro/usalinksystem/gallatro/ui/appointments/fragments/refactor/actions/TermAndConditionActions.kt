/*
 * A single callback that receives an MSPrivacyAndTermsView to set up its privacy and terms
 * content.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.actions

import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSPrivacyAndTermsView

interface TermAndConditionActions {
    fun setupPrivacyAndTC(privacyAndTermsView: MSPrivacyAndTermsView)
}
