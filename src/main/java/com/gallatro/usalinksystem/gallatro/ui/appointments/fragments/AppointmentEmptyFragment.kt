/*
 * Shows an empty appointments screen whose controls lead to a sign-in dialog. The filter menu item
 * and the toolbar navigation open MSAuthDialog only while DataManager has no current session, but
 * the log-in text opens it every time. onCreateView must create the binding before onViewCreated
 * wires the listeners through it.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentApointmentEmptyBinding
import com.gallatro.usalinksystem.gallatro.ui.common.MSAuthDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.SignViewGroupSelectListener
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

class AppointmentEmptyFragment : BaseFragment() {

    private var _binding: FragmentApointmentEmptyBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!

    private var signViewGroupSelectListener: SignViewGroupSelectListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Kept only when the host context implements the interface; otherwise the field stays
        // null.
        if (context is SignViewGroupSelectListener) {
            signViewGroupSelectListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentApointmentEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarAppointment.run {
            menu.findItem(R.id.action_filter).run {
                // Sets the filter-off icon each time the view is created.
                icon = requireContext().getDrawableCompat(R.drawable.ic_appointment_filter_off)
                setOnMenuItemClickListener {
                    if (DataManager.currentSession == null)
                        MSAuthDialog.show(requireActivity().supportFragmentManager)
                    // Returning true marks the click as handled, whether or not the dialog was
                    // shown.
                    true
                }
            }
            setNavigationOnClickListener {
                if (DataManager.currentSession == null)
                    MSAuthDialog.show(requireActivity().supportFragmentManager)
            }
        }
        binding.layoutGenericEmptySearch.run {
            textviewLogIn.setOnClickListener {
                MSAuthDialog.show(requireActivity().supportFragmentManager)
            }

            includePrivacyTermsCond.run {
                // Gets parentFragmentManager, the manager that holds this fragment, not the
                // activity's manager used for the dialog.
                privacyTermsView.setFragmentManager(parentFragmentManager)
            }
        }
    }
}
