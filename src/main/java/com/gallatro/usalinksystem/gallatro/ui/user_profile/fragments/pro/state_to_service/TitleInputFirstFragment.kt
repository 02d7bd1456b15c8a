/*
 * Lets the user pick a license title from the selected state's licenses within the shared
 * pro_state_to_service flow. After inflation, the titleInputFirst view receives
 * stateModel.licenses and its next button is disabled. Selecting a title stores it in
 * stateModel.title, hides the keyboard and navigates to servicesSelectionFragment. The binding is
 * nullable, so each access uses a safe call and does nothing once _binding is null.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTitleInputFirstBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class TitleInputFirstFragment : BaseFragment() {

    private var _binding: FragmentTitleInputFirstBinding? = null
    private val binding get() = _binding

    /**
     * The graph-scoped repository is shared with the other steps, so the title set here is visible
     * to later fragments in the flow.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTitleInputFirstBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.titleInputFirst?.onViewCreated(stateViewModel.stateModel.licenses)
        // The next button starts disabled; the flow moves on through the onSelectTitle callback
        // rather than that button.
        binding?.titleInputFirst?.changeNextButtonState(false)

        /** set select listener to gather the license title and save it in the current state model in the view model */

        binding?.titleInputFirst?.onSelectTitle = { title ->
            stateViewModel.stateModel.title = title

            view.hideSoftKeyboard(requireContext())
            view.findNavController().navigateWithAnimation(R.id.servicesSelectionFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
