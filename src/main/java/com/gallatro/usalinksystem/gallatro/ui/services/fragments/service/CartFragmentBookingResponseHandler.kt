/*
 * Turns a booking request's result into cart screen feedback. The book button is re-enabled first.
 * Then a success, a declined payment and any other response each go to a different fragment
 * method.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.PaymentDeclined
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCartBinding

// Handles the booking network response.
internal class CartFragmentBookingResponseHandler(
    private val binding: FragmentCartBinding,
    private val fragment: CartFragment,
) : (BaseNetworkResponse) -> Unit {
    override fun invoke(response: BaseNetworkResponse) {
        binding.buttonCart.isEnabled = true

        when (response) {
            is Success<*> -> {
                // Throws if the success value is null or not a String.
                fragment.successPlaceAppointment(response.responseValue as String)
            }

            is PaymentDeclined -> {
                fragment.buttonHandlerPaymentError()
            }

            else -> {
                // The message is read as a string resource id, and a response with a null message
                // shows no dialog.
                response.message?.let {
                    fragment.displayErrorDialog(
                        fragment.requireContext().getString(it)
                    )
                }
            }
        }
    }
}
