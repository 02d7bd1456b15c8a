/*
 * Shows a license-name input screen that belongs to a navigation flow. It inflates a view binding
 * and hands the custom input view the license held in a view model scoped to the
 * pro_state_to_service graph. It also forwards lifecycle calls to that view. When the view fires
 * its next-action callback, the screen moves to the license-number screen.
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
import com.gallatro.usalinksystem.gallatro.databinding.LicenseNameFragmentBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class LicenseInputNameFragment : BaseFragment() {

    /**
     * The getter is nullable, so every use is a safe call and does nothing once the binding is
     * cleared.
     */
    private val binding get() = _binding

    private var _binding: LicenseNameFragmentBinding? = null
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null

    /**
     * Because it is scoped to the navigation graph, this view model lives as long as any screen of
     * that graph.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)

    override fun onDestroy() {
        super.onDestroy()
        // Runs before the binding is nulled; swapping the two lines would skip the input view's
        // cleanup.
        binding?.licenseInputName?.onDestroy()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement the interface, the delegate stays null and the
        // toolbar call is skipped.
        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.licenseInputName?.onResume(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LicenseNameFragmentBinding.inflate(inflater, container, false)
        // This is set before the view is returned, so the license is in place before onViewCreated
        // reaches the input view.
        binding?.licenseInputName?.currentLicense = stateViewModel.currentLicense
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        proStateToServiceActivityDelegate?.hideToolbar(false)
        binding?.licenseInputName?.onViewCreated()
        binding?.licenseInputName?.performNextAction = {
            performNextAction()
        }
    }

    private fun performNextAction() {
        findNavController().navigateWithAnimation(R.id.licenseInputNumberFragment)
    }
}
