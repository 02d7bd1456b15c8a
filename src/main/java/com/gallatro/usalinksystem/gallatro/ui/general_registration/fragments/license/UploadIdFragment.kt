/*
 * First step of ID upload. It reuses the add-avatar layout, hiding the crop view and the avatar
 * button group and showing a Next button. The add button navigates to the front licence scanner.
 * Next skips the upload: it clears any stored licence images and data, then moves on to the
 * current address step. onCreate records this destination on the restore stack.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAddAvatarBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment

class UploadIdFragment : GenRegBaseFragment() {

    private var _binding: FragmentAddAvatarBinding? = null
    /**
     * Throws if used outside the span between onCreateView and the view being destroyed.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses this screen's own destination id, so restoring the registration stack can return
        // here.
        DataManager.preRegUser.helperRequestModel().genRegStackToRestore.add(R.id.uploadIdFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getActionBarTitle(): String =
        getString(R.string.id_111038)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_111047)
        binding.includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.id_111048)
        // Hides the avatar-specific controls of the shared layout, which leaves only the add
        // button and Next.
        binding.ivCrop.visibility = View.GONE
        binding.linearLayoutButtongroupAddavatar.visibility = View.GONE
        binding.includeNextBtnLayout.root.visibility = View.VISIBLE
        binding.includeNextBtnLayout.buttonNext.text = getText(R.string.id_111070)

        binding.fabAddPicture.setOnClickListener {
            // Uses the navigation action, so any transition or argument defaults defined on that
            // action apply.
            findNavController().navigate(R.id.action_uploadIdFragment_to_licenseScannerFrontFragment)
        }
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            // All three licence fields are set to null before leaving, so front or back images
            // from an earlier capture are not kept when the user skips.
            DataManager.preRegUser.dlBack = null
            DataManager.preRegUser.dlFront = null
            DataManager.preRegUser.driversLicense = null
            findNavController().navigate(R.id.currentAddressFragment)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = UploadIdFragment()
    }
}
