/*
 * Holds the name-entry step of the license flow, with the form's work done by the licenseInputName
 * view in the layout. It gets the activity-scoped StateRequestRepository in onAttach, so
 * onCreateView can give that view the repository's currentLicense before the form is shown.
 * onViewCreated starts the view, shows the host toolbar and assigns the view's performNextAction
 * callback, and performNextAction opens the expiration step. The view also gets the fragment's
 * onResume and onDestroy calls, and onDestroy reaches it before the binding is cleared.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.LicenseNameFragmentBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class LicenseInputNameFragment : BaseFragment() {
    private var _binding: LicenseNameFragmentBinding? = null
    /**
     * Nullable on purpose: each use goes through ?., so a call made before inflation or after
     * onDestroy does nothing.
     */
    private val binding get() = _binding
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null
    private var stateViewModel: StateRequestRepository? = null

    override fun onDestroy() {
        super.onDestroy()
        // Runs before _binding is nulled on the next line, because after that the view can no
        // longer be reached.
        binding?.licenseInputName?.onDestroy()
        _binding = null
        proStateToServiceActivityDelegate = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so every fragment of that activity that asks for
        // StateRequestRepository gets this same instance and its currentLicense. It must be set
        // here, because onCreateView reads it.
        stateViewModel = ViewModelProvider(requireActivity()).get(StateRequestRepository::class.java)
        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes false on every resume. This fragment decides nothing else about it.
        binding?.licenseInputName?.onResume(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LicenseNameFragmentBinding.inflate(inflater, container, false)
        binding?.licenseInputName?.currentLicense = stateViewModel?.currentLicense
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        proStateToServiceActivityDelegate?.hideToolbar(false)

        binding?.licenseInputName?.apply {
            onViewCreated()
            performNextAction = {
                performNextAction()
            }
        }
    }

    /**
     * Moves from the name step to the expiration step through the navigateWithAnimation helper.
     */
    private fun performNextAction() {
        findNavController().navigateWithAnimation(R.id.action_licenseInputNameFragment_to_licenseInputExpFragment)
    }
}
