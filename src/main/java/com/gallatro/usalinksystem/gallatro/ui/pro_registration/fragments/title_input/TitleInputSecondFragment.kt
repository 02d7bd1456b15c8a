/*
 * Reads the current state's license model and pre-fills the titleInputSecond view with its saved
 * title. The screen is left by one of two exits that both end in toServices: a submitted title is
 * stored in the model, while a skip stores null. Coming back to this screen shows whatever the
 * last exit left in the model.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.title_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentInputTitleProBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Pro registration step where a pro without a license in the state types their own title, or
 * skips it.
 */
class TitleInputSecondFragment : ProRegBaseFragment() {

    private var _binding: FragmentInputTitleProBinding? = null
    private val binding get() = _binding

    override fun getActionBarTitle(): String = getString(R.string.id_221006)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.titleInputSecondFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInputTitleProBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // May be null, in which case no title is shown or stored but both exits still navigate.
        val stateModel = DataManager.preRegProUser.getLicensesForCurrentState()

        binding?.titleInputSecond?.onViewCreated(stateModel?.title)
        binding?.titleInputSecond?.performNextAction = { title ->
            stateModel?.title = title
            toServices(view)
        }
        binding?.btnSkip?.setOnClickListener {
            // Skipping clears a title saved on an earlier visit rather than keeping it.
            stateModel?.title = null
            toServices(view)
        }
    }

    private fun toServices(view: View) {
        // Focus is cleared before the keyboard is hidden and the screen navigates away. binding?.
        // makes the first step a no-op if the view is already gone.
        binding?.titleInputSecond?.clearEditTextFocus()
        view.hideSoftKeyboard(requireContext())
        findNavController().navigateWithAnimation(R.id.servicesSelectionFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
