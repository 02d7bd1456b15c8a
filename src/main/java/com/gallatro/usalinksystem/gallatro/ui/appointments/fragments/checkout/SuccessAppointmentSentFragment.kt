/*
 * Success screen that shows only its second button, which navigates to order details. The first
 * button has an empty title and is hidden. Its handler would open location details with isNewOrder
 * set to true.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R

class SuccessAppointmentSentFragment : SuccessBaseFragment() {

    override val title: String
        get() = getString(R.string.id_191122)
    override val subtitle: String
        get() = getString(R.string.id_191150)
    override val footerText: String
        get() = getString(R.string.id_191124)
    override val button2Title: String
        get() = getString(R.string.id_101022)

    override val button1Title: String
        get() = ""

    companion object {
        @JvmStatic fun newInstance() = SuccessAppointmentSentFragment()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, which has already set the texts and listeners, so button 1 ends
        // up GONE.
        setButton1Visibility(false)
    }
    override fun actionHandlerButton1() {
        findNavController().navigate(R.id.action_successAppointmentSentFragment_to_locationDetailsFragment, bundleOf(
            "isNewOrder" to true))
    }

    override fun actionHandlerButton2() {
        findNavController().navigate(R.id.action_successAppointmentSentFragment_to_orderDetailsFragment)
    }
}
