/*
 * Edits the number of the helper model's currentLicense, prefilled from it. On the keyboard's Done
 * action, btnDonePressed writes the text into the license and checks it with isValidLicenseNumber
 * against the licenses of the current state. A valid number moves on to the expiry step; any other
 * result shows an error under the field. The number is written into the license even when it is
 * rejected.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.license

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.LicenseInputNumberFragmentBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Pro registration step for the number of the current license; a number already given for another
 * license of the same state is refused.
 */
class LicenseInputNumberFragment : ProRegBaseFragment() {

    private var _binding: LicenseInputNumberFragmentBinding? = null
    private val binding get() = _binding!!

    override fun getActionBarTitle(): String =
        DataManager.preRegProUser.helperProRequestModel().currentLicense?.type ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Appends this destination's id to the shared proStackToRestore collection on every
        // creation.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.licenseInputNumberFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LicenseInputNumberFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            DataManager.preRegProUser.helperProRequestModel().currentLicense?.let {
                // Shows a number entered earlier for this license, for example after coming back
                // from the expiry step.
                includePhoneNumberInput.editTextGeneric.setText(it.number)
            }

            // A single-line text field with IME_ACTION_DONE makes the keyboard show a Done key,
            // which fires the listener below.
            with(includePhoneNumberInput.editTextGeneric) {
                maxLines = 1
                imeOptions = EditorInfo.IME_ACTION_DONE
                inputType = InputType.TYPE_CLASS_TEXT
            }

            includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_221063)
            // INVISIBLE keeps the subtext's space in the layout, where GONE would shift the
            // content up.
            includeRegistrationTitle.textViewSubTextReg.visibility = View.INVISIBLE
            includePhoneNumberInput.textLayoutGeneric.hint = getString(R.string.id_221064)

            // Only Done is consumed (returns true); any other action returns false and keeps its
            // default handling.
            includePhoneNumberInput.editTextGeneric.setOnEditorActionListener { _, action, _ ->
                if (action == EditorInfo.IME_ACTION_DONE) {
                    btnDonePressed(includePhoneNumberInput.editTextGeneric.text.toString())
                    true
                } else false
            }
        }
    }

    private fun btnDonePressed(licenseNumber: String) {
        val currentLicense = DataManager.preRegProUser.helperProRequestModel().currentLicense
        // Stored before validation, so a rejected number stays on the license.
        currentLicense?.number = licenseNumber

        // An empty string fails at once. If currentLicense is null, the safe call yields null,
        // which is not true, so the input counts as invalid and the error is shown.
        val isValid = licenseNumber.isNotEmpty() &&
                currentLicense?.isValidLicenseNumber(DataManager.preRegProUser.getLicensesForCurrentState()) == true

        if (isValid) {
            binding.includePhoneNumberInput.textLayoutGeneric.isErrorEnabled = false
            // The keyboard is hidden before leaving, so it does not stay open over the next
            // screen.
            requireView().hideSoftKeyboard(requireContext())
            findNavController().navigateWithAnimation(R.id.licenseInputExpFragment)
        } else {
            binding.includePhoneNumberInput.textLayoutGeneric.isErrorEnabled = true
            // Each rejected attempt sets the same error text.
            binding.includePhoneNumberInput.textLayoutGeneric.error = getString(R.string.id_221211)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy at onDestroyView.
        _binding = null
    }
}
