/*
 * Second bank account step. It builds a BankAccountInput helper over the email-input layout and
 * feeds it the account type and business name that earlier screens stored in
 * DataManager.preRegProUser. When the helper reports it is ready, the token id is saved as the
 * bank account and navigation moves to the transitional payment screen. The helper must be created
 * in onCreateView, after the binding exists. onViewCreated then calls its setup before attaching
 * the callback.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bank_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEmailInputOldBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.bank.BankAccountInput
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class BankAccountRoutingInputFragment : ProRegBaseFragment() {

    private var _binding: FragmentEmailInputOldBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this destination to the restore stack on every onCreate.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.bankAccountRoutingInputFragment)
    }

    /**
     * Null until onCreateView runs, so the safe calls in onViewCreated do nothing if it was never
     * built.
     */
    private var bankAccountInput: BankAccountInput? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailInputOldBinding.inflate(inflater, container, false)
        // bankAccountType and businessName are read once, when the view is created, so later
        // changes in DataManager do not reach this helper instance.
        bankAccountInput = BankAccountInput(
            binding,
            parentFragmentManager,
            DataManager.preRegProUser.bankAccountType,
            DataManager.preRegProUser.businessName
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bankAccountInput?.onViewCreated()
        // A null token stores null as the bank account, and navigation still happens.
        bankAccountInput?.onActionNextReady = { token ->
            DataManager.preRegProUser.bankAccount = token?.id
            findNavController().navigateWithAnimation(R.id.transitionalPaymentProFragment)
        }

    }

    override fun getActionBarTitle(): String {
        return getString(R.string.id_221009)
    }


    companion object {

        @JvmStatic
        fun newInstance(): BankAccountRoutingInputFragment {
            return BankAccountRoutingInputFragment()
        }
    }
}
