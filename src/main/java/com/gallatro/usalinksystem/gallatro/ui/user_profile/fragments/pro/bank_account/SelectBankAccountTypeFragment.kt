/*
 * Hosts a SelectBankAccountType helper and turns its result into navigation to
 * BankAccountFragment. The helper is created in onCreateView around the new binding. After the
 * toolbar is set up, it is started with onViewCreated and given a nextHandler. The handler puts
 * the chosen account type and business name under BankAccountFragment's argument keys. The next
 * step reads them back with getSerializable and getString.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bank_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTitleInputFirstOldBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.bank.SelectBankAccountType
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * First step of the pro's bank account update: picks the account type (and the company name for a
 * company account), then moves on to the routing and account number input.
 */
class SelectBankAccountTypeFragment : BaseFragment() {

    private var _binding: FragmentTitleInputFirstOldBinding? = null
    private val binding get() = _binding!!

    /**
     * Rebuilt with every new view, since it is constructed from that view's binding.
     */
    private var selectBankAccountType: SelectBankAccountType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTitleInputFirstOldBinding.inflate(inflater, container, false)
        selectBankAccountType = SelectBankAccountType(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarUpdateBank.title = getString(R.string.id_221009)
        // Uses a close icon rather than back, because this is the first screen of the flow.
        binding.toolbarUpdateBank.setNavigationIcon(R.drawable.ic_close_24px)
        binding.toolbarUpdateBank.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.toolbarUpdateBank.visibility = View.VISIBLE

        selectBankAccountType?.onViewCreated()
        // BankAccountFragment casts the type back to BankAccountTokenParams.Type with a safe cast,
        // so a value of any other type arrives there as null.
        selectBankAccountType?.nextHandler = { accountType, businessName ->
            findNavController().navigateWithAnimation(
                R.id.action_selectBankAccountTypeFragment_to_bankAccountFragment,
                bundleOf(
                    BankAccountFragment.ACCOUNT_TYPE to accountType,
                    BankAccountFragment.BUSINESS_NAME to businessName
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
