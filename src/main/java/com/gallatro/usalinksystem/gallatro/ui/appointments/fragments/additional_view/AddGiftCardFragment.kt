/*
 * Decides where to go once a gift card is saved. If the gift card dialog sits directly beneath on
 * the back stack, the balance is sent as a fragment result and this screen is popped. Otherwise
 * the app navigates forward to that dialog and passes the balance as an argument.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.ui.common.BaseAddGiftCardDialog

class AddGiftCardFragment : BaseAddGiftCardDialog() {

    override fun onCardSaved(balance: Int?) {
        val previousDestination = findNavController().previousBackStackEntry?.destination

        if (previousDestination?.id == R.id.giftCardDialog) {
            val bundle = Bundle().apply {
                // A null balance becomes 0 here, while the navigate branch passes it on unchanged.
                putInt("gifCardBalance", balance ?: 0)
            }
            setFragmentResult("ADD_CARD_SUCCESS", bundle)
            findNavController().popBackStack()

        } else {
            findNavController().navigate(
                R.id.action_addGiftCardFragment_to_giftCardDialog,
                bundleOf("balance" to balance)
            )
        }
    }
}
