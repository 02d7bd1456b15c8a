/*
 * Hosts a BankAccountInput and turns its result into a server update. The helper is built in
 * onCreateView from the new binding, the parent fragment manager, and the account type and
 * business name found in the arguments. It is then started with onViewCreated. Its
 * onActionNextReady callback receives the token. A success pops back to proProfileFragment, and
 * any failure leaves the user on this screen with a toast.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bank_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEmailInputOldBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.bank.BankAccountInput
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.stripe.android.model.BankAccountTokenParams

/**
 * Second step of the pro's bank account update (destination bankAccountFragment): routing and
 * account numbers become a Stripe bank account token, whose id is sent with updateBankAccount.
 * After a success the flow returns to the profile, which reloads the user on resume.
 */
class BankAccountFragment : BaseFragment() {

    private var _binding: FragmentEmailInputOldBinding? = null
    private val binding get() = _binding!!

    /**
     * Rebuilt with every new view, because it is constructed around that view's binding.
     */
    private var bankAccountInput: BankAccountInput? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailInputOldBinding.inflate(inflater, container, false)
        bankAccountInput = BankAccountInput(
            binding,
            parentFragmentManager,
            arguments?.getSerializable(ACCOUNT_TYPE) as? BankAccountTokenParams.Type,
            arguments?.getString(BUSINESS_NAME)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarProfileSettings.title = getString(R.string.id_221009)
        binding.toolbarProfileSettings.setNavigationIcon(R.drawable.ic_arrow_back_24px)
        binding.toolbarProfileSettings.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.toolbarProfileSettings.visibility = View.VISIBLE

        bankAccountInput?.onViewCreated()
        // The token may be null, in which case updateBankAccount receives a null id.
        bankAccountInput?.onActionNextReady = { token ->
            DataManager.updateBankAccount(token?.id) { response ->
                if (response is Success<*>) {
                    // With inclusive set to false, proProfileFragment stays and becomes the top,
                    // so both bank account steps are removed at once.
                    findNavController().popBackStack(R.id.proProfileFragment, false)
                } else {
                    // The message is a string resource id; when it is null, no toast is shown.
                    response.message?.let { getString(it).toastMe() }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * These keys are written by SelectBankAccountTypeFragment and read back in onCreateView.
         */
        const val ACCOUNT_TYPE = "bankAccountType"
        const val BUSINESS_NAME = "businessName"
    }
}
