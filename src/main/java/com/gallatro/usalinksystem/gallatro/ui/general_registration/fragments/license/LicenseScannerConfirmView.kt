/*
 * Shows the licence photo taken by the scanner and lets the user go back to take it again.
 * onCreate reads the image location from the "uri" argument. onViewCreated then loads that image
 * into the front preview and shows a progress dialog while it loads. The shared toolbar is hidden
 * while this screen is resumed and shown again when it stops. Subclasses supply only what this
 * base class leaves abstract.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseImageConfirm2Binding
import com.gallatro.usalinksystem.gallatro.ui.common.MSProgressBar
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.loadInto

abstract class LicenseScannerConfirmView : GenRegBaseFragment() {

    private var _binding: FragmentLicenseImageConfirm2Binding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!
    /**
     * Stays null when the "uri" argument is missing, and then onViewCreated loads nothing into the
     * preview.
     */
    var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("uri")?.let {
                uri = Uri.parse(it)
            }
            // The bitmap argument is read but not used
            it.getParcelable<Bitmap>("bitmap")
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop, which makes the toolbar visible again, so leaving this screen
        // restores the toolbar for the other registration steps.
        genRegFragmentChangedListener?.isToolbarVisible(false)
    }

    override fun onStop() {
        super.onStop()
        genRegFragmentChangedListener?.isToolbarVisible(true)
    }

    override fun hasCancelButton(): Boolean = false

    override fun hasFinishLaterButton(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLicenseImageConfirm2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getActionBarTitle(): String =
        getString(R.string.id_101004)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageViewLicenseFront.scaleX = 1.0f
        binding.imageViewLicenseFront.scaleY = 1.0f
        // show can return null, which is why each dismiss call below uses a safe call; both
        // callbacks handed to loadInto dismiss the dialog.
        val progress = MSProgressBar.show(childFragmentManager)
        uri?.let {
            it.loadInto(
                binding.imageViewLicenseFront,
                { progress?.dismiss() },
                { progress?.dismiss() })
        }
        binding.buttonRetakeLicense.setOnClickListener {
            // Pops the back stack to the previous destination, so retaking the photo needs no new
            // navigation action.
            findNavController().popBackStack()
        }
    }
}
