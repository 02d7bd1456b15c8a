/*
 * Defines a closed set of twelve singleton cases. Because the class is sealed, a `when` over an
 * AdapterType can cover every case without an else branch, and no new case can be added from
 * outside.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments

sealed class AdapterType {
    object PrimaryStatesToServiceAdapter: AdapterType()
    object LocationsProfileAdapter: AdapterType()
    object PromoProfileAdapter: AdapterType()
    object GeneralInfoProfileAdapter: AdapterType()
    object DiscountProfileAdapter: AdapterType()
    object FinancialToolsProfileAdapter: AdapterType()
    object MarketingToolsAdapter: AdapterType()
    object ReferralProfileAdapter: AdapterType()
    object ProProfileAdapter: AdapterType()
    object SecondaryUserProfile: AdapterType()
    object ProviderProfileAdapter: AdapterType()
    object GovernmentIdProfileAdapter: AdapterType()
}
