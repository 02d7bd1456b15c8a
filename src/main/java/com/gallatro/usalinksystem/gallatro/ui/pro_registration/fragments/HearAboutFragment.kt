/*
 * Records how the pro heard about the app in the shared DataManager.preRegProUser, then moves to
 * the discount step. A plain option is saved and navigates straight from onOptionClicked. The
 * "referred" option only unlocks codeInput. Its Done action sends a 10-character code to
 * HearAboutViewModel, and the collector on referralCodeValidated reacts: true saves the answer and
 * code and navigates, false shows the error, null hides it. onViewCreated also restores an earlier
 * answer and code from the shared model.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentHearaboutBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.WidgetInputDelegate
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model.HearAboutViewModel
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import kotlinx.coroutines.launch

/**
 * Pro registration step asking how the pro heard about the app. A plain answer moves on at once;
 * the "referred" answer needs a referral code the server accepts.
 */
class HearAboutFragment : ProRegBaseFragment() {

    private val hearAboutViewModel by viewModels<HearAboutViewModel>()

    private var _binding: FragmentHearaboutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun getActionBarTitle(): String = getString(R.string.id_221000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Appends this destination's id to the shared proStackToRestore collection each time the
        // fragment is created.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.hearAboutFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHearaboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init is called before collection starts, and again in the accepted branch before
        // navigating.
        hearAboutViewModel.init()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                hearAboutViewModel.referralCodeValidated.collect { validated ->
                    when (validated) {
                        true -> {
                            hearAboutViewModel.init()
                            // Stores the radio button's visible text, because the restore step
                            // below finds the checked option by comparing texts.
                            DataManager.preRegProUser.referral = binding.radioButtonReferred.text.toString()
                            // Reads the field again when the result arrives, so it stores what the
                            // field holds at that moment.
                            DataManager.preRegProUser.referralCode = binding.codeInput.getRawText()
                            toNextScreen()
                        }
                        false -> binding.textViewErrorReferral.visibility = View.VISIBLE
                        null -> binding.textViewErrorReferral.visibility = View.GONE
                    }
                }
            }
        }

        binding.apply {
            dialogToolbar.visibility = View.GONE
            includeRegistrationTitle.textViewTitleReg.text = getString(R.string.how_did_you_hear_about_us)
            includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.id_221024)
            textLayoutCodeHearabout.helperText = getString(R.string.id_221026)

            // Only MaterialRadioButton children get a listener. Clicking any option other than
            // "referred" saves and navigates, even when that option was already checked.
            rdGroupHearAbout.children.forEach { option ->
                if (option is MaterialRadioButton) {
                    option.setOnClickListener { onOptionClicked(option) }
                }
            }

            codeInput.setOnEditorActionListener(object : WidgetInputDelegate() {
                override fun onActionDone() {
                    // Only a complete 10-character code is sent for validation.
                    if (codeInput.getRawText().length == 10) {
                        hearAboutViewModel.validateReferralCode(codeInput.getRawText())
                    }
                }
            })

            // The code field stays locked until the "referred" answer is chosen.
            codeInput.post { codeInput.setEditable(rdGroupHearAbout.checkedRadioButtonId == R.id.radioButton_referred) }

            // Back on this step, the earlier answer and code are shown again.
            rdGroupHearAbout.children
                .firstOrNull { (it as? MaterialRadioButton)?.text?.toString() == DataManager.preRegProUser.referral }
                ?.let { (it as MaterialRadioButton).isChecked = true }
            // Runs after the earlier posted setEditable call, because runnables posted to the same
            // view run in order. A saved code therefore unlocks the field whichever option is
            // checked.
            DataManager.preRegProUser.referralCode?.let { code ->
                codeInput.post {
                    codeInput.setEditable(true)
                    codeInput.setRawText(code)
                }
            }
        }
    }

    private fun onOptionClicked(option: MaterialRadioButton) {
        if (option.id == R.id.radioButton_referred) {
            // Nothing is stored or cleared here; the answer is saved only once the code is
            // accepted.
            binding.codeInput.setEditable(true)
        } else {
            binding.codeInput.setEditable(false)
            binding.textViewErrorReferral.visibility = View.GONE
            DataManager.preRegProUser.referral = option.text.toString()
            // Drops a code left from an earlier "referred" answer, so it is not restored or kept
            // with this answer.
            DataManager.preRegProUser.referralCode = null
            toNextScreen()
        }
    }

    private fun toNextScreen() {
        findNavController().navigateWithAnimation(R.id.transitionalDiscountProFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which is destroyed before the fragment itself.
        _binding = null
    }
}
