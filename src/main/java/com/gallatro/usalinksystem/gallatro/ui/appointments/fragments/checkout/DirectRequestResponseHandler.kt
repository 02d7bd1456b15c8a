/*
 * Maps the network response of a direct appointment request onto the confirm fragment. Success,
 * wrong address, unavailable pro and declined payment each call their own fragment method, and any
 * other response shows an error dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.PaymentDeclined
import com.gallatro.usalinksystem.gallatro.data.handlers.ProNoAvailable
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.handlers.WrongAddress
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPoolRequestConfirmBinding

internal class DirectRequestResponseHandler(
    private val binding: FragmentPoolRequestConfirmBinding,
    private val fragment: AppointmentRequestConfirmFragment
): Function1<BaseNetworkResponse, Unit> {
    override fun invoke(response: BaseNetworkResponse) {
        // Runs before the branch, so the schedule button is enabled again for every outcome.
        binding.btnPollRequestSchedule._isEnabled = true
        when (response) {
            is Success<*> -> {
                // The cast expects a Success here to carry a String and throws ClassCastException
                // otherwise.
                fragment.successRequestDirectAppt(response.responseValue as String)
            }
            is WrongAddress -> {
                fragment.showLocationView()
            }
            is ProNoAvailable -> {
                fragment.displayProNotAvailableError()
            }
            is PaymentDeclined -> {
                fragment.buttonHandlerPaymentError()
            }
            else -> {
                // message is read as a string resource id, and when it is null no dialog is shown.
                response.message?.let {
                    fragment.displayErrorDialog(fragment.requireContext().getString(it))
                }
            }
        }
    }
}
