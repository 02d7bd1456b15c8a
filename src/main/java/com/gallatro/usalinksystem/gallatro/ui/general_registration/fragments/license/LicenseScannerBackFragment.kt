/*
 * Sets up the shared license scanner screen for capturing the back of the license. It hides the
 * preview and detail text, fills the title views with fixed white text and enables the capture
 * button. It then installs a completion callback that moves to the back-confirmation screen. That
 * callback passes the captured value's string form under the "uri" key.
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

class LicenseScannerBackFragment : LicenseScannerView() {
    /**
     * Navigation arguments for this screen; only isGR is read, and it sets the second menu flag.
     */
    private val args: LicenseScannerBackFragmentArgs by navArgs()
    override fun getFragmentId() = R.id.licenseScannerBackFragment


    override fun onResume() {
        super.onResume()
        genRegFragmentChangedListener?.setActionBarTitle(getString(R.string.id_111054))
        // The second flag is the negation of isGR, so screens reached with isGR true get false
        // there.
        genRegFragmentChangedListener?.onFragmentChangedSetMenu(true, !args.isGR, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            imgPreview.visibility = View.GONE

            // The button is re-enabled each time the view is created, which undoes the disabling
            // done in the completion callback.
            actionbuttonLicenseScanner.isEnabled = true
            view.clearFocus()
            includeRegistrationTitle.textViewSubTextReg.text = this@LicenseScannerBackFragment.getString(R.string.id_111014)
            includeRegistrationTitle.textViewSubTextReg.setTextColor(Color.WHITE)
            includeRegistrationTitle.textViewTitleReg.visibility = View.GONE
            includeRegistrationTitle.textViewTitleReg.text = this@LicenseScannerBackFragment.getString(R.string.id_111013)
            includeRegistrationTitle.textViewTitleReg.setTextColor(Color.WHITE)
            includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.GONE
        }
        // Assigned after super.onViewCreated, so it replaces any completion the base class set
        // during its own setup.
        completion = {

            binding.run {
                // Disabled before navigating so the button stays off once a capture has been
                // handed on; only a new onViewCreated turns it back on.
                actionbuttonLicenseScanner.isEnabled = false
                // The key "uri" must match what the confirmation screen reads, and the value is
                // sent as a String rather than a Uri object.
                findNavController().navigateWithAnimation(R.id.licenseScannerConfirmBackFragment, bundleOf("uri" to it.toString()))
            }

        }
    }
}
