/*
 * Handles the network response of a pool appointment request by first re-enabling the schedule
 * button. Success and declined payment then go to their own fragment methods, and any other
 * response with a message becomes an error dialog. Unlike the direct handler, wrong address and
 * unavailable pro get no branch of their own here.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.PaymentDeclined
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPoolRequestConfirmBinding

internal class PoolRequestResponseHandler(
    private val binding: FragmentPoolRequestConfirmBinding,
    private val fragment: AppointmentRequestConfirmFragment
): Function1<BaseNetworkResponse, Unit> {
    override fun invoke(response: BaseNetworkResponse) {
        binding.btnPollRequestSchedule._isEnabled = true
        when (response) {
            is Success<*> -> {
                // The cast requires the success value to be a String.
                fragment.successRequestPoolAppt(response.responseValue as String)
            }
            is PaymentDeclined -> {
                fragment.buttonHandlerPaymentError()
            }
            else -> {
                // A null message means no dialog at all; otherwise it is a string resource id.
                response.message?.let {
                    fragment.displayErrorDialog(fragment.requireContext().getString(it))
                }
            }
        }
    }
}
