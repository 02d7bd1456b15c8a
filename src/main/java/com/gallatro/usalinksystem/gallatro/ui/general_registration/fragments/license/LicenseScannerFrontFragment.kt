/*
 * Scanner screen for the front of the licence. It builds on LicenseScannerView and adds the
 * overlay texts, the menu and the completion handler. On resume it sets the title and replaces the
 * menu state that the base onResume has just set. When a capture completes, it passes the image
 * URI as a string under "uri" to the confirm destination. LicenseScannerConfirmView reads that
 * same key.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class LicenseScannerFrontFragment : LicenseScannerView() {

    // Use the 'by navArgs()' Kotlin property delegate to access
    // the extras from the navigation graph
    private val args: LicenseScannerFrontFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()

        // super.onResume has already called onFragmentChangedSetMenu(true, false). This later call
        // wins, and its second flag follows !args.isGR, so isGR = true gives false.
        genRegFragmentChangedListener?.setActionBarTitle(getString(R.string.id_111053))
        genRegFragmentChangedListener?.onFragmentChangedSetMenu(
            true,
            !args.isGR,
            false
        )
    }

    override fun getFragmentId(): Int {
        // The base onCreate pushes this id onto genRegStackToRestore.
        return R.id.licenseScannerFrontFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-enabled again inside completion, so the button is usable when the user returns from
        // the confirm screen.
        binding.actionbuttonLicenseScanner.isEnabled = true
        view.clearFocus()
        binding.includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.id_111011)
        binding.includeRegistrationTitle.textViewSubTextReg.setTextColor(Color.WHITE)
        // The title view is hidden, but its text and colour are still set below.
        binding.includeRegistrationTitle.textViewTitleReg.visibility = View.GONE
        binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_111010)
        binding.includeRegistrationTitle.textViewTitleReg.setTextColor(Color.WHITE)
        binding.includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.GONE
        // The URI is sent as a string because a Bundle built with bundleOf only carries it this
        // way here, and the confirm screen turns it back with Uri.parse.
        completion = { uri ->
            binding.actionbuttonLicenseScanner.isEnabled = true
            findNavController().navigateWithAnimation(
                R.id.licenseScannerConfirmFrontFragment,
                bundleOf(
                    Pair("uri", uri.toString())
                )
            )
        }
    }
}
