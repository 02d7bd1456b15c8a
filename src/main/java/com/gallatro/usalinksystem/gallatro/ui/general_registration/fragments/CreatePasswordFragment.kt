/*
 * Final registration step, where the user sets a password and the account is created. The password
 * view reports the entered value, which is stored on the shared preRegUser before the final
 * registration call. On success, the phone number is flagged in the "CREDENTIALS" preferences and
 * finish-later data for simple users is cleared. A success dialog is then shown, and its
 * confirmation restarts the app at the unauthorized dashboard's login tab. On failure, the
 * response's message resource is shown as a toast when it has one.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.local.prefs.FinishLaterData
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCreatePasswordBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.UnauthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class CreatePasswordFragment : GenRegBaseFragment() {
    private var _binding: FragmentCreatePasswordBinding? = null
    /**
     * Nullable on purpose: every access uses ?., so a late callback after the view is gone does
     * nothing instead of throwing.
     */
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this destination to the restore stack so an interrupted registration can come back
        // here.
        DataManager.preRegUser.helperRequestModel().genRegStackToRestore.add(R.id.createPasswordFragment)
    }

    override fun getActionBarTitle(): String = getString(R.string.id_111049)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCreatePasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.passwordInputs?.apply {
            initResetCreatePasswordView()
            showErrorDialog = true
            // The password view invokes this when input is done; its second argument is ignored.
            onActionListenerDone = { password, _ ->
                createNewUser(password)
            }
            onFragmentViewCreated()
        }
    }

    private fun createNewUser(password: String) {
        DataManager.preRegUser.password = password
        // The password must be on preRegUser before this call, since it is sent from the shared
        // model.
        DataManager.registerGenUserFinalCall { response ->
            when (response) {
                is Success<*> -> {
                    val sharedPref = requireContext().getSharedPreferences(
                        "CREDENTIALS",
                        Context.MODE_PRIVATE
                    )
                    with (sharedPref.edit()) {
                        // The phone number is the key, with true as the value, marking that
                        // credentials exist for that number.
                        putBoolean(DataManager.preRegUser.phoneNumber, true)
                        apply()
                    }
                    DataManager.clearFinishLater(requireContext(), FinishLaterData.UserType.Simple)
                    binding?.passwordInputs?.showSuccessRegDialog(
                            parentFragmentManager,
                            getString(R.string.id_111035),
                            getString(R.string.id_111036),
                            getString(R.string.id_111041),
                        ) {
                        // The dashboard is only opened once the user confirms the dialog.
                        startUnauthorizedActivity()
                    }
                }
                else ->
                    response.message?.let { toastMe(getString(it)) }
            }
        }
    }

    fun startUnauthorizedActivity() {
        val intent = Intent(requireContext(), UnauthorizedDashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Tells the dashboard to open on its login tab.
        intent.putExtra("navView", R.id.login)
        startActivity(intent)
        // Finishes the registration activity so Back cannot return to it.
        requireActivity().finish()
    }
}
