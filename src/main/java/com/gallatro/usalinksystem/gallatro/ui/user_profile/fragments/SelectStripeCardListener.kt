/*
 * Callback that receives a nullable last4 string when a card is selected.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments

interface SelectStripeCardListener {
    fun onSelectCard(last4: String?)
}
