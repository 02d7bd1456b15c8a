/*
 * Success screen that differs from the full-success screen only in its strings, a non-empty footer
 * and the destination it pops. Button 1 clears the cart before deep-linking to the service
 * destination. Button 2 opens the appointment for the current booking ID.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager

class FinishBookingPartialSuccess : SuccessBaseFragment() {

    override val title: String
        get() = getString(R.string.id_191257)
    override val subtitle: String
        get() = getString(R.string.id_191258)
    override val footerText: String
        get() = getString(R.string.id_191182)
    override val button1Title: String
        get() = getString(R.string.id_191064)
    override val button2Title: String
        get() = getString(R.string.id_191063)

    companion object {
        @JvmStatic fun newInstance() = FinishBookingPartialSuccess()
    }

    override fun actionHandlerButton1() {
        DataManager.clearCart {
            // Inclusive false keeps the service destination on the back stack and pops everything
            // above it.
            val options = NavOptions.Builder().setPopUpTo(R.id.service, false).build()
            findNavController().navigate(
                Uri.parse("myapp://deep_link_to_service"),
                options
            )
        }
    }

    override fun actionHandlerButton2() {
        // Inclusive true also removes this screen from the back stack before the appointment link
        // opens.
        val options = NavOptions.Builder().setPopUpTo(R.id.finishBookingPartialSuccess, true).build()
        findNavController().navigate(Uri.parse("https://app/appointment/${orderDetails.bookingId}"), options)
    }
}
