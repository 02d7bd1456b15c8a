/*
 * Loads the current state's license model from the pre-registration user. The titleInputFirst view
 * lists those licenses with any saved title, and a pick writes the title back into that same model
 * before moving on to services selection. The binding is nullable and cleared in onDestroyView, so
 * view calls made after that are skipped instead of throwing.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.title_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTitleInputFirstBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Pro registration step where a pro holding several licenses in the state picks which one names
 * their title.
 */
class TitleInputFirstFragment : ProRegBaseFragment() {

    private var _binding: FragmentTitleInputFirstBinding? = null
    /**
     * Nullable on purpose: every caller goes through ?., so nothing throws once the view is gone.
     */
    private val binding get() = _binding

    override fun getActionBarTitle(): String = getString(R.string.id_221006)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.titleInputFirstFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTitleInputFirstBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // May be null. The title is then neither shown nor saved, but picking one still navigates
        // to services.
        val stateModel = DataManager.preRegProUser.getLicensesForCurrentState()

        // The next button starts disabled. The view is then filled with the state's licenses and
        // any title picked on an earlier visit.
        binding?.titleInputFirst?.changeNextButtonState(false)
        binding?.titleInputFirst?.onViewCreated(stateModel?.licenses, stateModel?.title)

        // The title is kept only in the shared state model, which is what carries it past this
        // screen; the fragment holds no copy.
        binding?.titleInputFirst?.onSelectTitle = { title ->
            stateModel?.title = title
            view.hideSoftKeyboard(requireContext())
            findNavController().navigateWithAnimation(R.id.servicesSelectionFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
