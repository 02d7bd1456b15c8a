/*
 * Registration step that offers two radio options and then routes to a different screen depending
 * on which one is checked. On creation it adds its own destination id to proStackToRestore, and it
 * does this on every creation. Next stays disabled until an option is checked. If the pro already
 * holds more than one state, option 1 is refused. Option 1 opens state selection with isAnother
 * set to true, and any other choice goes on to the transitional service step.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTitleInputFirstOldBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlin.jvm.JvmStatic

/**
 * Registration step asking whether the pro also provides services in another state.
 */
class ProvideServicesInAnotherStateFragment : ProRegBaseFragment() {

    private var _binding: FragmentTitleInputFirstOldBinding? = null
    /**
     * Only valid between onCreateView and view destruction, because it force-unwraps _binding.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = ProvideServicesInAnotherStateFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTitleInputFirstOldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this destination in the shared request model, presumably so the flow can rebuild
        // its back stack later.
        DataManager
            .preRegProUser
            .helperProRequestModel()
            .proStackToRestore.add(R.id.provideServicesInAnotherStateFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Next starts disabled and is only enabled by the radio listener below.
            setNextBtnState(false)

            includeRegistrationTitle.apply {
                textViewTitleReg.text = getString(R.string.id_221090)
                textViewSubTextReg.text = getString(R.string.id_221091)
            }
            radioButtonOption1.visibility = View.VISIBLE
            radioButtonOption2.visibility = View.VISIBLE

            radioButtonOption1.text = getString(R.string.id_221092)
            radioButtonOption2.text = getString(R.string.id_221093)

            radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                setNextBtnState(true)
                // Example: with two stored states, checking option 1 unchecks it, disables Next
                // again and shows a toast. With one state, either option leaves Next enabled.
                if (DataManager.preRegProUser.states?.size!! > 1) {
                    if (checkedId == R.id.radioButton_option1) {
                        radioButtonOption1.isChecked = false
                        setNextBtnState(false)

                        getString(R.string.you_can_provide_services).toastMe()
                    }
                }
            }

            includeNextBtnLayout.buttonNext.setOnClickListener {
                // The button is only enabled after a check, so the else branch in practice means
                // option 2.
                if (radioButtonOption1.isChecked) {
                    findNavController().navigateWithAnimation(
                        R.id.stateSelectionFragment,
                        bundleOf("isAnother" to true)
                    )
                } else {
                    onClickNextButton(requireContext())
                }
            }
        }
    }

    private fun onClickNextButton(context: Context) {
        findNavController().navigateWithAnimation(R.id.transitionalServiceProFragment)
    }

    /**
     * Single place that switches Next between enabled and disabled for this screen.
     */
    private fun setNextBtnState(isButtonEnabled: Boolean) {
        if (isButtonEnabled) {
            binding.includeNextBtnLayout.buttonNext.enable()
        } else {
            binding.includeNextBtnLayout.buttonNext.disable()
        }
    }

    override fun getActionBarTitle(): String =
        getString(R.string.id_221125)
}
