/*
 * Runs two steps of account deletion on one full-screen dialog, chosen by the Boolean `end`
 * navigation argument. When `end` is false, it shows introductory text and its button navigates to
 * the first deletion question. When true, the same button sends the `reason` and `feedback`
 * arguments to DataManager.deleteAccount and handles the callback. The binding exists from
 * onCreateView until onDestroy, and every setup method reads it inside that window.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentStartDeleteAccountBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class StartDeleteAccountFragment : FullScreenBaseDialogFragment() {

    private var _binding: FragmentStartDeleteAccountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared `_binding`, so callbacks
     * that outlive the view must not touch it.
     */
    private val binding get() = _binding!!
    private val navFragmentArgs: StartDeleteAccountFragmentArgs by navArgs()

    companion object {
        @JvmStatic
        fun newInstance(): StartDeleteAccountFragment {
            return StartDeleteAccountFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so the layout's root view has no parent when it is
        // returned.
        _binding = FragmentStartDeleteAccountBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `end` is a Boolean, so exactly one of the two setup methods runs and sets the shared
        // title, footer and button.
        when {
            !navFragmentArgs.end -> setupForStartDeleteAccount()
            navFragmentArgs.end -> setupForEndDeleteAccount()
        }

        // The image shows only on the confirmation step and is hidden on the introductory step.
        binding.imageView.isVisible = navFragmentArgs.end

        binding.toolbar.setNavigationOnClickListener {
            // Back in the toolbar leaves this destination without calling the delete request.
            findNavController().popBackStack()
        }
    }

    private fun setupForStartDeleteAccount() {
        binding.apply {
            includeRegistrationTitle.apply {
                textViewTitleReg.text = getString(R.string.id_171077)
                textViewSubTextReg.text = getString(R.string.id_171078)
            }
            buttonGotoQuestion.text = getString(R.string.id_171086)
            textViewFooter.text = getString(R.string.id_171079)
            buttonGotoQuestion.setOnClickListener {
                findNavController().navigate(R.id.action_startDeleteAccountFragment_to_deleteAccountQuestionFirst)
            }
        }
    }

    private fun setupForEndDeleteAccount() {
        binding.apply {
            includeRegistrationTitle.apply {
                textViewTitleReg.text = getString(R.string.id_171087)
                textViewSubTextReg.text = getString(R.string.id_171088)
            }
            textViewFooter.text = getString(R.string.id_171079)
            buttonGotoQuestion.text = getString(R.string.id_171076)
            buttonGotoQuestion.setOnClickListener {
                // The activity is captured up front so that, if the fragment has been detached by
                // the time the response arrives, a successful deletion still logs out.
                val baseActivity = requireActivity() as BaseActivity
                DataManager.deleteAccount(
                    navFragmentArgs.reason, navFragmentArgs.feedback
                ) { deleteAccountResponse ->
                    if (!isAdded) {
                        if (deleteAccountResponse is Success<*>) DataManager.logout(baseActivity)
                        return@deleteAccount
                    }
                    // Reached only while the fragment is still added, so requireContext, getString
                    // and requireActivity can be called here.
                    when (deleteAccountResponse) {
                        is Success<*> -> {
                            modalDialog(requireContext()) {
                                setTitle(getString(R.string.id_175008))
                                setMessage(getString(R.string.id_175009))
                                // Logout waits until the user taps the dialog's positive button,
                                // with the activity looked up again at that moment.
                                setPositiveButton(getString(R.string.id_101028)) { _, _ ->
                                    DataManager.logout(requireActivity() as BaseActivity)
                                }
                            }
                        }
                        else -> {
                            // The failure message is passed to getString as a resource id, and
                            // `!!` throws if the response carries no message.
                            toastMe(getString(deleteAccountResponse.message!!))
                        }
                    }
                }
            }
        }
    }

}
