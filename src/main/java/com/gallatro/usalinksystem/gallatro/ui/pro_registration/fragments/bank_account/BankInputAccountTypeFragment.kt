/*
 * Lets the user choose a bank account type and business name through a SelectBankAccountType
 * helper bound to the title-input layout. The helper is built in onCreateView once the binding
 * exists, then set up in onViewCreated, and only after that is its next callback attached. The
 * callback writes businessType, bankAccountType and businessName into DataManager.preRegProUser.
 * It then navigates straight to the routing input screen, which reads those values. onCreate
 * pushes this destination onto the shared restore stack.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bank_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTitleInputFirstOldBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.bank.SelectBankAccountType
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class BankInputAccountTypeFragment : ProRegBaseFragment() {
    private var _binding: FragmentTitleInputFirstOldBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this destination on the restore stack every time the fragment is created.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.bankInputAccountTypeFragment)
    }

    override fun onDetach() {
        super.onDetach()
        // The binding is released at detach, so binding throws if it is used after this point.
        _binding = null
    }


    override fun getActionBarTitle(): String {
        return getString(R.string.id_221009)
    }

    private var selectBankAccountType: SelectBankAccountType? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTitleInputFirstOldBinding.inflate(inflater, container, false)
        // The helper holds this binding, so it must be created after inflation and before
        // onViewCreated calls into it.
        selectBankAccountType = SelectBankAccountType(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectBankAccountType?.onViewCreated()
        // businessType gets the account type's name, or null when no type is given.
        // bankAccountType keeps the value itself, which BankAccountRoutingInputFragment later
        // reads.
        selectBankAccountType?.nextHandler = { accountType, businessName ->
            DataManager.preRegProUser.businessType = accountType?.name
            DataManager.preRegProUser.bankAccountType = accountType
            DataManager.preRegProUser.businessName = businessName

            findNavController().navigateWithAnimation(R.id.bankAccountRoutingInputFragment)
        }
    }


}
