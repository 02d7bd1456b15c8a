/*
 * Lets the pro choose vibes through the VibesSelection widget. All wiring happens in onCreateView:
 * the widget is put in Registration mode, filled from preRegProUser.vibes, and given a Next
 * callback. The callback copies the current selection back into preRegProUser.vibes and opens the
 * add-bio step.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentVibesSelectionBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.bio.VibesSelection
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Pro registration step where the pro picks the vibes of their work.
 */
class VibesSelectionFragment : ProRegBaseFragment() {

    private var _binding: FragmentVibesSelectionBinding? = null
    private val binding get() = _binding!!

    override fun getActionBarTitle(): String = getString(R.string.id_221011)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Appends this destination's id to the shared proStackToRestore collection on every
        // creation.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.vibesSelectionFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVibesSelectionBinding.inflate(inflater, container, false)
        binding.vibesSelection.vibesSelectionCase = VibesSelection.VibesSelectionCase.Registration
        // Previously saved vibes feed the adapter, so coming back shows the earlier choice.
        binding.vibesSelection.setupAdapter(DataManager.preRegProUser.vibes)
        // When selectedVibes is null, Next does nothing. Otherwise a new ArrayList is stored, so
        // later changes to the widget's list do not touch the saved one.
        binding.vibesSelection.onClickNextButton = {
            binding.vibesSelection.selectedVibes?.let { vibes ->
                DataManager.preRegProUser.vibes = ArrayList(vibes)
                findNavController().navigateWithAnimation(R.id.addBioFragment)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy at onDestroyView.
        _binding = null
    }
}
