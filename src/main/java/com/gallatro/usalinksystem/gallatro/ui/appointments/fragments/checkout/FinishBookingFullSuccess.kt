/*
 * Success screen that fills the shared success layout with its own strings and an empty footer.
 * Button 1 clears the cart and then deep-links back to the service destination. Button 2 opens the
 * appointment for the current booking ID and drops this screen from the back stack.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager

class FinishBookingFullSuccess : SuccessBaseFragment() {

    override val title: String
        get() = getString(R.string.id_191058)
    override val subtitle: String
        get() = getString(R.string.id_191180)
    override val footerText: String
        get() = ""
    override val button1Title: String
        get() = getString(R.string.id_191064)
    override val button2Title: String
        get() = getString(R.string.id_191063)

    companion object {
        @JvmStatic fun newInstance() = FinishBookingFullSuccess()
    }

    override fun actionHandlerButton1() {
        // Navigation runs only inside the callback, so it waits until clearCart invokes it.
        DataManager.clearCart {
            val options = NavOptions.Builder().setPopUpTo(R.id.service, false).build()
            findNavController().navigate(
                Uri.parse("myapp://deep_link_to_service"),
                options
            )
        }
    }

    override fun actionHandlerButton2() {
        // Inclusive true also pops this screen, so Back from the appointment does not return to
        // it.
        val options = NavOptions.Builder().setPopUpTo(R.id.finishBookingFullSuccess, true).build()
        findNavController().navigate(
            Uri.parse("https://app/appointment/${orderDetails.bookingId}"),
            options
        )
    }
}
