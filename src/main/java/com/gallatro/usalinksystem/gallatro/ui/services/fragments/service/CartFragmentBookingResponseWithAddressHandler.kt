package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.PaymentDeclined
import com.gallatro.usalinksystem.gallatro.data.handlers.ProNoAvailable
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.handlers.WrongAddress
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCartBinding

// Handles the booking network response, including wrong address and unavailable pro results.
internal class CartFragmentBookingResponseWithAddressHandler(
    private val binding: FragmentCartBinding,
    private val fragment: CartFragment,
) : (BaseNetworkResponse) -> Unit {
    override fun invoke(response: BaseNetworkResponse) {
        // The book button is re-enabled before handling any outcome, so the user can retry after
        // an error or a corrected address.
        binding.buttonCart.isEnabled = true

        when (response) {
            is Success<*> -> {
                // The cast assumes a successful booking always carries a String value.
                fragment.successPlaceAppointment(response.responseValue as String)
            }

            is WrongAddress -> {
                // A wrong address opens the address picker inside this fragment instead of an
                // error alert.
                PickAddressFragment.show(fragment.childFragmentManager)
            }

            is ProNoAvailable -> {
                // Checked before PaymentDeclined; the when uses the first matching branch.
                fragment.displayProNotAvailableError()
            }

            is PaymentDeclined -> {
                fragment.buttonHandlerPaymentError()
            }

            else -> {
                // Other failures show a dialog only when a message resource id is present;
                // otherwise nothing appears.
                response.message?.let {
                    fragment.displayErrorDialog(
                        fragment.requireContext().getString(it)
                    )
                }
            }
        }
    }
}
