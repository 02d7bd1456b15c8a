/*
 * A closed set of singleton states for a become-provider request: no request, started, in review,
 * background-check outcomes, missing info, rejected or onboarding scheduled. A `when` over it can
 * be exhaustive without an else.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

sealed class BecomeProviderState {
    object WithoutRequest: BecomeProviderState()
    object StartProRequest: BecomeProviderState()
    object InReview: BecomeProviderState()
    object BackgroundFailed: BecomeProviderState()
    object BackgroundFailedExpired: BecomeProviderState()
    object BackgroundCheckApproved: BecomeProviderState()
    object InfoMissing: BecomeProviderState()
    object Rejected: BecomeProviderState()
    object OnBoardingScheduled: BecomeProviderState()
}
