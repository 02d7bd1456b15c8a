/*
 * Collects a professional's SSN on a registration screen where it is typed twice, and hands
 * validation to SocialSecurityViewModel. Text changes, focus changes and Done actions go to the
 * view model, and its ssnState flow comes back as field errors or as navigation to state
 * selection. As each character is typed, checkSSN separately compares either field's text with the
 * start of the first field. A stored SSN from DataManager is posted into both fields once they are
 * laid out.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentSocialSercurityBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.WidgetInputDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.WidgetInputFocusChangeListener
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.WidgetInputTextWatcher
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model.SSNState
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model.SSNValidateField
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model.SocialSecurityViewModel
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import kotlinx.coroutines.launch

/**
 * Fragment used to input professional's SSN (social security number)
 */
class SocialSecurityFragment : ProRegBaseFragment() {
    /**
     * Used in checkSSN: on a mismatch, a first field holding exactly this many characters keeps no
     * error, so only the confirm field is flagged.
     */
    private val ssnLength = 9

    /** Registers this screen on the pro registration restore stack */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this destination's id to the pre-registration user's restore stack before any view
        // exists.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.socialSecurityFragment)
    }

    private val ssnViewModel by viewModels<SocialSecurityViewModel>()

    private var _binding: FragmentSocialSercurityBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSocialSercurityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeRegistrationTitle.apply {
            textViewTitleReg.text = requireContext().getString(R.string.id_221042)
            textViewSubTextReg.visibility = View.GONE
        }

        ssnViewModel.init()

        /** Handles the observed SSN states */
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled when it
            // stops, so states are never applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ssnViewModel.ssnState.collect { sSNState ->
                    if (sSNState != SSNState.None) {
                        // SSNState.None is skipped above, and any state without a branch falls to
                        // the empty else.
                        when (sSNState) {
                            SSNState.Success -> {
                                view.apply {
                                    hideSoftKeyboard(requireContext())
                                    // The root view hides the keyboard before navigating, so it
                                    // does not stay open over the next screen.
                                    findNavController().navigateWithAnimation(R.id.stateSelectionFragment)
                                }
                            }
                            SSNState.SSNError -> binding.apply { showError(this.textLayoutCodeSsn, getString(R.string.id_221208)) }
                            SSNState.SSNValid -> binding.textLayoutCodeSsn.isErrorEnabled = false
                            SSNState.SSNConfirmError -> binding.apply { showError(this.textLayoutCodeSsnconfirm, getString(R.string.id_221208)) }
                            SSNState.SSNConfirmValid -> binding.textLayoutCodeSsnconfirm.isErrorEnabled = false
                            else -> { /* Ignore other states */ }
                        }
                    }
                }
            }
        }

        binding.apply {
            /** Show and hide input toggle */
            btnEye.setOnClickListener {
                // The toggle acts only when the button is in the pressed state at the time of the
                // click.
                if (it.isPressed) {
                    codeInput.setTextHidden()
                    // A visible field gets the visibility-off icon and a hidden field gets the
                    // visibility icon, so the icon shows the action the next press performs.
                    btnEye.setImageDrawable(getInputIcon(codeInput.isHidden))
                }
            }

            /** Show and hide confirm input toggle */
            btnEyeConfirm.setOnClickListener {
                if (it.isPressed) {
                    codeInputConfirm.setTextHidden()
                    btnEyeConfirm.setImageDrawable(getInputIcon(codeInputConfirm.isHidden))
                }
            }

            codeInput.addTextWatcher(object : WidgetInputTextWatcher {
                override fun afterTextChange(s: String) {
                    // Both watchers compare against codeInput's raw text, so a field's own text is
                    // checked against the first field's prefix.
                    this@SocialSecurityFragment.checkSSN(s, textLayoutCodeSsn)
                }
            })

            codeInputConfirm.addTextWatcher(object : WidgetInputTextWatcher {
                override fun afterTextChange(s: String) {
                    this@SocialSecurityFragment.checkSSN(s, textLayoutCodeSsnconfirm)
                }
            })

            // hasFocus is ignored, so the view model gets the current text on both gaining and
            // losing focus.
            codeInput.setOnWidgetFocusListener { hasFocus ->
                ssnViewModel.ssnOnFocusChange(codeInput.getRawText(), SSNValidateField.SSN)
            }

            codeInputConfirm.setOnWidgetFocusListener { hasFocus ->
                ssnViewModel.ssnOnFocusChange(codeInputConfirm.getRawText(), SSNValidateField.SSNConfirm)
            }

            codeInput.setOnEditorActionListener(object : WidgetInputDelegate() {
                override fun onActionDone() {
                    super.onActionDone()
                    // The first field's raw SSN goes to the view model before the confirm field's
                    // selection is set to 0.
                    ssnViewModel.onDoneInputSSN(codeInput.getRawText())

                    codeInputConfirm.setSelection(0)
                }
            })

            codeInputConfirm.setOnEditorActionListener(object : WidgetInputDelegate() {
                override fun onActionDone() {
                    super.onActionDone()
                    // Sends both raw values, so a Success state from the view model triggers the
                    // navigation handled above.
                    ssnViewModel.validateSSN(codeInput.getRawText(), codeInputConfirm.getRawText())
                }
            })

            // The nested post runs the selection call after layout and after work already queued
            // on codeInput.
            root.post {
                codeInput.post {
                    codeInput.setSelectionLength()
                }
            }
            val ssn = DataManager.preRegProUser.getSsn()
            // A null stored SSN leaves both fields as they are.
            if (ssn != null) {
                codeInput.post {
                    codeInput.setRawText(ssn)
                    codeInput.setSelectionLength()
                }
                codeInputConfirm.post {
                    codeInputConfirm.setRawText(ssn)
                }
            }
        }
    }

    private fun getInputIcon(isHidden: Boolean) = if (!isHidden) requireContext().getDrawableCompat(R.drawable.ic_baseline_visibility_off_24)
    else requireContext().getDrawableCompat(R.drawable.ic_baseline_visibility_24)

    /**
     * Flags the SSN fields when the typed text does not match the start of the SSN input
     */
    private fun checkSSN(ssnStr: String, inputLayout: TextInputLayout) {
        val rawText = binding.codeInput.getRawText()
        // comparedLength is the shorter of the two lengths. With the first field "12" and the
        // confirm field "123", comparedLength is 2, "123" != "12", and a mismatch is reported.
        val comparedLength = if (ssnStr.length > rawText.length) rawText.length else ssnStr.length
        val ssnInputLength = rawText.length

        // If either text is empty, no comparison is made and only the given layout's error is
        // cleared.
        if (ssnStr.isNotEmpty() && rawText.isNotEmpty()) {
            if (ssnStr != rawText.substring(0, comparedLength)) {
                // Example: first "123456789", confirm "124" gives a mismatch; the first field is 9
                // long, so its error clears and only the confirm field is flagged. With the first
                // field "1234" and the confirm field "1235", both fields are flagged.
                if (ssnInputLength == ssnLength) binding.textLayoutCodeSsn.isErrorEnabled = false
                else binding.apply { showError(this.textLayoutCodeSsn, getString(R.string.id_221045)) }
                // Sets the confirm layout's error on any mismatch, whichever field's watcher
                // called.
                binding.apply { showError(this.textLayoutCodeSsnconfirm, getString(R.string.id_221045)) }

                return
            }
        }

        // Reached on a prefix match; for codeInput's own watcher ssnStr equals rawText, so its
        // error is always cleared here.
        inputLayout.isErrorEnabled = false
    }

    private fun showError(textLayout: TextInputLayout, errorMessage: String) {
        // Turns error display on before the message is set.
        textLayout.isErrorEnabled = true
        textLayout.error = errorMessage
    }

    override fun getActionBarTitle(): String = getString(R.string.id_221002)
}
