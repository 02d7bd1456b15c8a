/*
 * Hosts a LicenseInputExp view that collects a license's expiration in the pro state-to-service
 * flow, and wires it to the StateRequestRepository shared across that navigation graph.
 * onCreateView hands the view the current license and the licenses still to fill. onViewCreated
 * routes its callbacks back here. performNextAction saves the current license into
 * stateModel.licenses and pops the fill queue. It then navigates to the next license's image
 * upload, or, once the queue is empty, to service selection or title input.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseExpBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.LicenseInputExp
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class LicenseInputExpFragment : BaseFragment() {

    private var _binding: FragmentLicenseExpBinding? = null
    private val binding get() = _binding
    private val inputExp: LicenseInputExp? get() = binding?.root

    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null

    /**
     * Scoped to the pro_state_to_service graph, so the license queue and stateModel survive moving
     * between the flow's fragments.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)

    /**
     * Becomes true after the first onStop, so a later onResume tells the view the fragment is
     * returning from the back stack.
     */
    private var isAddedToStack = false

    override fun onStop() {
        super.onStop()
        isAddedToStack = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inputExp?.apply {
            setIsAddLicense?.invoke(stateViewModel.isAddLicense)
            onCreateFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        inputExp?.apply {
            // Assigned on each resume, so the title is read from whatever currentLicense is at
            // that moment.
            this.setToolbarTitle = {
                stateViewModel.currentLicense?.type?.let { title ->
                    proStateToServiceActivityDelegate?.setToolbarTitle(title)
                }
            }
            onResumeFragment(
                stateViewModel.stateModel.licenses,
                isAddedToStack
            ) { stateViewModel.currentLicense = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLicenseExpBinding.inflate(inflater, container, false)
        inputExp?.apply {
            currentLicense = stateViewModel.currentLicense
            licenseToFill = stateViewModel.licenseToFill
            viewLifecycleOwner = this@LicenseInputExpFragment.viewLifecycleOwner
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputExp?.apply {
            // The value the view confirms is written straight into the shared current license
            // object.
            onCheckFilledDataTrue = { stateViewModel.currentLicense?.exp = it }
            performNextAction = { this@LicenseInputExpFragment.performNextAction(it) }
            onFragmentViewCreated()
        }
    }

    private fun performNextAction(isAddLicense: Boolean) {
        val reg = stateViewModel.stateModel
        if (reg.licenses == null) {
            reg.licenses = arrayListOf()
        }
        stateViewModel.currentLicense?.let {
            reg.licenses?.add(it)
        }
        // licenseToFill acts as a stack whose last element is the license being edited. With [A,
        // B], removing B leaves [A], so A becomes current and the flow goes to image upload.
        stateViewModel.licenseToFill.removeAt(stateViewModel.licenseToFill.lastIndex)
        if (stateViewModel.licenseToFill.isEmpty()) {
            stateViewModel.currentLicense = null
            // With exactly one saved license, or in add-license mode, the first license's type
            // becomes the title and title input is skipped.
            if (reg.licenses?.size == 1 || isAddLicense) {
                reg.title = reg.licenses!![0].type
                findNavController().navigateWithAnimation(R.id.servicesSelectionFragment)
            } else {
                findNavController().navigateWithAnimation(R.id.titleInputFirstFragment)
            }
        } else {
            stateViewModel.currentLicense = stateViewModel.licenseToFill.last()
            findNavController().navigateWithAnimation(R.id.uploadLicenseImageFragment)
        }
    }

}
