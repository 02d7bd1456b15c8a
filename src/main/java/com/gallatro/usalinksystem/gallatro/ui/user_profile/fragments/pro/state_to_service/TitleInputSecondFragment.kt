/*
 * The title is kept in the StateRequestRepository scoped to the pro_state_to_service graph. That
 * makes it shared with the other steps of that graph rather than owned by this screen. The input
 * is prefilled from stateModel.title. Next stores the typed title and Skip stores null. Both then
 * go through toServices, which leaves the input and opens service selection.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentInputTitleProBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * State-to-service step where a pro without a license in the state types their own title, or
 * skips it.
 */
class TitleInputSecondFragment : BaseFragment() {

    private var _binding: FragmentInputTitleProBinding? = null
    /**
     * Nullable rather than asserted, so a callback that arrives after onDestroyView does nothing
     * instead of throwing.
     */
    private val binding get() = _binding

    /**
     * navGraphViewModels returns the same instance to every destination of pro_state_to_service
     * while that graph is on the back stack.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInputTitleProBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stateModel = stateViewModel.stateModel

        // Prefilling means that coming back to this step shows the title stored on an earlier
        // pass.
        binding?.titleInputSecond?.onViewCreated(stateModel.title)
        binding?.titleInputSecond?.performNextAction = { title ->
            stateModel.title = title
            toServices(view)
        }
        binding?.btnSkip?.setOnClickListener {
            // Clears any title stored on an earlier pass, so a skip never leaves an old value
            // behind.
            stateModel.title = null
            toServices(view)
        }
    }

    private fun toServices(view: View) {
        // Focus is cleared and the keyboard hidden before navigating, so the keyboard does not
        // stay open over the next screen.
        binding?.titleInputSecond?.clearEditTextFocus()
        view.hideSoftKeyboard(requireContext())
        findNavController().navigateWithAnimation(R.id.servicesSelectionFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
