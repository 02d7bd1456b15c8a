/*
 * Callbacks the suggestion adapters use to report result counts and tapped addresses.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

import com.gallatro.usalinksystem.gallatro.domain.models.Address

interface GoogleAddressSuggestionListener {
    fun onResultChanged(resultCount: Int)
    fun onSelectSuggestedAddress(address: Address)
}
