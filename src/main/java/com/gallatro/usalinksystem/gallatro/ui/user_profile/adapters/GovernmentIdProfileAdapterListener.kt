/*
 * Callback the adapter invokes when the licence card is acted on.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

interface GovernmentIdProfileAdapterListener {
    fun onClickCard()
}
