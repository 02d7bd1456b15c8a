/*
 * Collects a company name for the bank account part of pro registration and hands it on to the
 * routing input screen. It reuses the email-input layout: it hides the subtitle, bank image,
 * confirm input and switch, and turns the first input into a plain text field. On creation it
 * pushes its destination id onto the shared restore stack in DataManager. The name is written to
 * preRegProUser.businessName only when Next is tapped. When the view is rebuilt, any name already
 * saved there is put back into the field and the button state is recomputed.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bank_account

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEmailInputOldBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class BankAccountCompanyNameFragment : ProRegBaseFragment() {
    private var _binding: FragmentEmailInputOldBinding? = null
    private val binding get() = _binding!!
    /**
     * Generated once per fragment instance and given to the edit text in onViewCreated, replacing
     * the id the included layout assigned.
     */
    private val inputId = View.generateViewId()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, before any view exists, so a recreated fragment records its
        // destination id on proStackToRestore again.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.bankAccountCompanyNameFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only here, so the !! accessor in binding throws for any access after onDestroy.
        _binding = null
    }


    override fun getActionBarTitle(): String {
        return getString(R.string.id_221009)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailInputOldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Must run before any other use of editTextGeneric that depends on its id, since the
            // layout's id is replaced here.
            includeEmailInput.editTextGeneric.id = inputId
            includeRegistrationTitle.textViewTitleReg.text = getString(R.string.enter_your_company_name)

            includeRegistrationTitle.textViewSubTextReg.isVisible = false
            includeBankImg.root.isVisible = false
            includeEmailInput.root.isVisible = true
            includeConfirmEmailInput.root.isVisible = false
            switchEmailInput.isVisible = false
            includeNextBtnLayout.root.isVisible = true

            with(includeEmailInput) {
                editTextGeneric.inputType = InputType.TYPE_CLASS_TEXT
                editTextGeneric.hint = getString(R.string.company_name)

                // Enables Next by raw length: empty text gives 0 and disables it, while "A" gives
                // 1 and enables it.
                editTextGeneric.doAfterTextChanged { text ->
                    includeNextBtnLayout.buttonNext._isEnabled = (text?.toString()?.length ?: 0) > 0
                }
            }

            includeNextBtnLayout.buttonNext.setOnClickListener {
                // The text is trimmed before saving, and saving happens before navigation, so the
                // routing screen finds the name when it builds its input helper.
                DataManager.preRegProUser.businessName = includeEmailInput.editTextGeneric.text.toString().trim()
                findNavController().navigateWithAnimation(R.id.bankAccountRoutingInputFragment)
            }

            // restore state after back
            DataManager.preRegProUser.businessName?.let { includeEmailInput.editTextGeneric.setText(it) }
            // Runs after setText so the button reflects restored text even if the text listener
            // did not fire.
            includeNextBtnLayout.buttonNext._isEnabled = (includeEmailInput.editTextGeneric.text?.length ?: 0) > 0
        }
    }




    companion object {

        /**
         * Takes no arguments, because the fragment reads all its state from DataManager.
         */
        @JvmStatic
        fun newInstance(): BankAccountCompanyNameFragment {
            return BankAccountCompanyNameFragment()
        }
    }
}
