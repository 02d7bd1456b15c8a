/*
 * Hosts a LicenseInputExp view, which is the binding root, for entering a license expiry and
 * connects it to the activity-scoped StateRequestRepository. On view creation the repository's
 * current license and license to fill are passed into the view. Expiry values the view accepts are
 * written back to the current license. The view's next action sends the license through
 * DataManager.updateLicense. On success a prompt dialog shows for three seconds and then the
 * activity finishes; on failure the result's message resource is shown as a toast. Each lifecycle
 * callback forwards to the view's matching onCreateFragment, onFragmentViewCreated,
 * onResumeFragment or onDestroy hook.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLicenseExpBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.LicenseInputExp
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class LicenseInputExpFragment : BaseFragment() {
    private var _binding: FragmentLicenseExpBinding? = null
    private var standardActivityDelegate: StandartActivityDelegate? = null
    private var stateViewModel: StateRequestRepository? = null
    private val binding: FragmentLicenseExpBinding? get() = _binding
    /**
     * Null whenever _binding is null, so every inputExp?. call is skipped at those times.
     */
    private val inputExp: LicenseInputExp? get() = binding?.root

    override fun onDestroy() {
        super.onDestroy()
        standardActivityDelegate = null
        inputExp?.onDestroy()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        stateViewModel = ViewModelProvider(requireActivity()).get(StateRequestRepository::class.java)
        if (context is StandartActivityDelegate) {
            standardActivityDelegate = context
            standardActivityDelegate?.showBackNavigationIcon(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputExp?.setIsAddLicense?.invoke(stateViewModel?.isAddLicense!!)
        inputExp?.onCreateFragment()

    }

    override fun onResume() {
        super.onResume()
        // The view calls this callback to set the title, and the title is set only when the
        // current license has a non-null type.
        inputExp?.setToolbarTitle = {
            stateViewModel?.currentLicense?.type?.let { standardActivityDelegate?.setToolbarTitle(it) }
        }

        // Resume input exp module
        inputExp?.onResumeFragment(
                stateViewModel?.stateModel?.licenses,
                false){
                    // The license chosen in the view replaces currentLicense in the shared
                    // repository, so later saves act on it.
                    stateViewModel?.currentLicense = it
                }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLicenseExpBinding.inflate(inflater, container, false)
        // This must follow the inflate call because inputExp reads the binding root.
        inputExp?.currentLicense = stateViewModel?.currentLicense
        inputExp?.licenseToFill = stateViewModel?.licenseToFill
        inputExp?.viewLifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the current license already has an expiry, both date setters are seeded with it
        // before the callbacks are attached.
        inputExp?.let { input ->
            stateViewModel?.currentLicense?.exp?.let { longValue ->
                inputExp?.changeInputDate(longValue)
                input.changeUnixDate(longValue)
            }
            // Storing the accepted expiry on currentLicense is what lets updateLicense send it.
            input.onCheckFilledDataTrue = {
                stateViewModel?.currentLicense?.exp = it
            }
            input.performNextAction = {
                performNextAction()
            }
            input.onFragmentViewCreated()
        }
        inputExp?.setNextButtonText(R.string.id_151168)
    }

    private fun performNextAction() {
        // Sends the repository's state together with its current license.
        DataManager.updateLicense(
                state = stateViewModel?.state,
                license = stateViewModel?.currentLicense
        ) { result ->
            when (result) {
                is Success<*> -> {
                    // If the view has been destroyed before the callback returns, no dialog is
                    // shown.
                    view?.let { showSuccessDialog(it) }
                }
                else -> {
                    // Any result other than Success must carry a message string resource; the !!
                    // throws if it is null.
                    this.getString(result.message!!).toastMe()
                }
            }
        }
    }

    private fun showSuccessDialog(view: View) {
        val msPromptDialog = MSPromptDialog.show(
                parentFragmentManager,
            view.context?.getString(R.string.id_251216),
            view.context?.getString(R.string.id_251217)
        )
        // After 3000 ms the dialog is dismissed and the whole activity finishes, which ends the
        // license flow.
        delay(3000L) {
            msPromptDialog?.dismiss()
            requireActivity().finish()
        }
    }
}
