/*
 * Shows a bottom sheet with call, SMS and email actions. Each action appears only if its
 * ContactUsType is in the list given to show. show saves that list in companion state before it
 * creates the sheet, and onViewCreated reads it back later, so the list has to go through show
 * before the view is built. Each action button opens its intent through the context extension
 * helpers and then closes the sheet, while cancel only closes it.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ContactUsActionsBinding
import com.gallatro.usalinksystem.gallatro.utils.callIntent
import com.gallatro.usalinksystem.gallatro.utils.emailIntent
import com.gallatro.usalinksystem.gallatro.utils.smsIntent

class ActionContactUsFragment : BottomSheetDialogFragment() {

    private var _binding: ContactUsActionsBinding? = null

    /**
     * Non-null view of _binding that throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    companion object {
        private const val TAG = "ActionContactUsFragment"

        private var mFragmentManager: FragmentManager? = null

        /**
         * Shared by every instance: it holds the list from the most recent show call, which
         * onViewCreated reads to decide which buttons to show.
         */
        private var types: List<ContactUsType>? = null

        private fun newInstance(): ActionContactUsFragment {
            return ActionContactUsFragment()
        }

        fun show(
            supportFragmentManager: FragmentManager,
            types: List<ContactUsType> = listOf(ContactUsType.Email, ContactUsType.Phone, ContactUsType.SMS)
        ): ActionContactUsFragment? {
            // Stays null when a fragment tagged TAG is already attached, so a repeated call
            // returns null and no second sheet appears.
            var actionFragment: ActionContactUsFragment? = null

            // Only show the sheet if one isn't already attached
            if (supportFragmentManager.fragments.firstOrNull { it.tag == TAG } == null) {
                mFragmentManager = supportFragmentManager
                this.types = types
                actionFragment = newInstance()
                actionFragment.show(supportFragmentManager, TAG)
            }

            return actionFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContactUsActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When types is null or lacks Phone, this code neither shows the call button nor gives it
        // a click handler, and the same holds for the two checks below.
        if (types?.contains(ContactUsType.Phone) == true) {
            binding.actionCall.visibility = View.VISIBLE
            binding.actionCall.setOnClickListener {
                requireContext().callIntent("15555550100")
                dismiss()
            }
        }

        if (types?.contains(ContactUsType.SMS) == true) {
            binding.actionSms.visibility = View.VISIBLE
            binding.actionSms.setOnClickListener {
                requireContext().smsIntent("15555550100")
                dismiss()
            }
        }

        if (types?.contains(ContactUsType.Email) == true) {
            binding.actionEmail.visibility = View.VISIBLE
            binding.actionEmail.setOnClickListener {
                requireContext().emailIntent(getString(R.string.id_131010))
                dismiss()
            }
        }

        // Cancel is wired whatever types holds.
        binding.actionCancel.setOnClickListener {
            dismiss()
        }
    }
}
